/*
 * Builds parts of an approval form screen: it adds title and value rows to a LinearLayout and
 * wires two or three footer buttons whose labels and click actions come from a FooterDataWrap.
 * Each createFooter overload branches only on a button count of exactly 2 or 3. Clicks pass the
 * wrap's source and form id, a category code and the button's value and comment flag to
 * ACEditOpinionActivity.startForResult. In the review overloads, the second of two buttons instead
 * shows a ReviewUngradeDialog when its value is "N". Fill the wrap with addButton before calling
 * createFooter, because the listeners capture the button objects at wiring time.
 */
package com.bramelor.tube.ApprovalCenter.View;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.ACEditOpinionActivity;
import com.bramelor.tube.ApprovalCenter.CustomDialog.NetworkErrorDialog;
import com.bramelor.tube.ApprovalCenter.CustomDialog.ReviewUngradeDialog;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Initialize view helper
 *
 */
public class ViewCreator {
    /**
     * Button value that makes the second review button open the disqualify confirmation dialog;
     * with any other value that button does nothing when clicked.
     */
    private static final String UNQUALIFIED = "N";

    /**
     * The row is inflated without being attached to parent, and each text is set only when
     * non-empty, so an empty part keeps the layout's default text. For example, title "Name" with
     * content "" adds a row showing "Name" and the default value text.
     */
    public static void layer_content(LayoutInflater inflater, ViewGroup parent, LinearLayout target, String title, String content) {
        View listItemView = inflater.inflate(R.layout.apply_form_content, parent, false);
        TextView tvTitle = (TextView) listItemView.findViewById(R.id.apply_form_content_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        TextView tvContent = (TextView) listItemView.findViewById(R.id.apply_form_content_value);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // Checked after inflation, so when both parts are empty the inflated row is dropped and
        // target gets nothing.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        target.addView(listItemView);
    }

    /**
     * viewRoot must already contain footer_btn1 and footer_btn2, plus footer_btn3 for three
     * buttons. Any other count, such as 0, 1 or 4, leaves the views unwired.
     */
    public static void createFooter(final Fragment fragment, View viewRoot, final FooterDataWrap footerDataWrap, String categoryCode) {
        if (footerDataWrap.getFooterButtons().size() == 2) {
            initButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, categoryCode);
            initButton(fragment, viewRoot, R.id.footer_btn2, footerDataWrap, 1, categoryCode);
        }
        else if (footerDataWrap.getFooterButtons().size() == 3) {
            initButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, categoryCode);
            initButton(fragment, viewRoot, R.id.footer_btn2, footerDataWrap, 1, categoryCode);
            initButton(fragment, viewRoot, R.id.footer_btn3, footerDataWrap, 2, categoryCode);
        }
    }

    /**
     * Inflates the two- or three-button layout with container's layout params but unattached,
     * wires it, then adds it to target; other counts add nothing and leave target as it was.
     */
    public static void createFooter(final Fragment fragment, LayoutInflater inflater, ViewGroup container, FrameLayout target, final FooterDataWrap footerDataWrap, String categoryCode) {
        if (footerDataWrap.getFooterButtons().size() == 2) {
            View viewRoot = inflater.inflate(R.layout.footer_two_button, container, false);
            initButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, categoryCode);
            initButton(fragment, viewRoot, R.id.footer_btn2, footerDataWrap, 1, categoryCode);
            target.addView(viewRoot);
        }
        else if (footerDataWrap.getFooterButtons().size() == 3) {
            View viewRoot = inflater.inflate(R.layout.footer_three_button, container, false);
            initButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, categoryCode);
            initButton(fragment, viewRoot, R.id.footer_btn2, footerDataWrap, 1, categoryCode);
            initButton(fragment, viewRoot, R.id.footer_btn3, footerDataWrap, 2, categoryCode);
            target.addView(viewRoot);
        }
    }

    /**
     * btnIndex must be below the list size; the callers' size checks guarantee this for indexes 0
     * to 2.
     */
    private static void initButton(Fragment fragment, View viewRoot, int resId, FooterDataWrap footerDataWrap, int btnIndex, String categoryCode) {
        TextView btn1 = (TextView) viewRoot.findViewById(resId);
        btn1.setText(footerDataWrap.getFooterButtons().get(btnIndex).getName());
        btn1.setOnClickListener(getOnClickListener(fragment, footerDataWrap, footerDataWrap.getFooterButtons().get(btnIndex), categoryCode));
    }

    private static View.OnClickListener getOnClickListener(final Fragment fragment, final FooterDataWrap footerDataWrap, final FooterDataWrap.FooterButton footerButton, final String categoryCode) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no connectivity check here, unlike the listener built by
                // getCheckNetworkOnClickListener, so the activity starts even offline.
                ACEditOpinionActivity.startForResult(fragment, footerDataWrap.getFrom(), footerDataWrap.getFormId(), categoryCode, footerButton.getValue(), footerButton.isNeedComment());
            }
        };
    }

    /**
     * With two buttons, the first uses category "CVReview" and the second gets its own listener;
     * with three, all use "Itv_Result". Other counts leave viewRoot unwired.
     */
    public static void createFooter(final Fragment fragment, View viewRoot, final FooterDataWrap footerDataWrap) {
        if (footerDataWrap.getFooterButtons().size() == 2) {
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, "CVReview");
            TextView countyReviewButton = (TextView) viewRoot.findViewById(R.id.footer_btn2);
            countyReviewButton.setText(footerDataWrap.getFooterButtons().get(1).getName());
            countyReviewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offline, the click shows a NetworkErrorDialog built from the wrap's source
                    // value. Online with a value other than "N", nothing happens.
                    if (Utils.isOnline(fragment.getContext())) {
                        if (UNQUALIFIED.equals(footerDataWrap.getFooterButtons().get(1).getValue())) {
                            ReviewUngradeDialog reviewUngradeDialog = new ReviewUngradeDialog();
                            reviewUngradeDialog.setText(fragment.getString(R.string.RM_ConfirmDisqualifyApplication), footerDataWrap.getFrom());
                            reviewUngradeDialog.SetApiParams_CategoryCode_PendingDataId("CVReview", footerDataWrap.getFormId());
                            // The comment is sent as an empty string, so this path never opens the
                            // opinion editor.
                            reviewUngradeDialog.SetApiParams_SignResult_Comment(footerDataWrap.getFooterButtons().get(1).getValue(), "");
                            reviewUngradeDialog.show(fragment.getActivity());
                        }
                    }
                    else {
                        NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                        networkErrorDialog.setText(footerDataWrap.getFrom());
                        networkErrorDialog.show(fragment.getActivity());
                    }
                }
            });
        }
        else if (footerDataWrap.getFooterButtons().size() == 3) {
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, "Itv_Result");
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn2, footerDataWrap, 1, "Itv_Result");
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn3, footerDataWrap, 2, "Itv_Result");
        }
    }

    /**
     * Same branching as the viewRoot overload, but it inflates its own layout without a parent and
     * hands the Handler to the disqualify dialog. Any count other than 2 or 3 hides target.
     */
    public static void createFooter(final Fragment fragment, LayoutInflater inflater, FrameLayout target, final FooterDataWrap footerDataWrap, final Handler handler) {
        if (footerDataWrap.getFooterButtons().size() == 2) {
            View viewRoot = inflater.inflate(R.layout.footer_two_button_no_bgn, null, false);
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, "CVReview");
            TextView countyReviewButton = (TextView) viewRoot.findViewById(R.id.footer_btn2);
            countyReviewButton.setText(footerDataWrap.getFooterButtons().get(1).getName());
            countyReviewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the overload above, an offline click on this button shows no dialog
                    // and does nothing.
                    if (Utils.isOnline(fragment.getContext())) {
                        if (UNQUALIFIED.equals(footerDataWrap.getFooterButtons().get(1).getValue())) {
                            ReviewUngradeDialog reviewUngradeDialog = new ReviewUngradeDialog();
                            reviewUngradeDialog.setText(fragment.getString(R.string.RM_ConfirmDisqualifyApplication), footerDataWrap.getFrom());
                            reviewUngradeDialog.setHandlerIn(handler);
                            reviewUngradeDialog.SetApiParams_CategoryCode_PendingDataId("CVReview", footerDataWrap.getFormId());
                            reviewUngradeDialog.SetApiParams_SignResult_Comment(footerDataWrap.getFooterButtons().get(1).getValue(), "");
                            reviewUngradeDialog.show(fragment.getActivity());
                        }
                    }
                }
            });
            // Added after wiring; because inflation had no parent, target supplies the default
            // layout params.
            target.addView(viewRoot);
        }
        else if (footerDataWrap.getFooterButtons().size() == 3) {
            View viewRoot = inflater.inflate(R.layout.footer_three_button_no_bgn, null, false);
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn1, footerDataWrap, 0, "Itv_Result");
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn2, footerDataWrap, 1, "Itv_Result");
            initCheckNetworkButton(fragment, viewRoot, R.id.footer_btn3, footerDataWrap, 2, "Itv_Result");
            target.addView(viewRoot);
        }
        else {
            // Hidden so that an empty or unsupported footer takes no space.
            target.setVisibility(View.GONE);
        }
    }

    /**
     * Same as initButton, but the listener only acts while online.
     */
    private static void initCheckNetworkButton(Fragment fragment, View viewRoot, int resId, FooterDataWrap footerDataWrap, int btnIndex, String categoryCode) {
        TextView btn1 = (TextView) viewRoot.findViewById(resId);
        btn1.setText(footerDataWrap.getFooterButtons().get(btnIndex).getName());
        btn1.setOnClickListener(getCheckNetworkOnClickListener(fragment, footerDataWrap, footerDataWrap.getFooterButtons().get(btnIndex), categoryCode));
    }

    private static View.OnClickListener getCheckNetworkOnClickListener(final Fragment fragment, final FooterDataWrap footerDataWrap, final FooterDataWrap.FooterButton footerButton, final String categoryCode) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline clicks are ignored without any message to the user.
                if (Utils.isOnline(fragment.getContext())) {
                    ACEditOpinionActivity.startForResult(fragment, footerDataWrap.getFrom(), footerDataWrap.getFormId(), categoryCode, footerButton.getValue(), footerButton.isNeedComment());
                }
            }
        };
    }

    /**
     * Carries the form id, title and integer source passed to the activity and dialogs, plus the
     * buttons in insertion order. The first button added fills footer_btn1, the second
     * footer_btn2, and so on.
     */
    public static class FooterDataWrap {
        private String mFormId;
        private String mFormTitle;
        private int mFrom;
        private List<FooterButton> mFooterButtons;

        public FooterDataWrap(String formId, String formTitle, int from) {
            this.mFormId = formId;
            this.mFormTitle = formTitle;
            this.mFrom = from;
            mFooterButtons = new ArrayList<>();
        }

        /**
         * Duplicates are allowed. Adding a fourth button makes every createFooter overload skip
         * wiring, and the Handler overload hides the footer.
         */
        public void addButton(String name, String value, boolean needComment) {
            FooterButton footerButton = new FooterButton(name, value, needComment);
            this.mFooterButtons.add(footerButton);
        }

        public String getFormId() {
            return mFormId;
        }

        public String getFormTitle() {
            return mFormTitle;
        }

        public int getFrom() {
            return mFrom;
        }

        /**
         * Returns the backing list itself, so changes made through it alter the count that
         * createFooter branches on.
         */
        public List<FooterButton> getFooterButtons() {
            return mFooterButtons;
        }

        /**
         * Holds the visible label, the value sent as the sign result, and whether the opinion
         * editor should require a comment.
         */
        protected static class FooterButton {
            private String mName;
            private String mValue;
            private boolean mNeedComment;

            public FooterButton(String name, String value, boolean needComment) {
                this.mName = name;
                this.mValue = value;
                this.mNeedComment = needComment;
            }

            public String getName() {
                return mName;
            }

            public String getValue() {
                return mValue;
            }

            public boolean isNeedComment() {
                return mNeedComment;
            }
        }
    }
}
