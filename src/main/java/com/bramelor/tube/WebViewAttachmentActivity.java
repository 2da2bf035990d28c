/*
 * Hosts either a camera fragment or a gallery attachment-selector fragment, chosen by the
 * "SELECTOR" extra. Whatever Intent the shown fragment sends through OnDataSuccess becomes this
 * activity's RESULT_OK result, and the activity finishes. The "fileName" extra is passed to the
 * camera fragment. Any other selector value finishes at once with no result set. onActivityResult
 * also forwards RESULT_OK data for REQUEST_FILE_CHOOSE.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.LanguageManager;
import com.bramelor.tube.view.BaseCameraFragment;

public class WebViewAttachmentActivity extends AppCompatActivity {


    public static final int REQUEST_FILE_CHOOSE = 102;
    public static final int SELECTOR_TYPE_CAMERA = 0;
    public static final int SELECTOR_TYPE_GALLERY = 1;
    public static final int SELECTOR_TYPE_ALL = 2;


    private int mSelectorType = -1;
    /**
     * Replaced in onCreate by the "fileName" extra, which is null when the extra is absent.
     */
    private String mFileName = "temp.jpg";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view_attachment);



        // The camera is used when the "SELECTOR" extra is missing.
        mSelectorType = getIntent().getIntExtra("SELECTOR", SELECTOR_TYPE_CAMERA);
        mFileName = getIntent().getStringExtra("fileName");
        doSelector(mSelectorType, mFileName);
    }

    private void doSelector(int selectorType, String fileName){
        if (selectorType == SELECTOR_TYPE_CAMERA) {
            // Of this listener's methods, only OnDataSuccess acts: it hands the camera fragment's
            // Intent back as the result and closes the activity.
            showFragment(BaseCameraFragment.getInstance(fileName, new BaseCameraFragment.OnSelectedListener(){

                @Override
                public void OnSelected(ImageFileModel selectedPhoto) {

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }

                @Override
                public void OnDataSuccess(Intent intent){
                    Logger.i("TEST", "openCamera OnDataSuccess");
                    setResult(Activity.RESULT_OK, intent);
                    finish();


                }



            }));
        } else if (selectorType == SELECTOR_TYPE_GALLERY) {

            // The gallery listener likewise acts only in OnDataSuccess, returning the selector's
            // Intent.
            showFragment(AttachmentSelectorFragment.getInstance(new AttachmentSelectorFragment.OnSelectedListener() {

                @Override
                public void OnDataSuccess(Intent intent) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void OnSelected(ImageFileModel Model) {

                }

            }));


        } else {
            // Any other value, SELECTOR_TYPE_ALL included, finishes without calling setResult, so
            // the caller receives RESULT_CANCELED.
            finish();
        }

    }

    public void showFragment(Fragment fragment) {
        // No transaction is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace keeps a single fragment in the container, tagged with its simple class name.
        transaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the current language's locale, so resources load in the
        // chosen language.
        super.attachBaseContext(TubeApp.LanguageContextWrapper.wrap(newBase, LanguageManager.getInstance().getCurrentLanguage().getLocale()));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_FILE_CHOOSE is handled, and only RESULT_OK finishes. Any other result
        // leaves the activity open.
        switch (requestCode) {
            case REQUEST_FILE_CHOOSE:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        GA.INSTANCE.view("WebViewAttachmentActivity", "WebViewAttachmentActivity");
    }
}
