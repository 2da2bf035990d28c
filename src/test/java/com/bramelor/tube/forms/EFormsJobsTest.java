/*
 * Walks the e-form screens from login to the pages their embedded WebViews load. The helpers wait
 * for exact on-screen text, tap the nearest ancestor that takes the tap, wait until a WebView's
 * last loaded URL has a given prefix, and check the session cookies CookieManager holds for the
 * app's domain. Robolectric's WebView renders no page, so the tests call the WebViewClient and
 * WebChromeClient callbacks themselves, as a page would trigger them. The class runs the
 * framework's own TabHost and TabSpec through the RealTabHost shadows, so the records screen can
 * build its tabs.
 */
package com.bramelor.tube.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.AttachmentSelectorFragment;
import com.bramelor.tube.FormApplyFragment;
import com.bramelor.tube.FormQueryApplyFragment;
import com.bramelor.tube.FormQueryApprovedFragment;
import com.bramelor.tube.FormQueryFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.WebViewAttachmentActivity;
import com.bramelor.tube.databinding.FragmentIpPunchBinding;
import com.bramelor.tube.fd.mayo_form.MayoFormDetailFragment;
import com.bramelor.tube.fd.mayo_form.MayoFormFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeFragment;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.ip.IPPunchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start against the stand-in: applying an e-form (from the
 * home grid and from the punch screen), my e-form records with their two tabs and the attachment
 * picker, and the Mayo form lists with their detail.
 */
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class EFormsJobsTest extends AppTestBase {

    // Every expected page URL begins with this base. The expectations stop at "ticket=" and
    // compare prefixes, so the ticket value that follows is never checked.
    private static final String FRONTEND = "https://hrm.hrcloud.example/";

    // Polls through waitFor until a view under root has text exactly equal to the argument.
    // Partial matches do not count. The quoted text names the wait.
    private static TextView textOn(View root, String text) {
        return waitFor("\"" + text + "\" on screen", () -> find(root, text::equals));
    }

    /** Taps as a user would, a while after the screen opened: the nearest view that takes the tap. */
    private static void tap(View v) {
        // Climbs from the found view toward the root. A list row has no click listener of its own:
        // for a label inside a ListView row, the label moves up to the row, the row's parent is
        // the AdapterView, and the row is clicked through performItemClick at its own position.
        v = settled(v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        // If no ancestor has a listener, the loop stops at the top of the tree and that view is
        // clicked anyway.
        v.performClick();
    }

    private static void tap(Activity activity, String text) {
        tap(textOn(activity.getWindow().getDecorView(), text));
    }

    // Returns the whole URL, not just a match, so callers can check its tail or pass it on to
    // onPageFinished.
    private static String loaded(WebView web, String prefix) {
        return waitFor("a page starting " + prefix, () -> {
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith(prefix) ? url : null;
        });
    }

    private static void assertSessionCookies() {
        // Cookies are read for ApolloUrl's domain. The first must carry the access token stored in
        // preferences, the second the fixed value "Ok". Each assertion prints the full cookie
        // string when it fails.
        String cookies = CookieManager.getInstance().getCookie(new ApolloUrl().getDomain());
        assertTrue(cookies, cookies.contains("__ModuleSessionCookie=" + TubeApp.preferencesHelper.getAccessToken()));
        assertTrue(cookies, cookies.contains("__ModuleSessionCookie2=Ok"));
    }

    // ---- applying an e-form ----

    @Test
    public void anEFormIsAppliedForFromTheHomeGridAndFromThePunchScreen() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.SH_EformApply));
        FormApplyFragment form = showing(main, FormApplyFragment.class);
        WebView page = form.requireView().findViewById(R.id.fragment_body_web_view);
        String url = loaded(page, FRONTEND + "bpm/applyform?moduleType=apply&device=android&mode=mobile&companyCode=DEMO&ticket=");
        assertSessionCookies();
        shadowOf(page).getWebViewClient().onPageFinished(page, url); // back waits for the page
        main.onBackPressed();
        showing(main, HomeFragment.class);
        gridReady(main); // the grid reloads its settings on return and takes taps once they load

        // the punch screen's "apply for a missed punch" link opens the form, which goes home when it is left
        tap(main, main.getString(HomeGridItemType.IPPunch.getTitleResId()));
        // DataBindingUtil.getBinding returns the binding only because the fragment's root view was
        // inflated through data binding.
        FragmentIpPunchBinding punch = DataBindingUtil.getBinding(showing(main, IPPunchFragment.class).requireView());
        Spanned link = (Spanned) punch.txtApplyPunchForm.getText();
        // Clicking the TextView itself would not reach a span, so the first ClickableSpan in its
        // text is clicked directly.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(punch.txtApplyPunchForm);
        form = showing(main, FormApplyFragment.class);
        WebView web = form.requireView().findViewById(R.id.fragment_body_web_view);
        loaded(web, FRONTEND + "bpm/applyform?");
        // the form opens its page in a window of its own, whose leave link closes the form
        WebView.WebViewTransport transport = web.new WebViewTransport();
        Message open = Message.obtain(new Handler(Looper.getMainLooper()));
        open.obj = transport;
        shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, open);
        WebView window = transport.getWebView();
        // The leave link is sent to the new window's own client, not the form's WebView, and the
        // form is still expected to close.
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "js://webview/leave");
        showing(main, HomeFragment.class);
    }

    @Test
    public void theFormGoesBackAfterAnErrorPageAndLeavesOnItsOwnLeaveLink() {
        MainFragmentActivity main = loginAs("amy");
        // an error page is not loaded, and back still leaves the form
        WebView page = openedForm(main);
        // An error page is offered to the client as a navigation, and back must still leave the
        // form afterwards.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, FRONTEND + "bpm/errorpage?code=500");
        main.onBackPressed();
        showing(main, HomeFragment.class);
        gridReady(main);

        // the page's own leave link closes the form, with no window of its own open
        page = openedForm(main);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "js://webview/leave");
        showing(main, HomeFragment.class);
    }

    // Opens the form from the home tile, waits for the apply page, and reports that page as
    // finished, so back and the leave link act as they would after a real load.
    private static WebView openedForm(MainFragmentActivity main) {
        tap(main, main.getString(R.string.SH_EformApply));
        WebView page = showing(main, FormApplyFragment.class).requireView().findViewById(R.id.fragment_body_web_view);
        shadowOf(page).getWebViewClient().onPageFinished(page, loaded(page, FRONTEND + "bpm/applyform?"));
        return page;
    }

    // ---- my e-form records ----

    @Test
    public void myEFormRecordsShowAppliedAndApprovedFormsAndTakeAnAttachment() {
        MainFragmentActivity main = loginAs("ben");
        tap(main, main.getString(R.string.SH_EformManage));
        FormQueryFragment records = showing(main, FormQueryFragment.class);
        View root = records.requireView();
        // The tabs are child fragments added later. tabWebView returns null until the applied tab
        // has a view, so waitFor keeps polling.
        WebView applied = waitFor("the applied tab", () -> tabWebView(records, FormQueryApplyFragment.class));
        loaded(applied, FRONTEND + "bpm/webpart/myAppliedForm?moduleType=apply&device=android&mode=mobile&companyCode=DEMO&ticket=");
        assertSessionCookies();
        WebView approved = waitFor("the approved tab", () -> tabWebView(records, FormQueryApprovedFragment.class));
        // The approved tab's query differs from the applied one: it has type=all and no
        // moduleType.
        loaded(approved, FRONTEND + "bpm/webpart/myApprovedForm?type=all&device=android&mode=mobile&companyCode=DEMO&ticket=");

        // a record opens over the list, in the mobile view, with the tabs hidden
        shadowOf(applied).getWebViewClient().shouldOverrideUrlLoading(applied, FRONTEND + "bpm/form?muid=7");
        // The record's WebView is added to the same container as the applied tab's WebView. The
        // wait passes once the last child is a WebView other than the applied one.
        WebView record = waitFor("the record's view", () -> {
            ViewGroup container = (ViewGroup) applied.getParent();
            View last = container.getChildAt(container.getChildCount() - 1);
            return last instanceof WebView && last != applied ? (WebView) last : null;
        });
        // The expected URL is the tapped record URL with the mobile mode and android device
        // appended.
        assertEquals(FRONTEND + "bpm/form?muid=7&mode=mobile&device=android", shadowOf(record).getLastLoadedUrl());
        assertEquals(View.GONE, root.findViewById(R.id.tab_layout).getVisibility());

        // its file field offers the attachment picker; the gallery opens the app's picker screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        WebChromeClient chrome = shadowOf(record).getWebChromeClient();
        // FileChooserParams is abstract, so a minimal one asks for a single image file. The value
        // callback ignores the result, because the test follows only the picker screens.
        chrome.onShowFileChooser(record, value -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        Dialog picker = waitFor("the attachment picker", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        // The gallery entry is the array's second item, index 1. The started intent's SELECTOR
        // extra is expected to hold that same 1.
        String gallery = main.getResources().getStringArray(R.array.base_image_selector_selector_form_field_view_selector_type_list)[1];
        tap(textOn(picker.getWindow().getDecorView(), gallery));
        tap(textOn(picker.getWindow().getDecorView(), main.getString(R.string.SH_Confirm)));
        ShadowActivity.IntentForResult started = waitFor("the picker screen", () -> shadowOf(main).getNextStartedActivityForResult());
        assertEquals(WebViewAttachmentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("SELECTOR", -1));
        // setup() drives the built activity through create, start and resume, so its fragments get
        // added. The gallery picker is then looked up by the tag the fragment class's simple name
        // gives.
        WebViewAttachmentActivity pick = Robolectric.buildActivity(WebViewAttachmentActivity.class, started.intent).setup().get();
        waitFor("the gallery picker", () -> pick.getSupportFragmentManager().findFragmentByTag(AttachmentSelectorFragment.class.getSimpleName()));
    }

    // Returns the first child fragment of the given tab type that already has a view, or null
    // while none has, so it works as a waitFor condition.
    private static WebView tabWebView(FormQueryFragment records, Class<? extends Fragment> tab) {
        for (Fragment f : records.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.fragment_body_web_view);
        }
        return null;
    }

    // ---- Mayo forms ----

    @Test
    public void mayoFormListsOpenTheirFormsPersonalAndAdmin() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.SH_MAYOForm));
        showing(main, MayoFormFragment.class);
        TextView approves = textOn(main.getWindow().getDecorView(), "Forms to approve");
        // The badge is a sibling of the row's title text, so the title's parent is taken as the
        // row, both to read the count and to tap it.
        View row = (View) approves.getParent();
        assertEquals("2", ((TextView) row.findViewById(R.id.badgeNum)).getText().toString());
        tap(row);
        MayoFormDetailFragment detail = showing(main, MayoFormDetailFragment.class);
        String url = loaded(detail.requireView().findViewById(R.id.fragment_body_web_view),
                FRONTEND + "mayoform/personal?targetSystem=MayoForm&actionType=Approves&ticket=");
        // The detail page URL must end with the web-view flags, which hide the page's own header
        // section.
        assertTrue(url, url.endsWith("&webView=true&isHideHeaderSection=true"));
        textOn(main.getWindow().getDecorView(), main.getString(R.string.SH_PendingFormsApproval));

        main.onBackPressed();
        showing(main, MayoFormFragment.class);
        tap(main, main.getString(R.string.SH_AdministrationSpace));
        tap(main, "Manage forms");
        detail = showing(main, MayoFormDetailFragment.class);
        loaded(detail.requireView().findViewById(R.id.fragment_body_web_view),
                FRONTEND + "mayoform/hr?targetSystem=MayoForm&actionType=Manage&ticket=");
    }

    @Test
    public void twoQuickTapsOnTheFormListsOpenOnlyTheLastTappedOne() throws InterruptedException {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.SH_MAYOForm));
        showing(main, MayoFormFragment.class);
        // Both rows are found before either is clicked, so the two clicks follow each other with
        // nothing run in between. Only the last tapped list, the traced forms, may end up open.
        View approves = (View) settled(textOn(main.getWindow().getDecorView(), "Forms to approve")).getParent();
        View track = (View) textOn(main.getWindow().getDecorView(), "Track my forms").getParent();
        approves.performClick();
        track.performClick();
        Thread.sleep(2000); // both answers are in before the main looper runs again
        MayoFormDetailFragment detail = showing(main, MayoFormDetailFragment.class);
        loaded(detail.requireView().findViewById(R.id.fragment_body_web_view),
                FRONTEND + "mayoform/personal?targetSystem=MayoForm&actionType=Traces&ticket=");
        main.onBackPressed();
        showing(main, MayoFormFragment.class);
    }

    @Test
    public void anEmployeeWithoutTheHrListSeesOnlyThePersonalForms() {
        MainFragmentActivity main = loginAs("ben");
        tap(main, main.getString(R.string.SH_MAYOForm));
        showing(main, MayoFormFragment.class);
        textOn(main.getWindow().getDecorView(), "Track my forms");
        // The administration space tab's title must be absent from every visible text for an
        // account without the HR list.
        assertFalse(visibleTexts(main.getWindow().getDecorView()).contains(main.getString(R.string.SH_AdministrationSpace)));
    }
}
