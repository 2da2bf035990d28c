/*
 * Base fragment that builds a custom action bar with a back arrow, a title, a tips text and a plus
 * button, and a full-screen popup menu that the plus button opens. onAttach runs preAttach and
 * then inflates the bar unless unAllowedActionBar has set mNoActionBar. onCreate builds the popup,
 * and the final onResume inflates the bar again and resets the title, back button and menu options
 * before calling hookOnResume so subclasses can reapply their own setup. Every setter returns
 * early when the bar is disabled, and addMenuOption turns the plus button into the popup trigger.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bramelor.apollologger.base.ChainingCharSequence;
import com.bramelor.tube.ui.MainFragmentActivity;

public abstract class BaseFragment extends BaseActionBarFragment {
    private Activity mActivity;

    private TextView mTitleTextView;
    private TextView mTipsTextView;

    private ImageView mPlusButton;
    private ImageView mBackImage;

    private LinearLayout mMenuLayout;

    private PopupWindow mPopupMenu;
    private boolean mNoActionBar;
    private boolean mShowTips;

    /**
     * Default back action hands off to the host activity captured in onAttach; setBackListener can
     * replace it, but the next onResume restores this one.
     */
    private View.OnClickListener mBackListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mActivity.onBackPressed();
        }
    };

    /**
     * Toggles the popup: a tap while it is showing only dismisses it, otherwise it opens over the
     * fragment's root view, centred horizontally.
     */
    private View.OnClickListener mPopMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean hideMenu = hideMenu();
            if (!hideMenu) {
                mPopupMenu.showAtLocation(getView(), Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    };

    /**
     * Default tips action does nothing; subclasses replace it through setTipsOnClickListener.
     */
    private View.OnClickListener mTipsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMenu();
    }

    @Override
    public void onAttach(Context context) {
        // preAttach runs before the bar is built so a subclass can call unAllowedActionBar there;
        // calling it after onAttach comes too late for the inflation done here.
        preAttach();
        super.onAttach(context);
        mActivity = (Activity) context;
        initActionBar();
    }

    /**
     * 初始化Actionbar一些元件.
     */
    private void initActionBar() {
        // 不允許Actionbar時不初始化.
        if (mNoActionBar) {
            return;
        }
        // Also runs from every onResume, so the views are looked up again and the plus button and
        // tips go back to hidden each time.
        View actionbarView = initActionBar(R.layout.actionbar_with_arrow_and_plus);

        mPlusButton = (ImageView) actionbarView.findViewById(R.id.iv_actionbar_plus);
        mTitleTextView = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        mTipsTextView = (TextView) actionbarView.findViewById(R.id.tv_actionbar_tips);
        mBackImage = (ImageView) actionbarView.findViewById(R.id.iv_actionbar_back);
        mBackImage.setOnClickListener(mBackListener);
        setTipsOnClickListener(mTipsListener);
        mPlusButton.setVisibility(View.GONE);
        mTipsTextView.setVisibility(View.INVISIBLE);

        // Registers the plus button with the inherited tracker under the label "Plus" and this
        // fragment's class.
        tracker.addClickTrace(getClass(), mPlusButton, new ChainingCharSequence("Plus") {
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        initActionBar();
        // initActionBar has just hidden the tips again, so the flag set by enableTips brings them
        // back.
        if (mShowTips) {
            mTipsTextView.setVisibility(View.VISIBLE);
        }

        if (!mNoActionBar) {
            // Menu options are dropped on each resume, so subclasses must add them again, for
            // example from hookOnResume, or the popup opens empty.
            mMenuLayout.removeAllViews();
            mBackImage.setVisibility(View.VISIBLE);
            mBackImage.setOnClickListener(mBackListener);
            // The title is reset to the empty string resource; subclasses set their own after
            // this.
            setTitle(R.string.empty);
        }

        hookOnResume();
    }

    protected abstract void hookOnResume();

    /**
     * 初始化popup menu
     */
    private void initMenu() {
        // Built once per fragment instance; mMenuLayout stays null until this runs in onCreate,
        // which is why the menu methods check it.
        if (mPopupMenu == null) {
            View menuView = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_ta_apply_form_record_option_popup_window, null);
            // The popup fills the screen, so a tap anywhere on its root outside an option row
            // closes it.
            menuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupMenu != null && mPopupMenu.isShowing()) {
                        mPopupMenu.dismiss();
                    }
                }
            });
            mPopupMenu = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // 點擊其他地方取消
            mPopupMenu.setOutsideTouchable(true);
            mPopupMenu.setFocusable(true);
            // The empty background drawable, together with the outside-touch and focus settings,
            // lets outside touches and the back key dismiss the popup.
            mPopupMenu.setBackgroundDrawable(new BitmapDrawable());
            mMenuLayout = (LinearLayout) menuView.findViewById(R.id.dropdown_menu);
        }
    }

    /**
     * Returns true only when it actually closed a showing popup, which the toggle listener uses to
     * decide whether to open it instead.
     */
    private boolean hideMenu() {
        if (mPopupMenu != null && mPopupMenu.isShowing()) {
            mPopupMenu.dismiss();
            return true;
        }
        return false;
    }

    protected void addMenuOption(int resId, final View.OnClickListener onClickListener) {
        addMenuOption(resId, onClickListener, Color.BLACK);
    }

    protected void clearMenuOption() {
        if (mMenuLayout == null) {
            return;
        }
        mMenuLayout.removeAllViews();
    }

    /**
     * Does nothing before onCreate. Each call also turns the plus button into the popup trigger
     * with the more icon. Example: two calls add two rows in call order, and the popup shows both.
     */
    protected void addMenuOption(int resId, final View.OnClickListener onClickListener, int textColor) {
        if (mMenuLayout == null) {
            return;
        }
        setPlusAction(R.drawable.button_more_selector, mPopMenuListener);
        TextView menuItem = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_ta_apply_form_record_option, null);
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the caller's listener runs, so a listener that opens
                // a dialog or switches fragment does not leave it on screen.
                hideMenu();
                onClickListener.onClick(v);
            }
        });
        menuItem.setTextColor(textColor);
        // A resId of 0 or less keeps whatever text the row layout defines.
        if (resId > 0) {
            menuItem.setText(resId);
        }
        mMenuLayout.addView(menuItem);
    }

    protected void setPlusAction(int resourceId, View.OnClickListener listener) {
        setPlusImageResource(resourceId);
        setPlusVisibility(View.VISIBLE);
        setPlusOnClickListener(listener);
        // The button is dimmed and disabled while the host shows its full-page network error view.
        setPlusActionClickable(!isShowFullPageErrorNetwork());
    }

    protected void setPlusActionClickable(boolean isClickable) {
        if (mNoActionBar) {
            return;
        }

        if (isClickable) {
            // Alpha 255 is fully opaque; 128, about half transparent, marks the disabled state.
            mPlusButton.setImageAlpha(255);
            mPlusButton.setClickable(true);
        } else {
            mPlusButton.setImageAlpha(128);
            mPlusButton.setClickable(false);
        }
    }


    private boolean isShowFullPageErrorNetwork() {
        FragmentActivity activity = getActivity();
        // Only MainFragmentActivity can report the error view; any other host counts as having no
        // error.
        if (activity instanceof MainFragmentActivity) {
            return ((MainFragmentActivity) activity).isShowingFullPageNetworkErrorView();
        }
        return false;
    }

    public void setPlusVisibility(int visibility) {
        if (mNoActionBar) {
            return;
        }
        mPlusButton.setVisibility(visibility);
    }

    protected void setPlusImageResource(int resourceId) {
        if (mNoActionBar) {
            return;
        }
        mPlusButton.setImageResource(resourceId);
    }

    protected void setBackImage(int resourceId) {
        mBackImage.setImageDrawable(ContextCompat.getDrawable(getContext(), resourceId));
    }

    protected void setPlusOnClickListener(View.OnClickListener listener) {
        if (mNoActionBar) {
            return;
        }
        mPlusButton.setOnClickListener(listener);
    }

    protected void setTipsOnClickListener(View.OnClickListener listener) {
        if (mNoActionBar) {
            return;
        }
        mTipsTextView.setOnClickListener(listener);
    }

    protected void setTitle(String title) {
        if (mNoActionBar) {
            return;
        }
        mTitleTextView.setText(title);
    }

    protected void setTitle(int resourceId) {
        if (mNoActionBar) {
            return;
        }
        mTitleTextView.setText(resourceId);
    }

    protected void setTitle(int resourceId, Object... formatArgs) {
        if (mNoActionBar) {
            return;
        }
        mTitleTextView.setText(getResources().getString(resourceId, formatArgs));
    }

    protected void setBackListener(View.OnClickListener listener) {
        if (mNoActionBar) {
            return;
        }
        mBackImage.setOnClickListener(listener);
    }

    protected void setTips(String tipsText) {
        if (mNoActionBar) {
            return;
        }
        mTipsTextView.setText(tipsText);
    }

    protected void setTips(int resourceId) {
        if (mNoActionBar) {
            return;
        }
        mTipsTextView.setText(resourceId);
    }

    protected void setTips(int resourceId, Object... formatArgs) {
        if (mNoActionBar) {
            return;
        }
        mTipsTextView.setText(getResources().getString(resourceId, formatArgs));
    }

    protected void disablePlus() {
        if (mNoActionBar) {
            return;
        }
        mPlusButton.setVisibility(View.GONE);
    }

    protected void disableBack() {
        if (mNoActionBar) {
            return;
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout around it keeps its
        // place; onResume makes it visible again.
        mBackImage.setVisibility(View.INVISIBLE);
    }

    protected void enableTips() {
        if (mNoActionBar) {
            return;
        }
        // Stored so that onResume can show the tips again after the bar is inflated anew.
        mShowTips = true;
        mTipsTextView.setVisibility(View.VISIBLE);
    }

    protected void disableTips() {
        if (mNoActionBar) {
            return;
        }
        mShowTips = false;
        mTipsTextView.setVisibility(View.INVISIBLE);
    }

    protected void unAllowedActionBar() {
        // Takes effect only if called before onAttach, for example from preAttach; after that
        // every action-bar setter is a no-op.
        mNoActionBar = true;
    }

    protected void preAttach() {
    }

}
