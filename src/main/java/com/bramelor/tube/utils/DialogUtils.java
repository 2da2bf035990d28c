/*
 * Builds and shows AppCompat alert dialogs: message, confirm and debug dialogs, single- and
 * multiple-choice list dialogs, and factories for date, time and progress dialogs. The message and
 * confirm helpers are thin overloads that turn string resource ids into text and funnel into one
 * showDialog core. That core inflates a custom layout, hides an empty title or message, adds only
 * the buttons whose ids are real resources and makes the dialog non-cancelable. Choice dialogs go
 * through ChoiceDialog.create, which wraps each ChoiceItem to track its checked state and reports
 * checked item ids on the positive button. The static sSelectedItemId is shared by every choice
 * dialog and is written by list clicks and selections.
 */
package com.bramelor.tube.utils;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogUtils {

    /**
     * Last list position clicked or selected in any choice dialog, or -1 right after
     * showSingleChoiceDialog resets it. It is static, so the most recent click in any open choice
     * dialog wins. It holds an adapter position, not a ChoiceItem id.
     */
    private static int sSelectedItemId;

    /**
     * Resource-id front end of the three-button dialog. Title and message ids below 0x01000000,
     * such as -1, stay null so the core hides those views. Button ids pass through untouched for
     * the core to filter. No image is shown and the message keeps its layout gravity.
     */
    public static AlertDialog showDialog(
            Context context,
            @StringRes int title, @StringRes int message,
            @StringRes int positiveBtn, DialogInterface.OnClickListener positiveClickListener,
            @StringRes int negativeBtn, DialogInterface.OnClickListener negativeClickListener,
            @StringRes int neutralBtn,  DialogInterface.OnClickListener neutralClickListener) {

        CharSequence titleText = null;
        if(title >= 0x01000000) {
            titleText = context.getText(title);
        }
        CharSequence messageText = null;
        if(message >= 0x01000000) {
            messageText = context.getText(message);
        }
        return showDialog(context, titleText, messageText,
                positiveBtn, positiveClickListener, negativeBtn, negativeClickListener,
                neutralBtn, neutralClickListener);

    }

    /**
     * Text-based three-button dialog without a top image. The -1 image id fails the resource
     * check, so the image view is left untouched, and false keeps the message's layout gravity.
     */
    public static AlertDialog showDialog(
            Context context,
            CharSequence title, CharSequence message,
            @StringRes int positiveBtn, DialogInterface.OnClickListener positiveClickListener,
            @StringRes int negativeBtn, DialogInterface.OnClickListener negativeClickListener,
            @StringRes int neutralBtn, DialogInterface.OnClickListener neutralClickListener) {

        return showDialog(context, title, message, -1, false,
                positiveBtn, positiveClickListener, negativeBtn, negativeClickListener,
                neutralBtn, neutralClickListener);

    }

    /**
     * Two-button dialog with a top image. The neutral button is dropped by passing -1, which fails
     * the resource-id check in the core.
     */
    public static AlertDialog showDialog(Context context, @StringRes int title,
                                         @StringRes int message, @DrawableRes int imageId,
                                         @StringRes int positiveBtn,
                                         DialogInterface.OnClickListener positiveClickListener,
                                         @StringRes int negativeBtn,
                                         DialogInterface.OnClickListener negativeClickListener) {

        return showDialog(context, title, message, imageId, false, positiveBtn,
                positiveClickListener, negativeBtn, negativeClickListener, -1, null);

    }

    /**
     * True when the text wraps past one line or has more than 17 characters; for example, a
     * 20-character single-line text returns true. The line count comes from the current layout, so
     * the answer depends on the view having been laid out.
     */
    private static boolean isOverLength(TextView tv) {
        if(tv.getLineCount() > 1) {
            return true;
        }
        return tv.getText().length() > 17;
    }

    /**
     * Package-private overload that adds message centering to the resource-id path. Title and
     * message become text only when their ids pass the 0x01000000 check; otherwise they stay null
     * and are hidden.
     */
    static AlertDialog showDialog(Context context, @StringRes int title,
                                  @StringRes int message, @DrawableRes int imageId, boolean centerMessage,
                                  @StringRes int positiveBtn, DialogInterface.OnClickListener positiveClickListener,
                                  @StringRes int negativeBtn, DialogInterface.OnClickListener negativeClickListener,
                                  @StringRes int neutralBtn, DialogInterface.OnClickListener neutralClickListener) {

        CharSequence titleText = null;
        if(title >= 0x01000000) {
            titleText = context.getText(title);
        }
        CharSequence messageText = null;
        if(message >= 0x01000000) {
            messageText = context.getText(message);
        }
        return showDialog(context, titleText, messageText, imageId, centerMessage, positiveBtn,
                positiveClickListener, negativeBtn, negativeClickListener,
                neutralBtn, neutralClickListener);
    }

    /**
     * Core that every showDialog overload reaches. It inflates alert_dialog_top_background as the
     * whole content and fills the optional top image, title and message. It adds each button whose
     * id is a real resource and shows the dialog before returning it. Any button listener may be
     * null, because AlertDialog buttons dismiss the dialog on tap either way. The dialog is made
     * non-cancelable, so one with no valid button ids can only be closed through the returned
     * reference.
     */
    static AlertDialog showDialog(Context context, CharSequence title,
                                         CharSequence message, @DrawableRes int imageId,
                                         boolean centerMessage, @StringRes int positiveBtn,
                                         DialogInterface.OnClickListener positiveClickListener,
                                         @StringRes int negativeBtn,
                                         DialogInterface.OnClickListener negativeClickListener,
                                         @StringRes int neutralBtn,
                                         DialogInterface.OnClickListener neutralClickListener) {

        AlertDialog.Builder builder = newBuilder(context);
        View dialogView = View.inflate(context, R.layout.alert_dialog_top_background, null);
        builder.setView(dialogView);

        // ids below 0x01000000 are not valid resources, so the part is left out
        if(imageId >= 0x01000000) {
            ImageView iv = dialogView.findViewById(R.id.alert_dialog_top_background_image_view);
            iv.setImageResource(imageId);
            iv.setVisibility(View.VISIBLE);
        }
        TextView tvTitle = dialogView.findViewById(android.R.id.title);
        // Null or empty text collapses the title with GONE so it takes no space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);

        TextView tvMessage = dialogView.findViewById(android.R.id.message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        // Gravity changes only on request; otherwise the layout's own gravity for the message
        // stays.
        if (centerMessage) {
            tvMessage.setGravity(Gravity.CENTER);
        }

        // Each button is added only for an id at or above 0x01000000, so callers pass -1 to leave
        // it out. The builder resolves the label from the id itself.
        if (positiveBtn >= 0x01000000) {
            builder.setPositiveButton(positiveBtn, positiveClickListener);
        }
        if (negativeBtn >= 0x01000000) {
            builder.setNegativeButton(negativeBtn, negativeClickListener);
        }
        if (neutralBtn >= 0x01000000) {
            builder.setNeutralButton(neutralBtn, neutralClickListener);
        }
        AlertDialog alertDialog = builder.create();
        // 点击非按钮区域不要关闭Dialog
        alertDialog.setCanceledOnTouchOutside(false);
        // This also blocks the back key, so only a button tap or the caller's dismiss() closes the
        // dialog.
        alertDialog.setCancelable(false);

        // getWindow() is non-null here because create() has already run. The decor view's right
        // padding is cut by 2 pixels, here and in showDebugDialog.
        Window window = alertDialog.getWindow();
        View view = window.getDecorView();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight() - 2, view.getPaddingBottom());
        // The dialog is shown before it is returned, so callers get a visible dialog and can call
        // getButton on it.
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Debug message dialog with its own layout, no title set and a single SH_Confirm button.
     * Unlike the core, it can be dismissed with back or an outside tap.
     */
    public static AlertDialog showDebugDialog(Context context, CharSequence message,
                                              DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder builder = newBuilder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.debug_alert_dialog_message, null);
        builder.setView(dialogView);
        TextView tvMessage = dialogView.findViewById(android.R.id.message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);

        builder.setPositiveButton(R.string.SH_Confirm, onClickListener);

        AlertDialog alertDialog = builder.create();

        alertDialog.setCanceledOnTouchOutside(true);

        alertDialog.setCancelable(true);

        Window window = alertDialog.getWindow();
        View view = window.getDecorView();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight() - 2, view.getPaddingBottom());
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Single-button message dialog from resource ids; the negative and neutral buttons are left
     * out with -1.
     */
    public static AlertDialog showMessageDialog(Context context, @StringRes int title,
                                                @StringRes int message,
                                                @StringRes int positiveBtn,
                                                DialogInterface.OnClickListener onClickListener) {

        return showDialog(context, title, message, positiveBtn, onClickListener,  -1, null, -1, null);
    }

    /**
     * Unlike the other overloads, the title id goes straight to getText, so it must be a real
     * string resource; -1 here does not mean no title.
     */
    public static AlertDialog showMessageDialog(Context context, @StringRes int title,
                                                String message,
                                                @StringRes int positiveBtn,
                                                DialogInterface.OnClickListener onClickListener) {

        return showDialog(context, context.getText(title), message, positiveBtn, onClickListener,
                -1, null, -1, null);

    }

    /**
     * Centered-message dialog with no title; the core hides the null title.
     */
    public static AlertDialog showCenterMessageDialog(Context context,
                                                      CharSequence message,
                                                      @StringRes int positiveBtn,
                                                      DialogInterface.OnClickListener onClickListener) {

        return showCenterMessageDialog(context, null, message, positiveBtn, onClickListener);

    }

    /**
     * Passes true for centerMessage and -1 for the image, and shows only the positive button.
     */
    public static AlertDialog showCenterMessageDialog(Context context,
                                                      CharSequence title,
                                                      CharSequence message,
                                                      @StringRes int positiveBtn,
                                                      DialogInterface.OnClickListener onClickListener) {

        return showDialog(context, title, message, -1, true, positiveBtn, onClickListener,
                -1, null, -1, null);

    }

    /**
     * Same as the titled centered dialog, but shows imageId at the top when it passes the resource
     * check.
     */
    public static AlertDialog showCenterMessageDialog(Context context,
                                                      CharSequence title,
                                                      CharSequence message,
                                                      @DrawableRes int imageId,
                                                      @StringRes int positiveBtn,
                                                      DialogInterface.OnClickListener onClickListener) {

        return showDialog(context, title, message, imageId, true, positiveBtn,
                onClickListener, -1, null, -1, null);

    }

    /**
     * The -1 title id fails the check, so only the message and one button appear.
     */
    public static AlertDialog showMessageDialog(Context context,
                                                @StringRes int message,
                                                @StringRes int positiveBtn,
                                                DialogInterface.OnClickListener onClickListener) {

        return showDialog(context, -1, message, positiveBtn, onClickListener, -1, null, -1, null);

    }

    /**
     * String title and message go straight to the text core; a null or empty title is hidden.
     */
    public static AlertDialog showMessageDialog(Context context, String title,
                                                String message,
                                                @StringRes int positiveBtn,
                                                DialogInterface.OnClickListener onClickListener) {

        return showDialog(context, title, message, positiveBtn, onClickListener, -1, null, -1, null);

    }

    /**
     * Message-only dialog with a fixed SH_Confirm button and no title.
     */
    public static AlertDialog showMessageOnlyDialog(Context context, @StringRes int message
            , DialogInterface.OnClickListener onClickListener) {
        return showDialog(context, -1, message, R.string.SH_Confirm, onClickListener, -1, null, -1, null);
    }

    /**
     * String counterpart of the message-only dialog, with a null title.
     */
    public static AlertDialog showMessageOnlyDialog(Context context, String message
            , DialogInterface.OnClickListener onClickListener) {
        return showDialog(context, null, message, R.string.SH_Confirm, onClickListener, -1, null, -1, null);
    }

    /**
     * Confirm dialog with fixed SH_Confirm and SH_Cancel labels and no title; either listener may
     * be null.
     */
    public static AlertDialog showConfirmDialog(
            Context context, @StringRes int message,
            DialogInterface.OnClickListener onClickListenerPositive,
            DialogInterface.OnClickListener onClickListenerNegative) {

        return showConfirmDialog(context, -1, message, R.string.SH_Confirm,
                onClickListenerPositive, R.string.SH_Cancel, onClickListenerNegative);

    }

    /**
     * No-title confirm dialog with button labels chosen by the caller.
     */
    public static AlertDialog showConfirmDialog(
            Context context, @StringRes int message,
            @StringRes int positiveBtn, DialogInterface.OnClickListener onClickListenerPositive,
            @StringRes int negativeBtn, DialogInterface.OnClickListener onClickListenerNegative) {

        return showConfirmDialog(context, -1, message, positiveBtn, onClickListenerPositive,
                negativeBtn, onClickListenerNegative);

    }

    /**
     * Resource-id confirm dialog; the neutral button is left out with -1.
     */
    public static AlertDialog showConfirmDialog(
            Context context, @StringRes int title,
            @StringRes int message,
            @StringRes int positiveBtn, DialogInterface.OnClickListener onClickListenerPositive,
            @StringRes int negativeBtn, DialogInterface.OnClickListener onClickListenerNegative) {

        return showDialog(context, title, message, positiveBtn, onClickListenerPositive,
                negativeBtn, onClickListenerNegative, -1, null);

    }

    /**
     * String title and message variant of the confirm dialog; the neutral button is left out.
     */
    public static AlertDialog showConfirmDialog(Context context, String title,
                                                String message,
                                                @StringRes int positiveBtn,
                                                DialogInterface.OnClickListener onClickListenerPositive,
                                                @StringRes int negativeBtn,
                                                DialogInterface.OnClickListener onClickListenerNegative) {

        return showDialog(context, title, message, positiveBtn, onClickListenerPositive,
                negativeBtn, onClickListenerNegative, -1, null);

    }

    /**
     * Single-choice dialog that can stay open after the positive tap. With isNeedDismiss true it
     * behaves like the overload without the flag. With false, the positive button's view listener
     * is replaced after show. Tapping it then neither dismisses the dialog nor runs the builder
     * listener. Instead onClickListener.onClick receives sSelectedItemId, a list position or -1,
     * and onNoChoiceClick is not called from that tap.
     */
    public static AlertDialog showSingleChoiceDialog(
            boolean isNeedDismiss, Context context,
            @StringRes int title, @ArrayRes int items, @StringRes int positive,
            SingleChoiceDialog.OnClickListener onClickListener,
            DialogInterface.OnClickListener onNoChoiceClickListener) {

        // Reset so that a positive tap before any item is tapped reports -1, not a position from
        // an earlier dialog.
        sSelectedItemId = -1;

        AlertDialog ad = SingleChoiceDialog.create(
                context, title, items, positive, onClickListener, onNoChoiceClickListener);

        // show() must come first, because AlertDialog creates its button views only when shown and
        // getButton returns null before that.
        ad.show();

        if (!isNeedDismiss) {
            ad.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onClickListener must be non-null here. The value passed is the last clicked
                    // or selected position, not the item's id. For lists built from an array
                    // resource the two match, since ids equal positions.
                    onClickListener.onClick(ad, DialogInterface.BUTTON_POSITIVE, sSelectedItemId);
                }
            });

        }
        return ad;
    }

    /**
     * Single-choice dialog from a string-array resource with nothing pre-checked. The positive tap
     * reports the checked item's id, or calls onNoChoiceClick when none is checked, and then
     * dismisses.
     */
    public static AlertDialog showSingleChoiceDialog(Context context,
                                                     @StringRes int title,
                                                     @ArrayRes int items,
                                                     @StringRes int positive,
                                                     SingleChoiceDialog.OnClickListener onClickListener,
                                                     DialogInterface.OnClickListener onNoChoiceClickListener) {

        AlertDialog ad = SingleChoiceDialog.create(context, title, items, positive,
                onClickListener, onNoChoiceClickListener);

        ad.show();

        return ad;
    }

    /**
     * checkedIndex is matched against item ids. Resource items get ids equal to their positions,
     * so here it works as an index, and -1 pre-checks nothing.
     */
    public static AlertDialog showSingleChoiceDialog(Context context,
                                                     @StringRes int title, @ArrayRes int items,
                                                     int checkedIndex, @StringRes int positive,
                                                     SingleChoiceDialog.OnClickListener onClickListener,
                                                     DialogInterface.OnClickListener onNoChoiceClickListener) {

        AlertDialog ad = SingleChoiceDialog.create(context, title, items, checkedIndex, positive,
                onClickListener, onNoChoiceClickListener);

        ad.show();

        return ad;
    }

    /**
     * For custom ChoiceItem lists, checkedIndex is compared with getId(), not with the list
     * position, so pass the id of the item to pre-check.
     */
    public static <T extends ChoiceItem> AlertDialog showSingleChoiceDialog(
            Context context,
            @StringRes int title, List<T> items, int checkedIndex,
            @StringRes int positive,
            SingleChoiceDialog.OnClickListener onClickListener,
            DialogInterface.OnClickListener onNoChoiceClickListener) {

        AlertDialog ad = SingleChoiceDialog.create(context, title, items, checkedIndex, positive,
                onClickListener, onNoChoiceClickListener);

        ad.show();

        return ad;
    }

    /**
     * CharSequence-title variant. The positive id is resolved with getText, so it must be a real
     * string resource.
     */
    public static <T extends ChoiceItem> AlertDialog showSingleChoiceDialog(
            Context context,
            CharSequence title, List<T> items, int checkedIndex,
            @StringRes int positive,
            SingleChoiceDialog.OnClickListener onClickListener,
            DialogInterface.OnClickListener onNoChoiceClickListener) {

        AlertDialog ad = SingleChoiceDialog.create(context, title, items, checkedIndex,
                context.getText(positive), onClickListener, onNoChoiceClickListener);

        ad.show();

        return ad;
    }

    /**
     * Multiple-choice dialog from a string-array resource with nothing pre-checked. Ids are
     * positions 0..n-1, and the positive tap reports all checked ids in list order.
     */
    public static AlertDialog showMultipleChoiceDialog(Context context,
                                                       @StringRes int title,
                                                       @ArrayRes int items,
                                                       @StringRes int positive,
                                                       ChoiceDialog.OnClickListener onClickListener,
                                                       DialogInterface.OnClickListener onNoChoiceClickListener) {

        AlertDialog ad = MultipleChoiceDialog.create(context, title, items, positive,
                onClickListener, onNoChoiceClickListener);

        ad.show();

        return ad;
    }

    /**
     * checkedIds holds the ChoiceItem ids to pre-check; null, or ids not in the list, check
     * nothing.
     */
    public static <T extends ChoiceItem> AlertDialog showMultipleChoiceDialog(
            Context context,
            @StringRes int title, List<T> items, int[] checkedIds,
            @StringRes int positive,
            ChoiceDialog.OnClickListener onClickListener,
            DialogInterface.OnClickListener onNoChoiceClickListener) {

        AlertDialog ad = MultipleChoiceDialog.create(context, title, items, checkedIds,
                positive, onClickListener, onNoChoiceClickListener);

        ad.show();

        return ad;
    }

    /**
     * Adapts DateTimePickerDialog's combined callback to a date-only listener and drops hour and
     * minute. The dialog is returned unshown, and dateSetListener must be non-null by the time the
     * callback fires.
     */
    public static DateTimePickerDialog newDatePickerDialog(Context context,
                                                           final DatePickerDialog.OnDateSetListener dateSetListener,
                                                           int year, int monthOfYear,
                                                           int dayOfMonth) {

        return new DateTimePickerDialog(context, new DateTimePickerDialog.OnDateTimeSetListener() {

            @Override
            public void onDateTimeSet(DatePicker datePicker,
                                      TimePicker timePicker, int year,
                                      int month, int dayOfMonth, int hour, int minute) {
                dateSetListener.onDateSet(datePicker, year, month, dayOfMonth);
            }
        }, year, monthOfYear, dayOfMonth);

    }

    /**
     * Time counterpart: only hour and minute from the combined callback reach onTimeSet, and the
     * date fields are ignored. The dialog is returned unshown.
     */
    public static DateTimePickerDialog newTimePickerDialog(Context context,
                                                           final TimePickerDialog.OnTimeSetListener onTimeSetListener,
                                                           int hourOfDay, int minute,
                                                           boolean is24HourView) {

        return new DateTimePickerDialog(context, new DateTimePickerDialog.OnDateTimeSetListener() {

            @Override
            public void onDateTimeSet(DatePicker datePicker,
                                      TimePicker timePicker, int year,
                                      int month, int dayOfMonth, int hour, int minute) {
                onTimeSetListener.onTimeSet(timePicker, hour, minute);
            }
        }, hourOfDay, minute, is24HourView);
    }

    /**
     * Resolves the message id with getString and delegates, so the id must be a real string
     * resource.
     */
    public static ProgressDialog newProgressDialog(Context context,
                                                   @StringRes int messageId, boolean cancelable) {
        return newProgressDialog(context, context.getString(messageId), cancelable);
    }

    /**
     * Unlike the alert helpers, this does not show the dialog; the caller calls show() and
     * dismiss().
     */
    public static ProgressDialog newProgressDialog(Context context, String message,
                                                   boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // The same flag drives cancelling by back key and by outside tap, so a cancelable progress
        // dialog closes either way.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Every dialog built here gets its builder from this method. No explicit theme is given, so
     * the context's alert dialog theme applies.
     */
    public static AlertDialog.Builder newBuilder(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        return dialog;
    }

    /**
     * Collects the ids of chosen wraps in list order; for example, wraps with ids 0, 1 and 2 where
     * 0 and 2 are chosen give {0, 2}. The result is never null. With nothing chosen it is empty,
     * which the positive listener treats as no choice.
     */
    @NonNull
    private static int[] getCheckedItemIds(List<ChoiceItemWrap> choiceItemWraps) {
        List<Integer> checkedItemIds = new ArrayList<>();
        for (ChoiceItemWrap wrap : choiceItemWraps) {
            if(wrap.isChose()) {
                checkedItemIds.add(wrap.getId());
            }
        }

        // A second pass unboxes the ids into a primitive array sized to the exact count.
        int[] ids = new int[checkedItemIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = checkedItemIds.get(i);
        }
        return ids;
    }

    /**
     * Adds a mutable checked flag to any ChoiceItem and delegates text and id to it. The adapter
     * and click listeners read and write this flag instead of the ListView's checked state.
     */
    private static class ChoiceItemWrap implements ChoiceItem {

        private boolean mIsChose = false;
        private ChoiceItem mChoiceItem;

        public ChoiceItemWrap(ChoiceItem choiceItem) {
            mChoiceItem = choiceItem;
        }

        public boolean isChose() {
            return mIsChose;
        }

        /**
         * Returns this so that calls can be chained.
         */
        public ChoiceItemWrap setChose(boolean chose) {
            mIsChose = chose;
            return this;
        }

        @Override
        public CharSequence getText() {
            return mChoiceItem.getText();
        }

        @Override
        public int getId() {
            return mChoiceItem.getId();
        }

        @Override
        public String toString() {
            return "ChoiceItemWrap{" +
                    "mChoiceItem=" + mChoiceItem +
                    ", mIsChose=" + mIsChose +
                    '}';
        }
    }

    /**
     * Single-choice front end over ChoiceDialog. Each overload turns ids into text and ends in the
     * generic create, which adapts the int[] callback to a single checked id.
     */
    public static class SingleChoiceDialog extends ChoiceDialog {

        protected static
        AlertDialog create(Context context, @StringRes int title, @ArrayRes int items,
                           int checkedIndex, @StringRes int positive, OnClickListener onClickListener,
                           DialogInterface.OnClickListener onNoChoiceClickListener) {
            // A negative title id becomes empty text, which ChoiceDialog hides. The positive id is
            // always resolved, so it must be real.
            CharSequence titleStr = title < 0 ? "" : context.getText(title);
            CharSequence positiveStr = context.getText(positive);
            // Array entries become BaseChoiceItems with ids 0..n-1, so checkedIndex also works as
            // a position.
            return create(context, titleStr, BaseChoiceItem.create(
                    Arrays.asList(context.getResources().getTextArray(items))), checkedIndex, positiveStr,
                    onClickListener, onNoChoiceClickListener);
        }

        protected static
        AlertDialog create(Context context, @StringRes int title, @ArrayRes int items, @StringRes int positive
                , SingleChoiceDialog.OnClickListener onClickListener,
                           DialogInterface.OnClickListener onNoChoiceClickListener) {
            CharSequence titleStr = title < 0 ? "" : context.getText(title);
            CharSequence positiveStr = context.getText(positive);
            return
                    create(context, titleStr, Arrays.asList(context.getResources().getTextArray(items)),
                    positiveStr, onClickListener, onNoChoiceClickListener);
        }

        /**
         * -1 matches no BaseChoiceItem id, so no item starts checked.
         */
        protected static
        AlertDialog create(Context context, CharSequence title, List<CharSequence> items,
                           CharSequence positive, OnClickListener onClickListener,
                           DialogInterface.OnClickListener onNoChoiceClickListener) {
            return create(context, title, BaseChoiceItem.create(items), -1, positive, onClickListener
                    , onNoChoiceClickListener);
        }

        protected static
        <T extends ChoiceItem> AlertDialog create(Context context, @StringRes int title, List<T> items
                , int checkedIndex, @StringRes int positive, OnClickListener onClickListener,
                                                  DialogInterface.OnClickListener onNoChoiceClickListener) {
            CharSequence titleStr = title < 0 ? "" : context.getText(title);
            CharSequence positiveStr = context.getText(positive);
            return create(context, titleStr, items, checkedIndex, positiveStr, onClickListener,
                    onNoChoiceClickListener);
        }

        /**
         * Generic single-choice builder. checkedIndex is wrapped as a one-element checkedIds array
         * and matched against item ids.
         */
        protected static
        <T extends ChoiceItem> AlertDialog create(Context context, CharSequence title, List<T> items,
                                                  int checkedIndex,
                                                  CharSequence positive, OnClickListener onClickListener,
                                                  DialogInterface.OnClickListener
                                                          onNoChoiceClickListener) {
            // Wraps the single-id listener. When onClickListener is null, no positive callback is
            // passed and the positive tap only dismisses.
            ChoiceDialog.OnClickListener listener = onClickListener != null ? new ChoiceDialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, int[] checkedIds) {
                    // After any tap, single mode leaves exactly one wrap chosen, so the first id
                    // is taken; for example, checkedIds {2} calls onClick with 2.
                    if (checkedIds != null && checkedIds.length > 0) {
                        onClickListener.onClick(dialog, which, checkedIds[0]);
                    } else {
                        onClickListener.onNoChoiceClick(dialog, which);
                    }
                }

                @Override
                public void onNoChoiceClick(DialogInterface dialog, int which) {
                    onClickListener.onNoChoiceClick(dialog, which);
                }
            } : null;

            // true selects the single-choice row layout and the exclusive click handling.
            return create(context, title, true, items, new int[]{checkedIndex}, positive,
                    listener, onNoChoiceClickListener);

        }

        /**
         * Callback for single-choice dialogs: onClick gets the chosen item's id, and
         * onNoChoiceClick fires when the positive button is tapped with nothing checked.
         */
        public interface OnClickListener {

            void onClick(DialogInterface dialog, int which, int checkedId);

            void onNoChoiceClick(DialogInterface dialog, int which);

        }

    }

    /**
     * Multiple-choice front end. The overloads resolve resources and end in ChoiceDialog.create
     * with isSingleChoice false, so each tap toggles one item on its own.
     */
    public static class MultipleChoiceDialog extends ChoiceDialog {

        protected static AlertDialog create(Context context, @StringRes int title, @ArrayRes int items,
                                            @StringRes int positiveBtn, OnClickListener onClickListener,
                                            DialogInterface.OnClickListener onNoChoiceClickListener) {
            CharSequence titleStr = title < 0 ? "" : context.getText(title);
            CharSequence positiveBtnStr = context.getText(positiveBtn);
            return create(context, titleStr, Arrays.asList(context.getResources().getTextArray(items)), positiveBtnStr
                    , onClickListener, onNoChoiceClickListener);
        }

        protected static
        AlertDialog create(Context context, CharSequence title, List<CharSequence> list,
            CharSequence positiveBtn, OnClickListener onClickListener,
                           DialogInterface.OnClickListener onNoChoiceClickListener) {
            // A null checkedIds leaves every item unchecked.
            return create(context, title, BaseChoiceItem.create(list), null, positiveBtn, onClickListener,
                    onNoChoiceClickListener);
        }

        protected static
        <T extends ChoiceItem> AlertDialog create(Context context, @StringRes int title, List<T> items,
                                                  int[] checkedIds,
                                                  @StringRes int positiveBtn, OnClickListener onClickListener,
                                                  DialogInterface.OnClickListener onNoChoiceClickListener) {
            CharSequence titleStr = title < 0 ? "" : context.getText(title);
            CharSequence positiveBtnStr = context.getText(positiveBtn);
            return create(context, titleStr, items, checkedIds, positiveBtnStr, onClickListener, onNoChoiceClickListener);
        }

        protected static
        <T extends ChoiceItem> AlertDialog create(Context context, CharSequence title, List<T> items,
                                                  int[] checkedIds,
                                                  CharSequence positiveBtn, OnClickListener onClickListener,
                                                  DialogInterface.OnClickListener onNoChoiceClickListener) {
            return create(context, title, false, items, checkedIds, positiveBtn, onClickListener,
                    onNoChoiceClickListener);
        }

    }

    /**
     * Shared builder for both kinds of choice dialog. It wires up the list view and holds the
     * helpers that track checked state in ChoiceItemWrap objects.
     */
    public static class ChoiceDialog {
        protected ChoiceDialog() {
        }

        /**
         * Inflates dialog_ta_choice, fills its title and ListView, and returns the dialog unshown
         * and non-cancelable. The adapter, the item click listener and the positive listener all
         * share one wraps list. Taps therefore change both what the adapter draws and what the
         * positive button reports. The negative button always reads SH_Cancel and calls
         * onNoChoiceClickListener, which may be null.
         */
        protected static
        <T extends ChoiceItem>  AlertDialog create(Context context, CharSequence title,
                                                   boolean isSingleChoice, List<T> list,
                                                   int[] checkedIds, CharSequence positiveBtn,
                                                   OnClickListener onClickListener,
                                                   DialogInterface.OnClickListener onNoChoiceClickListener) {

            // create view
            View view = View.inflate(context, R.layout.dialog_ta_choice, null);
            TextView tvTitle = view.findViewById(android.R.id.title);
            ListView listGroup = view.findViewById(R.id.list_group);

            // deal title
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }

            // deal choice items
            List<ChoiceItemWrap> choiceItemWraps = createChoiceItemWraps(list, checkedIds);

            // deal list view
            int choiceItemResId = isSingleChoice ? R.layout.single_choice_item :
                    R.layout.multiple_choice_item;
            // The text view id goes to ArrayAdapter for the label, and the adapter also uses it to
            // find the view to check.
            ChoiceItemAdapter adapter = new ChoiceItemAdapter(context, choiceItemResId,
                    android.R.id.text1, choiceItemWraps);

            listGroup.setAdapter(adapter);
            // Selection events, such as focus moves by keyboard, also write the shared
            // sSelectedItemId.
            listGroup.setOnItemSelectedListener(getOnItemSelectedListener());
            // Clicks update the wraps, and the adapter then renders them.
            listGroup.setOnItemClickListener(getOnItemClickListener(isSingleChoice, choiceItemWraps));


            // create Dialog
            AlertDialog.Builder builder = newBuilder(context);
            // A null or empty label falls back to SH_Confirm.
            builder.setPositiveButton(TextUtils.isEmpty(positiveBtn) ?
                    context.getText(R.string.SH_Confirm) : positiveBtn,
                    getPositiveOnClickListener(onClickListener, choiceItemWraps));
            builder.setNegativeButton(R.string.SH_Cancel, onNoChoiceClickListener);
            builder.setView(view);

            // Not shown here; the show helpers in DialogUtils call show().
            AlertDialog ad = builder.create();
            ad.setCanceledOnTouchOutside(false);
            ad.setCancelable(false);

            return ad;
        }

        /**
         * Reads the wraps at tap time, so it reports the state left by all earlier clicks. A null
         * onClickListener makes the tap only dismiss.
         */
        private static DialogInterface.OnClickListener getPositiveOnClickListener(
                final OnClickListener onClickListener,
                final List<ChoiceItemWrap> choiceItemWraps) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (onClickListener != null) {
                        // Checked ids come in list order; an empty result goes to onNoChoiceClick
                        // instead.
                        int[] checkedItemIds = getCheckedItemIds(choiceItemWraps);
                        if (checkedItemIds.length > 0) {
                            onClickListener.onClick(dialogInterface, i, checkedItemIds);
                        } else {
                            onClickListener.onNoChoiceClick(dialogInterface, i);
                        }
                    }
                }
            };
        }

        /**
         * In single mode the tapped item becomes the only chosen one, found by identity
         * comparison. In multiple mode only the tapped item toggles. Either way the adapter is
         * told to redraw the check marks.
         */
        private static AdapterView.OnItemClickListener getOnItemClickListener(
                final boolean isSingleChoice,
                final List<ChoiceItemWrap> choiceItemWraps) {
            return new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int i, long l) {
                    // i is the adapter position, stored unchanged for the positive handler that
                    // showSingleChoiceDialog installs when isNeedDismiss is false.
                    sSelectedItemId = i;
                    ChoiceItemWrap clickedWrap = choiceItemWraps.get(i);
                    if (isSingleChoice) {
                        for (ChoiceItemWrap itemWrap : choiceItemWraps) {
                            itemWrap.setChose(clickedWrap == itemWrap);
                        }
                    } else {
                        // For example, tapping a chosen item unchecks it, so a multiple-choice
                        // list can end with nothing checked.
                        clickedWrap.setChose(!clickedWrap.isChose());
                    }

                    ((ChoiceItemAdapter)adapterView.getAdapter()).notifyDataSetChanged();

                }
            };
        }

        /**
         * Only records the position; onNothingSelected leaves the last value in place.
         */
        private static AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
            return new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view,
                                           int i, long l) {
                    sSelectedItemId = i;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            };
        }

        /**
         * Wraps every item in order and marks it chosen when its id appears in checkedIds. Null
         * items give an empty list, and null checkedIds checks nothing. Several items sharing one
         * id are all checked.
         */
        @NonNull
        private static <T extends ChoiceItem> List<ChoiceItemWrap> createChoiceItemWraps(
                List<T> items, int[] checkedIds) {
            List<ChoiceItemWrap> choiceItemWraps = new ArrayList<>();
            if (items != null) {

                for (T item : items) {

                    ChoiceItemWrap wrap = new ChoiceItemWrap(item);
                    if (checkedIds != null) {
                        for (int checkedId : checkedIds) {
                            if(item.getId() == checkedId) {
                                wrap.setChose(true);
                            }
                        }
                    }
                    choiceItemWraps.add(wrap);
                }
            }
            return choiceItemWraps;
        }

        public interface OnClickListener {

            void onClick(DialogInterface dialog, int which, int[] checkedIds);

            void onNoChoiceClick(DialogInterface dialog, int which);

        }

        /**
         * Renders ChoiceItemWrap rows and reports item ids as adapter ids.
         */
        private static class ChoiceItemAdapter extends ArrayAdapter<ChoiceItemWrap> {

            /**
             * Holds the text view id, which is also the view checked in each row.
             */
            private int mItemResId;

            public ChoiceItemAdapter(@NonNull Context context, @LayoutRes int resource,
                                     @IdRes int textViewResourceId,
                                     @NonNull List<ChoiceItemWrap> objects) {
                super(context, resource, textViewResourceId, objects);
                mItemResId = textViewResourceId;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // super.getView inflates or reuses the row and binds the wrap's toString(). The
                // steps below replace that text with the item's trimmed text.
                View view = super.getView(position, convertView, parent);
                ChoiceItemWrap curItemWrap = getItem(position);

                // A view that is both a TextView and Checkable gets both its text and its checked
                // state.
                View checkableView = view.findViewById(mItemResId);
                if (checkableView instanceof TextView) {
                    ((TextView) checkableView).setText(curItemWrap.getText().toString().trim());
                }

                // The checked state is set on every bind, so a recycled row never keeps another
                // item's mark.
                if (checkableView instanceof Checkable) {
                    ((Checkable) checkableView).setChecked(curItemWrap.isChose());
                }

                return view;
            }

            /**
             * Adapter ids are ChoiceItem ids, not positions. With hasStableIds true, they must be
             * unique and fixed for the ListView to track rows.
             */
            @Override
            public final long getItemId(int position) {
                ChoiceItemWrap choiceItemWrap = getItem(position);
                return choiceItemWrap.getId();
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }
        }
    }

    /**
     * Minimal contract for a list entry: display text and an int id. The choice listeners hand
     * this id back, and checkedIds are matched against it.
     */
    public interface ChoiceItem {

        CharSequence getText();

        int getId();

    }

    /**
     * Plain ChoiceItem used for string-array and CharSequence lists.
     */
    public static class BaseChoiceItem implements ChoiceItem {

        CharSequence text;
        int id;

        public BaseChoiceItem(CharSequence text, int id) {
            this.text = text;
            this.id = id;
        }

        /**
         * Numbers ids by position starting at 0; for example, ["Low", "High"] gives ids 0 and 1.
         * An empty list gives an empty result.
         */
        public static List<BaseChoiceItem> create(List<CharSequence> texts) {
            List<BaseChoiceItem> items = new ArrayList<>();
            int i = 0;
            for (CharSequence text : texts) {
                items.add(new BaseChoiceItem(text, i++));
            }

            return items;
        }

        @Override
        public CharSequence getText() {
            return text;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return "BaseChoiceItem{" +
                    "text=" + text +
                    ", id=" + id +
                    '}';
        }


    }

}
