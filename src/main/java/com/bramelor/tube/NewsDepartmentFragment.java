/*
 * Shows the detail screen for one announcement. onCreate reads the BaseNews from the arguments,
 * and onCreateView binds the views and requests the full Announcement. When it arrives, the shared
 * callback fills the screen through setContentView. The announcement's limit, capacity, deadline
 * and enrollment id then decide which registration rows and buttons are visible. Clicks open the
 * registration form, confirm and send a registration delete, open the registration list, or
 * download the attachment. Failures from the shared callback and from the delete request both go
 * to onFailed, which picks a dialog, a toast or back navigation by request code.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.api.APIServiceSupportFactory;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.model.Announcement;
import com.bramelor.tube.model.BaseNews;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.DownloadFileHelper;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class NewsDepartmentFragment extends com.bramelor.tube.BaseFragment implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes the BaseNews under and onCreate reads it back from.
     */
    private static final String KEY_BASE_NEWS = "base_news";

    private View mCapacityContainerView;
    private LinearLayout mLlRegistration;
    private TextView mTvTitle, mTvDate, mTvMessage, mTvDeptName, mTvTotal, mTvLimitDependents,
            mTvCapacity, mTvDeadLine, mTvEntrollmentDate;
    private LinearLayout mLlBottomLine;
    private Button mBtnRegistration, mBtnCancelRegistration, mBtnRegistrationInfo;
    private WebSettings settings;
    /**
     * Copied from the announcement in setContentView. A non-empty value shows the enrollment date
     * and bottom buttons and hides the join button.
     */
    private String entrollmentId;
    /**
     * Null until the announcement request succeeds; onClick and the download callbacks read it
     * directly.
     */
    private Announcement mEntry;
    /**
     * True only when the deadline had not passed at the last setContentView. It is forwarded to
     * RegistrationFormListActivity.start.
     */
    private boolean mIsFixed;
    private BaseNews mBaseNews;
    /**
     * One callback object shared by the announcement request and the non-image attachment
     * download, so its handlers switch on the request code.
     */
    private APICallbacks mAPICallbacks;

    private WebView mWebView;
    private TextView mTextView_ContentFile;
    /**
     * Set when a download goes through the helper, then cleared after it receives the next
     * permission result.
     */
    private DownloadFileHelper.EnhancedDownloadFileHelper mEnhancedDownloadFileHelper;

    /**
     * Puts the BaseNews in the arguments bundle so the fragment can be recreated by the framework
     * with the same item.
     */
    public static NewsDepartmentFragment newInstance(BaseNews baseNews){
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BASE_NEWS, baseNews);
        NewsDepartmentFragment newsDepartmentFragment = new NewsDepartmentFragment();
        newsDepartmentFragment.setArguments(bundle);

        return newsDepartmentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Success and failure are dispatched by request code because this one instance serves
        // several requests.
        mAPICallbacks = new CatchErrorSimpleCallback(this) {
            @Override
            protected void onSuccess(int requestCode, Object Rtn) {
                switch (requestCode){
                    // announcement loaded
                    case APIClient.TASK_GET_ANNOUNCEMENT:
                        mEntry = (Announcement) Rtn;
                        setContentView();
                        NewsDepartmentFragment.this.dismissLoadDialog();
                        break;
                    // attachment download enqueued
                    case APIClient.TASK_GET_FILESTREAM:
                        FragmentActivity activity = NewsDepartmentFragment.this.getActivity();
                        // The download id is handed to the host only when it is a
                        // MainFragmentActivity; otherwise it is dropped, but the load dialog is
                        // still dismissed.
                        if (activity instanceof MainFragmentActivity) {
                            ((MainFragmentActivity) activity).addDownloadId((Long) Rtn, false);
                        }
                        NewsDepartmentFragment.this.dismissLoadDialog();
                        break;
                    default:
                        NewsDepartmentFragment.this.dismissLoadDialog();
                        break;
                }
            }

            @Override
            protected void onFailure(int requestCode, String error) {
                // Failures go through onFailed, which also dismisses the load dialog.
                NewsDepartmentFragment.this.onFailed(requestCode, error);
            }
        };

        Bundle bundle = getArguments();
        // Must run before onCreateView, which uses mBaseNews for the icon, id and type of the
        // request.
        mBaseNews = (BaseNews) bundle.getSerializable(KEY_BASE_NEWS);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_news_department, null, false);

        mCapacityContainerView = view.findViewById(R.id.rl_news_department_capacity);
        mLlRegistration = (LinearLayout) view.findViewById(R.id.ll_news_department_registration);

        mTvTitle = (TextView) view.findViewById(R.id.tv_news_department_title);
        mTvDate = (TextView) view.findViewById(R.id.tv_news_department_date);
        mTvMessage = (TextView) view.findViewById(R.id.tv_news_department_textview);
        mTvDeptName = (TextView) view.findViewById(R.id.tv_news_department_dept_name);

        mTvTotal = (TextView) view.findViewById(R.id.tv_news_department_total);
        mTvLimitDependents = (TextView) view.findViewById(R.id.tv_news_department_limit_dependents);
        mTvCapacity = (TextView) view.findViewById(R.id.tv_news_department_capacity);
        mTvDeadLine = (TextView) view.findViewById(R.id.tv_news_department_deadline);

        mLlBottomLine = (LinearLayout) view.findViewById(R.id.ll_news_department_bottom);
        mBtnRegistration = (Button) view.findViewById(R.id.btn_news_department_join);
        mBtnCancelRegistration = (Button) view.findViewById(R.id.btn_department_cancel_registration);
        mBtnRegistrationInfo = (Button) view.findViewById(R.id.btn_department_registration_info);
        mTvEntrollmentDate = (TextView) view.findViewById(R.id.tv_news_department_enrollment_date);
        mTextView_ContentFile = (TextView) view.findViewById(R.id.TextView_Content_file) ;

        // mBtnRegistration gets its listener later, in setContentView, and only while the deadline
        // is still open.
        mBtnCancelRegistration.setOnClickListener(this);
        mBtnRegistrationInfo.setOnClickListener(this);
        mTextView_ContentFile.setOnClickListener(this);
        // Lets links in the HTML content set in setContentView respond to taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_news_department_icon);
        imageView.setImageResource(UIHelper.BaseNewsHelper.getType(mBaseNews).getItemIconResourceID());

        // Stays up until the callback's onSuccess or onFailed dismisses it.
        showLoadDialog();
        APIClient.getInstance().getAnnouncement(getActivity(), mBaseNews.getId(), mBaseNews.getType(), mAPICallbacks);
        return view;
    }


    @Override
    protected void hookOnResume() {

        // The title and icon both come from the news type, so they always match.
        setTitle(UIHelper.BaseNewsHelper.getType(mBaseNews).getTitleResourceID());
        GA.INSTANCE.view("NewsDepartmentFragment","NewsDepartmentFragment");
    }

    /**
     * Fills the views from mEntry. Every registration view is first reset to a default visibility,
     * and the branches below only override those defaults.
     */
    private void setContentView() {
        mTvTitle.setText(mEntry.getTitle());
        mTvDate.setText(mEntry.getDate());
        mTvDeptName.setText(mEntry.getDisplayCreateName());
        // "&nbsp;" is replaced in the raw HTML before parsing, so the text view gets a plain
        // space.
        mTvMessage.setText(Html.fromHtml(mEntry.getContent().replace("&nbsp;", " "), Html.FROM_HTML_MODE_LEGACY));

        // show the attachment name and its size in KB
        if (mEntry.getFileName() != null)
        {
            // The size is shown in KB with two decimals: 2048 bytes gives 2048/1024f = 2.0, so
            // "report.pdf" becomes "report.pdf(2.00KB)". String.format uses the default locale, so
            // the decimal separator can vary.
            mTextView_ContentFile.setText(mEntry.getFileName() + "(" +
                    String.format("%.2f",mEntry.getSize_Byte()/1024f)+ "KB)");
        }
        // These defaults apply when the announcement takes no registration; in that case the block
        // below is skipped entirely.
        this.mLlRegistration.setVisibility(View.GONE);
        this.mCapacityContainerView.setVisibility(View.VISIBLE);
        this.mBtnRegistration.setVisibility(View.VISIBLE);
        this.mTvEntrollmentDate.setVisibility(View.GONE);
        this.mLlBottomLine.setVisibility(View.GONE);
        if (this.mEntry.isRegistration()) {
            this.mLlRegistration.setVisibility(View.VISIBLE);
            int limit = this.mEntry.getLimit();
            Object[] params;
            // A limit of zero or less means unlimited. For example, limit 30 shows "30" through
            // SH_Person, while limit 0 shows the unlimited text and hides the capacity row.
            if (limit > 0) {

                params = new Object[] {
                        limit + ""
                };
                this.mTvTotal.setText(getString(R.string.SH_Person, params));
            } else {
                this.mTvTotal.setText(R.string.FD_UnlimitedRegistration);
                this.mCapacityContainerView.setVisibility(View.GONE);
            }

            // Negative capacity is clamped to zero, so -3 is displayed as "0".
            params = new Object[] {
                    Math.max(0, this.mEntry.getCapacity()) + ""
            };
            this.mTvCapacity.setText(getString(R.string.SH_Person, params));

            long now = Calendar.getInstance().getTimeInMillis();
            long deadline = this.mEntry.getDeadlineInMillisecond();
            // Compares the device clock with the deadline in milliseconds. Once the deadline has
            // passed, the join button is hidden and mIsFixed is false.
            if(now > deadline) {

                this.mTvDeadLine.setText(R.string.FD_RegistrationClosed);
                this.mTvDeadLine.setTextColor(getActivity().getResources().getColor(R.color.deadline));
                this.mIsFixed = false;
                this.mBtnRegistration.setVisibility(View.GONE);

            } else {

                this.mTvDeadLine.setText(this.mEntry.getDeadLine());
                this.mIsFixed = true;
                this.mBtnRegistration.setOnClickListener(this);

            }

            this.mTvLimitDependents.setText(getString(R.string.SH_Person, new Object[]{this.mEntry.getLimitDependents() + ""}));
            // The capacity row is also hidden when dependents cannot register, even when the limit
            // is positive.
            if (!this.mEntry.isDependentsRegistration())
                this.mCapacityContainerView.setVisibility(View.GONE);

            this.entrollmentId = this.mEntry.getEnrollmentId();
            // TextUtils.isEmpty treats both null and "" as no enrollment.
            if (!TextUtils.isEmpty(this.entrollmentId)) {
                this.mTvEntrollmentDate.setVisibility(View.VISIBLE);
                this.mLlBottomLine.setVisibility(View.VISIBLE);
                this.mBtnRegistration.setVisibility(View.GONE);
                this.mTvEntrollmentDate.setText(getString(R.string.FD_RegistrationCompleted, new Object[] { this.mEntry.getRegisterDate(), this.mEntry.getRegisterNumber() + "" }));
            }
        }
    }


        @Override
    public void onClick(View view) {
        // View.equals is identity here, so each branch matches exactly one of the bound views.
        if (view.equals(mBtnRegistration)) {

            GA.INSTANCE.click("NewsDepartmentFragment_BtnRegistration_click");
            // Continues only when the offline check returns false; the same helper makes
            // deleteRegistration return early when it returns true.
            if (!Utils.showNetworkFailedToastIfOffline(getActivity())){
                switchToRegistrationFromWithData();
            }
        }
        else if (view.equals(mBtnCancelRegistration)) {
            GA.INSTANCE.click("NewsDepartmentFragment_CancelBtnRegistration_click");
            // The delete request is sent only from the dialog's callback, not directly from the
            // button.
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GA.INSTANCE.click("NewsDepartmentFragment_BtnDeleteRegistration_click");
                    deleteRegistration(mEntry);
                }
            };
            Utils.showDialog(getActivity(), R.string.SH_Confirm, R.string.SH_ConfirmCancel, onClickListener);
        }
        else if (view.equals(mBtnRegistrationInfo)) {
            GA.INSTANCE.click("NewsDepartmentFragment_GotoRegInfo_click");
            // Passes mIsFixed so the list screen gets whether the deadline was still open.
            RegistrationFormListActivity.start(this, mEntry, mIsFixed);
        }
        else if (view.equals(mTextView_ContentFile)) {
            GA.INSTANCE.click("NewsDepartmentFragment_BtnDownloadAttachment_click");

            // Extracts the extension after the last dot. "notes.pdf" has its dot at 5 and gives
            // "pdf". A name starting with the dot, such as ".pdf", gives lastDot 0, and a null
            // name also gives 0; both yield "" and go to the default branch.
            int lastDot = mEntry.getFileName() == null ? 0 : mEntry.getFileName().lastIndexOf('.');
            final String ext = lastDot > 0 ? mEntry.getFileName().substring(lastDot + 1) : "";

           // Created for every attachment click but shown only in the image/PDF branch.
           final ProgressDialog progress=DialogUtils.newProgressDialog(getContext(), "", false);
             // The comparison is case-sensitive, so "PDF" or "JPG" fall to the default helper
             // download.
             switch (ext){
                 // images and PDFs are saved to the app's files directory
                 case "pdf":
                 case "png":
                 case "jpg":
                 case "jpeg":
                 progress.show();
                 APIServiceSupportFactory.createFromTubeUrl(getContext()).downloadAttachment(mEntry.getUrl()).enqueue(new Callback<ResponseBody>() {
                     @Override
                     public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                         // The context comes from the dialog, and the file is saved under that
                         // context's files directory using the announcement's file name.
                         File baseDir = progress.getContext().getFilesDir();
                         File outputFile = new File(baseDir, mEntry.getFileName());
                         boolean opened = false;
                         try {
                             // Resolves the canonical path to keep the file inside baseDir. A name
                             // such as "../x.pdf" resolves outside it and throws before anything
                             // is written.
                             if (!outputFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                                 throw new IOException("Invalid file name: " + mEntry.getFileName());
                             }
                             // A non-2xx status or missing body fails before any file is opened.
                             if (!response.isSuccessful() || response.body() == null) {
                                 throw new IOException("Download failed: " + response.code());
                             }
                             // Set just before the stream opens, so the catch deletes only a file
                             // this attempt may have created or partly written. Failures in the
                             // checks above leave an existing file untouched.
                             opened = true;
                             try (FileOutputStream outputStrem= new FileOutputStream(outputFile);
                                  InputStream in= response.body().byteStream()) {
                                 // Copies 4096 bytes at a time; try-with-resources closes both
                                 // streams even when the copy throws.
                                 byte[] buffer=new byte[4096];
                                 int size;

                                 while ((size=in.read(buffer))!=-1){
                                     outputStrem.write(buffer,0,size);
                                 }
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                             if (opened) {
                                 outputFile.delete();
                             }
                             Toast.makeText(progress.getContext(), R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show();
                         }
                         // Runs after both a successful write and a caught failure.
                         progress.dismiss();
                     }
                     @Override
                     public void onFailure(Call<ResponseBody> call, Throwable t) {
                         // A transport failure only closes the dialog; the download-failed toast
                         // is shown only for errors caught in onResponse.
                         progress.dismiss();
                     }
                 });
                 break;
                 default:
                     // Other types use the helper with the shared callback, whose success arrives
                     // as TASK_GET_FILESTREAM with a download id. The helper is kept so permission
                     // results can reach it.
                     mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.downloadWithTube(this,
                             mEntry.getUrl(), mEntry.getFileName(), mAPICallbacks);

             }

        }
    }

    /**
     * Deletes the registration for the given announcement by AnnouncementId and returns to the
     * previous screen on success. On failure it reports through onFailed with the delete request
     * code.
     */
    private void deleteRegistration(Announcement discuss)
    {
        if (Utils.showNetworkFailedToastIfOffline(getActivity())) {
            return;
        }
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("AnnouncementId", discuss.getAnnouncementId());
        SimpleAPIClient.getInstance().delete(getContext(), Announcement.AnnouncementDependents.class,
                new APICallbackFactory.EmptyRequestCallback(NewsDepartmentFragment.this) {
                    @Override
                    protected void onSuccess(SimpleAPIClient.EmptyResponse response) {
                        NewsDepartmentFragment.this.dismissLoadDialog();
                // After a successful delete, the screen is left by the same back action the user
                // would trigger.
                NewsDepartmentFragment.this.getActivity().onBackPressed();
                    }

                    @Override
                    protected void onFailure(String error)
                    {
                        NewsDepartmentFragment.this.dismissLoadDialog();
                        // 18: delete registration request
                        NewsDepartmentFragment.this.onFailed(APIClient.TASK_DELETE_REGISTRATION, error);
                    }
                }, params);
    }

    /**
     * Dismisses the load dialog first, so each failure path closes it even when the caller already
     * did.
     */
    private void onFailed(int requestCode, String error) {
        dismissLoadDialog();
        switch (requestCode){
            // announcement request
            case APIClient.TASK_GET_ANNOUNCEMENT:
                // A failed announcement load leaves nothing to show, so confirming the message
                // dialog goes back.
                DialogUtils.showMessageDialog(getContext(), "", error, R.string.SH_Confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        NewsDepartmentFragment.this.getActivity().onBackPressed();
                    }
                });
                break;
            // delete registration request
            case APIClient.TASK_DELETE_REGISTRATION:
                // A failed delete also leaves the screen, with no message.
                getActivity().onBackPressed();
                break;
            // attachment download request
            case APIClient.TASK_GET_FILESTREAM:
                Toast.makeText(getActivity(), R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded once and then cleared, so later permission results are ignored until a new
        // helper download starts.
        if (mEnhancedDownloadFileHelper != null) {
            mEnhancedDownloadFileHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            mEnhancedDownloadFileHelper = null;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19: registration confirmation
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
           // After a confirmed result, this follows the same path as pressing the join button.
           switchToRegistrationFromWithData();
        }
    }

    /**
     * Replaces this screen with the registration form built from the loaded mEntry through the
     * host activity's switchFragment.
     */
    private void switchToRegistrationFromWithData(){
        ((MainFragmentActivity)getActivity()).switchFragment(NewsDepartmentRegistrationFragment.newInstance(mEntry));
    }
}
