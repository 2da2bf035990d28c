/*
 * Lets the user enter an employee number, fetch that employee's punch photo record, and open the
 * edit screen for it. The authorization list starts from the navigation argument's default item
 * type. hookOnResume replaces it, along with the title, whenever arguments are present. The
 * confirm listener reads the field, shows a loading dialog and sends a GET request. Each callback
 * branch dismisses the dialog: success switches to EditPunchPhotoFragment with the same
 * authorizations, and failure shows the returned message. The demo image is chosen on each view
 * creation from the current language code.
 */
package com.bramelor.tube;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.model.PunchPhoto;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.LanguageManager;
import com.bramelor.tube.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 依員工編號查詢打卡照片的Fragment
 */
public class SearchPunchPhotoFragment extends BaseFragment {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_AUTH = "key_auth";


    private View            mSearchPunchPhotoConfirmView;
    private EditText        mEmployeeNumberEditText;
    private ImageView       imgDemo;
    /**
     * Set from the navigation item type on each resume, then passed to the API call and on to the
     * edit screen. Without arguments it keeps the navigation argument's default item type.
     */
    private List<String> authList = Arrays.asList(new SearchPunchPhotoFragmentArgs().getItemType().getAuthorization());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_punch_photo, container, false);
        mEmployeeNumberEditText = view.findViewById(R.id.search_punch_photo_employee_number);
        mEmployeeNumberEditText.setOnFocusChangeListener(createEmployeeNumberEditTextOnFocusChangeListener());
        mSearchPunchPhotoConfirmView = view.findViewById(R.id.search_punch_photo_confirm_button);
        mSearchPunchPhotoConfirmView.setOnClickListener(createSearchPunchPhotoButtonOnClickListener());


        imgDemo = view.findViewById(R.id.imgDemo);

        // The code is lower-cased before each comparison, so "ZH-TW" becomes "zh-tw" and gets
        // punch_demo_tw. Any code not listed, such as "ja", falls through to the English image.
        if(LanguageManager.getInstance().getCurrentLanguage().getCode().toLowerCase().equals("zh-tw")){
            imgDemo.setImageResource(R.mipmap.punch_demo_tw);
        }else if(LanguageManager.getInstance().getCurrentLanguage().getCode().toLowerCase().equals("zh-cn")){
            imgDemo.setImageResource(R.mipmap.punch_demo_cn);
        }else if(LanguageManager.getInstance().getCurrentLanguage().getCode().toLowerCase().equals("vi")){
            imgDemo.setImageResource(R.mipmap.punch_demo_vn);
        }else{
            imgDemo.setImageResource(R.mipmap.punch_demo_en);
        }

        return view;
    }

    @Override
    protected void hookOnResume() {
        Bundle arguments = getArguments();
        // This title is only a fallback for when the fragment has no arguments. Otherwise both the
        // title and authList come from the item type.
        String titleStr = getString(R.string.PT_ManagingCheckInPicture);
        if (arguments != null) {
            SearchPunchPhotoFragmentArgs args = SearchPunchPhotoFragmentArgs.fromBundle(arguments);
            HomeGridItemType itemType = args.getItemType();
            titleStr = getString(itemType.getTitleResId());
            // Refreshed on every resume, so the next search and the edit screen it opens use the
            // current item type's authorizations.
            authList = Arrays.asList(itemType.getAuthorization());
        }
        setTitle(titleStr);
        disablePlus();
        GA.INSTANCE.view("SearchPunchPhotoFragment", "SearchPunchPhotoFragment");
    }

    @Override
    protected NetworkStatus getNetworkStatus() {
        return new NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE,
                                 NetworkStatus.RefreshFragment.PUNCH_PHOTO);
    }

    private View.OnFocusChangeListener createEmployeeNumberEditTextOnFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is hidden only when focus leaves the field, not when it arrives.
                if (!hasFocus) {
                    Utils.hideSoftKeyboard(getContext(), v);
                }
            }
        };
    }

    private View.OnClickListener createSearchPunchPhotoButtonOnClickListener() {
        return new View.OnClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {
                String employeeNumber = mEmployeeNumberEditText.getText().toString();
                // An empty field returns before any dialog or request. Whitespace such as " " is
                // not empty and is sent as typed.
                if (TextUtils.isEmpty(employeeNumber)) {
                    return;
                }

                // The dialog is shown before the request, and each of the three callbacks below
                // dismisses it. A new branch must do the same or the dialog stays up.
                showLoadDialog();

                Map<String, String> parameters = new HashMap<>();
                parameters.put("employeeNumber", mEmployeeNumberEditText.getText().toString());
                // authList is passed as the authorizations for this request. The same list is
                // handed on to the edit screen on success.
                SimpleAPIClient.getInstance().get(getContext(),
                                                  PunchPhoto.class,
                                                  authList,
                                                  parameters,
                                                  new CatchErrorRequestCallback<PunchPhoto>(SearchPunchPhotoFragment.this) {
                    @Override
                    protected void onSuccess(PunchPhoto punchPhoto) {
                        // The dialog is dismissed before switching. The cast that follows requires
                        // the host activity to be a MainFragmentActivity.
                        dismissLoadDialog();

                        ((MainFragmentActivity)getActivity()).switchFragment(EditPunchPhotoFragment.newInstance(punchPhoto, authList.toArray(new String[authList.size()])));
                    }

                    @Override
                    protected void onFailure(String alertMessage) {
                        dismissLoadDialog();
                        // The alert text comes from the callback, and the dialog is shown with no
                        // listener.
                        DialogUtils.showMessageOnlyDialog(getContext(), alertMessage, null);
                    }

                    @Override
                    protected void onNetworkFailed() {
                        // On network failure only the loading dialog is closed here; no message is
                        // shown by this method.
                        dismissLoadDialog();
                    }
                });
            }
        };
    }
}
