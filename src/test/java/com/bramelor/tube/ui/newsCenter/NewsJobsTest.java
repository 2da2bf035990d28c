/*
 * Robolectric tests that drive the news center the way a user would, by tapping visible text, and
 * then check both the screen and the backend store's JSON records. Each test logs in as USER
 * through loginAs from AppTestBase, and most reach the message center through openNewsCenter. From
 * there a test moves between fragments by tapping text that textOn has waited for, and showing
 * waits for each fragment to appear. Checks on server state read the shared store only while
 * holding its lock, which the route code also takes. Dialogs are found as the latest one
 * ShadowDialog saw and are confirmed with their positive button.
 */
package com.bramelor.tube.ui.newsCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.NotifyHandlerActivity;
import com.bramelor.tube.R;
import com.bramelor.tube.RegistrationAgreeActivity;
import com.bramelor.tube.RegistrationFormListActivity;
import com.bramelor.tube.controller.FCMInstanceService;
import com.bramelor.tube.fd.company_rule.CompanyRuleDetailFragment;
import com.bramelor.tube.fd.company_rule.CompanyRuleFragment;
import com.bramelor.tube.fd.internal_link.InternalLinkFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.newsCenter.announcement.AttachmentPreviewFragment;
import com.bramelor.tube.ui.newsCenter.announcement.NewsFragment;
import com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationFragment;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingFragment;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.NewsRoutes;
import backend.Store;

/**
 * The news center's jobs from the app's start: message center and read all, an
 * announcement with its attachment, registration with a dependent and its cancellation, group
 * ordering, company rules and internal links. All run as ben (Sales), whom the seed leaves
 * unregistered and without orders.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the attachment preview decodes the picture as a device does
public class NewsJobsTest extends AppTestBase {

    /**
     * The account passed to loginAs and to employee(), whose EmployeeId the enrollment and order
     * checks match against.
     */
    private static final String USER = "ben";
    private static final String PARTY = "Year-end party: registration open";
    /**
     * AnnouncementId of the seeded announcement titled PARTY: the screens find it by title,
     * enrollment() looks it up by this id, and the push test sends it as the "Id" extra.
     */
    private static final String PARTY_ID = "a9000000-0000-4000-8000-000000000001";
    /**
     * OrderingId of the seeded "Friday lunch boxes" ordering, which ordersOf and the direct edits
     * to its "Orders" array look up.
     */
    private static final String LUNCH_ORDERING_ID = "a9d00000-0000-4000-8000-000000000001";

    // ---- helpers ----

    protected static <F extends Fragment> F showing(MainFragmentActivity main, Class<F> type) {
        // The fragment must also have a view, meaning its layout has been built, so callers can
        // call findViewById on getView() straight away; the cast holds because the waited value
        // already passed isInstance.
        try {
            return type.cast(waitFor(type.getSimpleName(), () -> type.isInstance(current(main)) && current(main).getView() != null
                    ? current(main) : null));
        } catch (AssertionError e) {
            // Rethrows a timeout with the fragment actually showing and the texts on screen, so a
            // failure tells where the app went instead.
            throw new AssertionError(e.getMessage() + "; showing " + current(main) + " with " + visibleTexts(main.getWindow().getDecorView()));
        }
    }

    private static TextView textOn(Activity activity, String text) {
        try {
            // Polls until some TextView's whole text equals the given text; a label such as "Large
            // : 120" must therefore be matched in full, not in part.
            return waitFor("\"" + text + "\" on screen", () -> {
                View root = activity.getWindow().getDecorView();
                TextView found = find(root, text::equals);
                // a row further down a list is laid out only once the list scrolls to it, as a user would
                if (found == null) scrollLists(root);
                return found;
            });
        } catch (AssertionError e) {
            // Same diagnostic as in showing: the failure lists what the screen did show.
            throw new AssertionError(e.getMessage() + "; the screen shows " + visibleTexts(activity.getWindow().getDecorView()));
        }
    }

    /**
     * Walks the view tree and scrolls every RecyclerView that has an adapter; it does not descend
     * into a list, so a list nested inside another list is never scrolled.
     */
    private static void scrollLists(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            // Half the list's height per poll, so repeated polls step down a long list, e.g. 400
            // px at a time for an 800 px list; the floor of 1 still moves a list whose height is
            // 0.
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        } else if (v instanceof ViewGroup) {
            // Any other ViewGroup is searched child by child for lists further down.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Taps the text as a user would: the nearest view that takes the tap, from the text up. */
    private static void tap(Activity activity, String text) {
        tapView(textOn(activity, text));
    }

    private static void tapView(View v) {
        v = settled(v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop climbs to the first ancestor with a click listener; if none listens, the click
        // lands on the topmost view and triggers nothing in the app.
        v.performClick();
    }

    /** Shown as unread: the list draws unread rows in black, read ones in grey. */
    private static boolean unread(TextView t) {
        // Only exact black counts as unread, so any other colour, even a near-black one, reads as
        // read.
        return t.getCurrentTextColor() == Color.BLACK;
    }

    private static boolean shows(Activity activity, String text) {
        // A one-shot check with no waiting or scrolling: it sees only views already laid out, so
        // tests call it after textOn has waited for the screen, and a false result only means the
        // text is absent from those views.
        return find(activity.getWindow().getDecorView(), text::equals) != null;
    }

    private static AlertDialog dialogWith(String text) {
        return (AlertDialog) waitFor("a dialog saying \"" + text + "\"", () -> {
            // Only the most recent dialog is checked, so an older dialog still open underneath is
            // never matched.
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog must be showing and have the text among its visible texts; the cast in
            // the caller expects an androidx AlertDialog.
            return d != null && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(text) ? d : null;
        });
    }

    private static void tapOk(AlertDialog dialog) {
        // Every confirmation and result dialog in these jobs is answered with its positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject employee(String account) {
        Store s = backend.store();
        // Resolves the company from the COMPANY code first, then looks up the account within that
        // company.
        return s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
    }

    private static JsonObject seeded(String list, String key, String id) {
        // Returns the first record in the named store list whose key equals the id; callers use
        // the result directly, so a missing record ends the test with a NullPointerException.
        for (JsonObject o : Store.objects(backend.store().list(list))) {
            if (Store.str(o, key).equals(id)) return o;
        }
        return null;
    }

    /** The employee's registration for the announcement as the stand-in keeps it, or null. */
    private static JsonObject enrollment(String announcementId, String account) {
        // Holds the store's lock for the whole scan, so a request the app sends while the scan
        // runs cannot change the enrollments partway through.
        synchronized (backend.store()) {
            JsonObject a = seeded("announcements", "AnnouncementId", announcementId);
            // An announcement with no "Enrollments" array has nobody registered, so the answer is
            // null.
            if (!a.has("Enrollments")) return null;
            for (JsonObject e : Store.objects(a.getAsJsonArray("Enrollments"))) {
                // The match is by EmployeeId, and the first matching registration is returned.
                if (Store.str(e, "EmployeeId").equals(Store.str(employee(account), "EmployeeId"))) return e;
            }
            return null;
        }
    }

    private static int ordersOf(String orderingId, String account) {
        synchronized (backend.store()) {
            // Counts every order of the employee, so two sends would give 2; the tests expect 1
            // after one send and 0 after cancelling.
            int n = 0;
            for (JsonObject o : Store.objects(seeded("orderings", "OrderingId", orderingId).getAsJsonArray("Orders"))) {
                if (Store.str(o, "EmployeeId").equals(Store.str(employee(account), "EmployeeId"))) n++;
            }
            return n;
        }
    }

    /** Logs in and opens the message center from the home grid. */
    private static MainFragmentActivity openNewsCenter() {
        MainFragmentActivity main = loginAs(USER);
        tap(main, main.getString(R.string.SH_MessageCenter));
        showing(main, NewsCenterFragment.class);
        // Waiting for the party's title makes sure the list has loaded from the server before a
        // test inspects or taps its rows.
        textOn(main, PARTY);
        return main;
    }

    // ---- 1. message center and read all ----

    @Test
    public void readAllMarksEveryMessageReadAndTheUnreadCountFallsToZero() {
        MainFragmentActivity main = openNewsCenter();
        NewsCenterFragment center = showing(main, NewsCenterFragment.class);
        // The list is kept so the wait below can walk its laid-out rows.
        RecyclerView list = center.getView().findViewById(R.id.recycler_news);
        // ben sees the company's messages and his department's, not the other department's
        assertFalse(shows(main, "HR system training"));
        // no other job opens the department's lunch, so it is still shown unread
        assertTrue(unread(textOn(main, "Sales team lunch")));

        // Read all asks for confirmation first, and nothing is marked until OK is tapped.
        tap(main, main.getString(R.string.SH_ReadAll));
        tapOk(dialogWith(main.getString(R.string.SH_Markallasread)));

        // Only rows already laid out are checked, and at least one row must exist so that an empty
        // list cannot pass.
        waitFor("every row shown as read", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.txt_news_title);
                if (unread(title)) return false;
            }
            return list.getChildCount() > 0;
        });
        // The server's unread count must also be zero, which shows the read-all reached the
        // backend and did not only recolour the rows.
        assertEquals(0, NewsRoutes.unread(backend.store(), employee(USER)));
    }

    // ---- 2. announcement and attachment ----

    @Test
    public void anAnnouncementShowsItsContentPlacesLeftAndAttachment() {
        MainFragmentActivity main = openNewsCenter();
        tap(main, PARTY);
        showing(main, NewsFragment.class);
        textOn(main, "Human Resources");
        // SH_Person formats a number of people; here it is the announcement's total of places.
        assertTrue(shows(main, main.getString(R.string.SH_Person, "50")));
        // 50 places, 2 taken by the seeded registration
        assertTrue(shows(main, main.getString(R.string.SH_Person, "48")));
        // Matched by prefix because the row's text continues after the file name and the opening
        // bracket.
        TextView attachment = waitFor("the attachment row", () -> find(main.getWindow().getDecorView(), t -> t.startsWith("party-map.png(")));

        // a tap downloads the picture and shows it
        tapView(attachment);
        AttachmentPreviewFragment preview = showing(main, AttachmentPreviewFragment.class);
        ImageView picture = preview.getView().findViewById(R.id.img);
        assertTrue(picture.isShown());
        // A real intrinsic width shows the picture was actually decoded, which the NATIVE graphics
        // mode makes possible, and not merely that the view is visible.
        assertEquals(64, waitFor("the picture", () -> picture.getDrawable()).getIntrinsicWidth());
    }

    // ---- 3. registration for oneself and a dependent, then cancelling it ----

    @Test
    public void registeringWithADependentShowsOnTheAnnouncementAndCancellingRemovesIt() {
        MainFragmentActivity main = openNewsCenter();
        tap(main, PARTY);
        showing(main, NewsFragment.class);
        tap(main, main.getString(R.string.news_join));

        NDRegistrationFragment registration = showing(main, NDRegistrationFragment.class);
        RecyclerView forms = registration.getView().findViewById(R.id.recycler_nd_registration_form);
        // the registrant's own form comes from the server's basic data
        waitFor("ben's own form", () -> forms.getChildCount() == 1
                && "Ben Lin".equals(((EditText) forms.getChildAt(0).findViewById(R.id.et_registration_form_name)).getText().toString()));

        tap(main, main.getString(R.string.news_add_dependent));
        // The tap adds one empty form row below the registrant's own form.
        waitFor("a second form", () -> forms.getChildCount() == 2);
        // The second child is the dependent's form; both rows are on screen, as the wait above
        // proved.
        View dependent = forms.getChildAt(1);

        // sending without agreeing to the terms shows the app's message
        tap(main, main.getString(R.string.news_send));
        // A send without the terms ticked is refused locally with a toast.
        assertEquals(main.getString(R.string.FD_PersonalInformation03), ShadowToast.getTextOfLatestToast());

        // the terms open in their own screen; agreeing there ticks the box
        tap(main, main.getString(R.string.news_agree_to_terms));
        // The terms screen is started for a result, but Robolectric does not run it, so the test
        // builds that activity from the same intent.
        Intent terms = shadowOf(main).getNextStartedActivityForResult().intent;
        RegistrationAgreeActivity agree = Robolectric.buildActivity(RegistrationAgreeActivity.class, terms).setup().get();
        tapView(agree.findViewById(R.id.btn_registration_tos_agree));
        // Feeding the terms screen's result code back to the main activity is what ticks the
        // checkbox checked below.
        shadowOf(main).receiveResult(terms, shadowOf(agree).getResultCode(), null);
        assertTrue(((CheckBox) registration.getView().findViewById(R.id.cb_registration_form_tos_agree)).isChecked());
        // the dependent's ID number and birthday are still missing
        tap(main, main.getString(R.string.news_send));
        // The form is refused with a dialog, and the next line proves nothing reached the server.
        tapOk(dialogWith(main.getString(R.string.SH_NoRequiredData)));
        assertNull(enrollment(PARTY_ID, USER));

        ((EditText) dependent.findViewById(R.id.et_registration_form_name)).setText("Rose Lin");
        ((EditText) dependent.findViewById(R.id.et_registration_form_id)).setText("B298765432");
        ((TextView) dependent.findViewById(R.id.txt_registration_form_list_birthday)).setText("1962/04/01");
        // The birthday is set directly on its TextView, bypassing the date picker, before the form
        // is sent again.
        tap(main, main.getString(R.string.news_send));
        tapOk(dialogWith(main.getString(R.string.SH_SuccessfullySubmitted)));

        JsonObject mine = enrollment(PARTY_ID, USER);
        assertNotNull(mine);
        List<JsonObject> people = Store.objects(mine.getAsJsonArray("Forms"));
        // The stored forms keep the screen's order, with the registrant first and the dependent
        // second.
        assertEquals(2, people.size());
        assertEquals("Rose Lin", Store.str(people.get(1), "Name"));
        // The dependent's relationship is stored as 1.
        assertEquals(1, people.get(1).get("Relationship").getAsInt());

        // back on the announcement: the registration and its number show, the places left drop
        showing(main, NewsFragment.class);
        // The registration number is read from the stored record, so the screen check does not
        // depend on a fixed value.
        String number = String.valueOf(mine.get("Display_EnrollmentNumber").getAsInt());
        waitFor("the registration line", () -> find(main.getWindow().getDecorView(),
                t -> t.startsWith("Registered on ") && t.endsWith("registration no. " + number)));
        // Two more places are taken by the registrant and the dependent, on top of the two the
        // seed already held.
        assertTrue(shows(main, main.getString(R.string.SH_Person, "46")));
        // the registration info lists the people registered
        tap(main, main.getString(R.string.news_registration_info));
        // The list of registered people also opens for a result and is built by the test from that
        // intent.
        Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
        RegistrationFormListActivity registered = Robolectric.buildActivity(RegistrationFormListActivity.class, list).setup().get();
        textOn(registered, "Ben Lin");
        textOn(registered, "Rose Lin");
        // Closes that screen so the cancellation below works on the announcement again.
        registered.finish();

        tap(main, main.getString(R.string.news_cancel_registration));
        tapOk(dialogWith(main.getString(R.string.SH_ConfirmCancel)));
        showing(main, NewsCenterFragment.class);
        // Cancelling returns to the news center and removes the registration from the store.
        assertNull(enrollment(PARTY_ID, USER));
    }

    // ---- 3b. an announcement's push, tapped ----

    @Test
    public void aTappedAnnouncementPushShowsThatAnnouncementWithItsRegistration() {
        loginAs(USER);
        Intent push = new Intent().putExtra("Title", "Announcement").putExtra("Body", "Year-end+party")
                .putExtra("Id", PARTY_ID).putExtra("Type", "announcement");
        // The push arrives as the service's start intent carrying the Title, Body, Id and Type
        // extras.
        Robolectric.buildService(FCMInstanceService.class, push).create().startCommand(0, 2);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is picked out by its title extra among all the notifications posted.
        Notification shown = waitFor("the notification", () -> shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "Announcement".equals(String.valueOf(n.extras.getCharSequence("android.title")))).findFirst().orElse(null));
        // The notification's content intent opens NotifyHandlerActivity, and follow goes on to the
        // MainFragmentActivity that it starts.
        MainFragmentActivity main = follow(Robolectric.buildActivity(NotifyHandlerActivity.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup().get(), MainFragmentActivity.class);

        // The push leads straight to that announcement, and joining from it reaches the
        // registration form.
        showing(main, NewsFragment.class);
        textOn(main, PARTY);
        tap(main, main.getString(R.string.news_join));
        showing(main, NDRegistrationFragment.class);
    }

    // ---- 4. ordering ----

    @Test
    public void anOrderIsTotalledFromItsProductsAndCancellingItEmptiesTheOrder() {
        MainFragmentActivity main = openNewsCenter();
        tap(main, "Friday lunch boxes");
        showing(main, OrderingFragment.class);
        textOn(main, "Good Bento");
        // Before he has an order, the ordering offers to pass on it.
        assertTrue(shows(main, main.getString(R.string.FD_AbandonOrder)));

        tap(main, main.getString(R.string.news_add_product));
        showing(main, OrderingProductFragment.class);
        textOn(main, "Bento");
        TextView large = textOn(main, "Large : 120");
        // The checkbox sits in the same row as the format label, so the label's parent is the row.
        View row = (View) large.getParent();
        ((CheckBox) row.findViewById(R.id.cb_ordering_product)).setChecked(true);
        // The action bar's plus confirms the chosen products and returns to the ordering.
        tapView(main.findViewById(R.id.iv_actionbar_plus));

        showing(main, OrderingFragment.class);
        textOn(main, "Chicken bento");
        tap(main, main.getString(R.string.news_send));
        tapOk(dialogWith(main.getString(R.string.SH_SuccessfullySubmitted)));
        assertEquals(1, ordersOf(LUNCH_ORDERING_ID, USER));

        // opened again, the order shows with its total and can be cancelled
        showing(main, NewsCenterFragment.class);
        tap(main, "Friday lunch boxes");
        showing(main, OrderingFragment.class);
        // Reopened from the list, the ordering shows the order's total.
        textOn(main, "120");
        // One TextView holds product name, format, "x" and quantity joined with no spaces.
        textOn(main, "Chicken bentoLargex1");
        tap(main, main.getString(R.string.FD_CancelOrder));
        AlertDialog confirm = dialogWith(main.getString(R.string.SH_ConfirmCancel));
        // Cancelling takes two dialogs: a confirmation, then the report of success.
        tapOk(confirm);
        tapOk(dialogWith(main.getString(R.string.SH_CancelSuccess)));
        assertEquals(0, ordersOf(LUNCH_ORDERING_ID, USER));

        // without an order of his own, he can pass on the ordering
        showing(main, NewsCenterFragment.class);
        tap(main, "Friday lunch boxes");
        showing(main, OrderingFragment.class);
        tap(main, main.getString(R.string.FD_AbandonOrder));
        tapOk(dialogWith(main.getString(R.string.FD_ConfirmAbandonOrder)));
        tapOk(dialogWith(main.getString(R.string.FD_AbandonOrderSuccess)));
        showing(main, NewsCenterFragment.class);
        synchronized (backend.store()) {
            // PassedBy holds employee ids, and JsonArray.contains compares them by value.
            assertTrue(seeded("orderings", "OrderingId", LUNCH_ORDERING_ID).getAsJsonArray("PassedBy")
                    .contains(employee(USER).get("EmployeeId")));
        }
    }

    @Test
    public void theQuantityPickerOpensAgainAfterItWasClosed() {
        MainFragmentActivity main = openNewsCenter();
        tap(main, "Friday lunch boxes");
        showing(main, OrderingFragment.class);
        tap(main, main.getString(R.string.news_add_product));
        showing(main, OrderingProductFragment.class);
        View row = (View) textOn(main, "Large : 120").getParent();
        ((CheckBox) row.findViewById(R.id.cb_ordering_product)).setChecked(true);
        tapView(main.findViewById(R.id.iv_actionbar_plus));

        showing(main, OrderingFragment.class);
        textOn(main, "Chicken bento");
        View quantity = main.findViewById(R.id.rl_ordering_detail_number_container);
        // The second pass is the point of the test: after the dialog is closed with its negative
        // button, a tap must open it again.
        for (int i = 0; i < 2; i++) {
            tapView(quantity);
            dialogWith(main.getString(R.string.FD_Quantity)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
    }

    @Test
    public void anOrderedItemWithoutAFormatShowsItsQuantity() {
        String me = Store.str(employee(USER), "EmployeeId");
        // An order is put straight into the store for a product with a price but no format, which
        // the send flow above never creates.
        JsonObject order = JsonParser.parseString("{\"EmployeeId\": \"" + me + "\", \"PayerId\": \"" + me + "\", \"IsPay\": false,"
                + " \"Product\": [{\"ProductId\": \"a9b00000-0000-4000-8000-000000000002\", \"PriceId\": \"p-pork\", \"Quantity\": 2}]}").getAsJsonObject();
        synchronized (backend.store()) {
            // Changed under the store's lock, like the reads elsewhere in this class.
            seeded("orderings", "OrderingId", LUNCH_ORDERING_ID).getAsJsonArray("Orders").add(order);
        }
        try {
            MainFragmentActivity main = openNewsCenter();
            tap(main, "Friday lunch boxes");
            showing(main, OrderingFragment.class);
            // Without a format, the row shows the name followed directly by "x" and the quantity.
            textOn(main, "Pork bentox2");
        } finally {
            synchronized (backend.store()) {
                // Removed in finally whether or not the check passed, so the ordering goes back to
                // its seeded orders; remove finds the very object added.
                seeded("orderings", "OrderingId", LUNCH_ORDERING_ID).getAsJsonArray("Orders").remove(order);
            }
        }
    }

    // ---- 5. company rules ----

    @Test
    public void aRuleOpensFromItsCategoryWithItsContentAndDetails() {
        MainFragmentActivity main = loginAs(USER);
        tap(main, main.getString(R.string.FD_CompanyPolicies));
        showing(main, CompanyRuleFragment.class);
        // Tapping a category lists its rules, and "Leave" shows the list has opened.
        tap(main, "Personnel");
        textOn(main, "Leave");
        tap(main, "Work rules");
        showing(main, CompanyRuleDetailFragment.class);
        // Matched by prefix because the rule's content continues after its first sentence.
        waitFor("the rule's content", () -> find(main.getWindow().getDecorView(),
                t -> t.startsWith("Working hours are 09:00 to 18:00, with a one-hour lunch break.")));
        // The detail view shows the rule's number and its owner.
        tap(main, main.getString(R.string.SH_Detail));
        textOn(main, "HR-001");
        textOn(main, "Amy Chen");
    }

    // ---- 6. internal links ----

    @Test
    public void aLinkOpensInTheBrowserAndAnInvalidOneShowsAMessage() {
        MainFragmentActivity main = loginAs(USER);
        tap(main, main.getString(R.string.FD_InternalLink));
        showing(main, InternalLinkFragment.class);
        tap(main, "HR portal");
        // Waits for an ACTION_VIEW intent and passes over any other started activity.
        Intent browser = waitFor("the browser intent", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        // The link's address from the seed is handed to the browser unchanged.
        assertEquals("https://portal.example/hr", browser.getDataString());

        tap(main, "Team wiki");
        // A link the app cannot open shows a toast instead of starting any activity.
        assertEquals("Invalid link", ShadowToast.getTextOfLatestToast());
    }
}
