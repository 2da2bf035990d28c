/*
 * Screen for creating an assignment: the user enters a title and description, picks an assignee
 * and a deadline date and time, and sends the form to the server. The assignee can come from the
 * arguments set by newInstance, or later as a fragment result under REQUEST_KEY_ADD_EMPLOYEE after
 * the assignee row opens SearchAssigneeFragment. The date and time pickers both write into one
 * shared Calendar in the company time zone, which onClick formats for the request. A flag ignores
 * further Send taps while a post is in flight, and on success the target fragment is sent
 * RESULT_OK before the screen goes back.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.model.Assignment;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.model.PanelIcon;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public class AddAssignmentFragment extends BaseFragment implements View.OnClickListener {

    private static final int ADD_ASSIGNMENT_EMPLOYEE = 1;

    /**
     * Argument keys: ACTION_KEY holds whether the screen was opened from search, and TARGET_KEY
     * holds a preselected Employee.
     */
    private static final String ACTION_KEY = "action";
    private static final String TARGET_KEY = "target";

    private EditText mEtTitle;
    private RelativeLayout mRlAssignee;
    private RelativeLayout mRldate;
    private EditText mEtDescription;
    private Button mBtnSend;
    private Button mBtnCancel;
    private TextView mTvTime;
    private TextView mTvDate;
    private TextView mTvAssignee;

    /**
     * Stays null until set from the arguments or the fragment result; a null assignee is sent with
     * an empty id.
     */
    private Employee mAssigneeEmployee;

    /**
     * Holds the deadline, starting at the current instant. Each picker sets only its own fields,
     * so picking the date keeps the chosen time and the reverse.
     */
    private Calendar mSelectedCalendar;
    /**
     * True from the moment a post starts until one of its callbacks runs, so repeated Send taps
     * are ignored.
     */
    private boolean mIsPostAssignmentRunning = false;
    private boolean mFromSearch = false;
    /**
     * Both pickers are built on first use from the calendar's values at that moment and then
     * reused.
     */
    private DateTimePickerDialog mDatePickerDialog;
    private DateTimePickerDialog mTimePickerDialog;

    /**
     * Sets an empty Bundle so onCreate can read the arguments; containsKey(TARGET_KEY) is then
     * false and no assignee is preset.
     */
    public static Fragment newInstance() {
        Bundle arg = new Bundle();

        Fragment fragment = new AddAssignmentFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    public static Fragment newInstance(Employee employee, boolean isFromSearch) {
        Bundle arg = new Bundle();
        arg.putSerializable(TARGET_KEY, employee);
        arg.putBoolean(ACTION_KEY, isFromSearch);
        Fragment fragment = new AddAssignmentFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments being set, as both factory methods do.
        if (getArguments().containsKey(TARGET_KEY)) {
            Serializable serializable = getArguments().getSerializable(TARGET_KEY);
            mFromSearch = getArguments().getBoolean(ACTION_KEY);
            // Any value that is not an Employee leaves the assignee null.
            if (serializable != null && serializable instanceof Employee) mAssigneeEmployee = (Employee) serializable;
        }
        mSelectedCalendar = Calendar.getInstance();
        // The zone ID is "GMT" followed by TubeApp.companyTimeZone, so a value of "+08:00" gives
        // "GMT+08:00". TimeZone falls back to GMT for an ID it cannot parse.
        mSelectedCalendar.setTimeZone(TimeZone.getTimeZone("GMT" + TubeApp.companyTimeZone));

        // Uses this fragment as the lifecycle owner, so results arrive only while it is started
        // and after mTvAssignee exists. A null employee clears the text, and checkForm then blocks
        // sending.
        getParentFragmentManager().setFragmentResultListener("REQUEST_KEY_ADD_EMPLOYEE", this, (requestKey, bundle) -> {
            mAssigneeEmployee = (Employee) bundle.getSerializable("key_assignee_employee");
            mTvAssignee.setText(mAssigneeEmployee != null ? mAssigneeEmployee.getEmployeeName() : "");
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_assignment, null, false);

        mEtTitle = view.findViewById(R.id.et_add_assignment_title);
        mRlAssignee = view.findViewById(R.id.rl_add_assignment_assignee);
        mTvAssignee = view.findViewById(R.id.tv_add_assignment_assignee);
        mRldate = view.findViewById(R.id.rl_add_assignment_date);
        mTvTime = view.findViewById(R.id.tv_add_assignemnt_time);
        mTvDate = view.findViewById(R.id.tv_add_assignemnt_date);
        mEtDescription = view.findViewById(R.id.et_add_assignment_description);
        mBtnSend = view.findViewById(R.id.btn_add_assignment_right);
        mBtnCancel = view.findViewById(R.id.btn_add_assignment_left);

        mBtnSend.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        mRlAssignee.setOnClickListener(this);
        mRldate.setOnClickListener(this);
        // Time is opened from its text view alone, while the whole date row opens the date picker.
        mTvTime.setOnClickListener(this);

        // Shows a preset assignee when the view is recreated; a later fragment result overwrites
        // it.
        if (mAssigneeEmployee != null) {
            mTvAssignee.setText(mAssigneeEmployee.getEmployeeName());
        }

        tracker.addClickTrace(getClass(), mBtnSend, mBtnSend.getText());
        tracker.addClickTrace(getClass(), mBtnCancel, mBtnCancel.getText());

        return view;
    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.FD_AddDesignatedWork);
        GA.INSTANCE.view("AddAssignmentFragment", "AddAssignmentFragment");
    }

    @Override public PanelIcon getBottomPanelIndex() {
        // When opened from search, the SEARCH panel is marked; otherwise the base class decides.
        return mFromSearch ? PanelIcon.SEARCH : super.getBottomPanelIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideSoftKeyboard(getActivity(), mEtDescription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Opens the assignee search; the choice comes back through the result listener registered
        // in onCreate.
        if (view.equals(mRlAssignee)) {
            GA.INSTANCE.click("AddAssignFragment_Assignee_click");
            SearchAssigneeFragment searchAssigneeFragment = new SearchAssigneeFragment();
            ((MainFragmentActivity) getActivity()).switchFragment(searchAssigneeFragment);
        } else if (view.equals(mRldate)) {
            GA.INSTANCE.click("AddAssignFragment_Datepicker_click");
            showDatePickerDialog();
        } else if (view.equals(mTvTime)) {
            GA.INSTANCE.click("AddAssignFragment_Timepicker_click");
            showTimePickerDialog();
        } else if (view.equals(mBtnCancel)) {
            GA.INSTANCE.click("AddAssignFragment_Cancel_click");
            getActivity().onBackPressed();
        } else if (view.equals(mBtnSend)) {
            GA.INSTANCE.click("AddAssignFragment_BtnSend_click");
            // checkForm runs before the in-flight check, so a tap during a post can still toast
            // about an empty field.
            if (!checkForm() || mIsPostAssignmentRunning) {
                return;
            }
            if (Utils.showNetworkFailedToastIfOffline(getActivity())) {
                return;
            }
            // The id falls back to an empty string when no assignee is set.
            String assigneeId = mAssigneeEmployee == null ? "" : mAssigneeEmployee.getEmployeeId();
            // Passes "+00:00" where setDate and setTime pass TubeApp.companyTimeZone, so the same
            // instant is formatted for a zero offset when sent and in company time when shown.
            String date = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH, mSelectedCalendar.getTime(), "+00:00");
            String taskTitle = mEtTitle.getEditableText().toString();
            String reason = mEtDescription.getEditableText().toString();
            SimpleAPIClient client = SimpleAPIClient.getInstance();
            Assignment.FromMeAssignment assignment = new Assignment.FromMeAssignment(taskTitle, reason, date, assigneeId);
            showLoadDialog();
            // Set before the request starts; each of the three callbacks clears it so Send works
            // again.
            mIsPostAssignmentRunning = true;
            client.post(getContext(), assignment, Arrays.asList("AssignmentTask"), new CatchErrorRequestCallback<SimpleAPIClient.EmptyResponse>(this) {
                @Override
                protected void onSuccess(SimpleAPIClient.EmptyResponse response) {
                    dismissLoadDialog();
                    mIsPostAssignmentRunning = false;
                    Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SuccessfullySubmitted, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The target fragment is optional; when one is present it gets
                            // RESULT_OK with no data before this screen is popped.
                            if(getTargetFragment() != null) {
                                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                            }
                            getActivity().onBackPressed();
                        }
                    });
                }

                @Override
                protected void onFailure(String message) {
                    // Only closes the loader and re-enables sending; the form keeps what the user
                    // typed so it can be resent.
                    dismissLoadDialog();
                    mIsPostAssignmentRunning = false;
                }

                @Override
                protected void onNetworkFailed() {
                    // Re-enables sending after a network failure.
                    mIsPostAssignmentRunning = false;
                }
            });
        }
    }

    private void showDatePickerDialog() {
        if (mDatePickerDialog == null) {
            mDatePickerDialog = DialogUtils.newDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // The picker's month is zero-based, which matches Calendar.MONTH, so it is
                    // stored unchanged.
                    mSelectedCalendar.set(Calendar.YEAR, year);
                    mSelectedCalendar.set(Calendar.MONTH, month);
                    mSelectedCalendar.set(Calendar.DAY_OF_MONTH, day);
                    setDate();
                }
            }, mSelectedCalendar.get(Calendar.YEAR), mSelectedCalendar.get(Calendar.MONTH), mSelectedCalendar.get(Calendar.DAY_OF_MONTH));
        }
        mDatePickerDialog.show();
    }

    private void showTimePickerDialog() {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = DialogUtils.newTimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    // Seconds and milliseconds left from the creation instant stay in the calendar
                    // and go into the sent date.
                    mSelectedCalendar.set(Calendar.MINUTE, minute);
                    mSelectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    setTime();
                }
            }, mSelectedCalendar.get(Calendar.HOUR_OF_DAY), mSelectedCalendar.get(Calendar.MINUTE), true);
        }
        mTimePickerDialog.show();
    }

    private boolean checkForm() {
        // Fields are checked in on-screen order and the chain stops at the first empty one, so at
        // most one toast shows; date and time share the deadline message.
        return  checkContentValid(mEtTitle, R.string.SH_PlsEnterTitle) &&
                checkContentValid(mTvAssignee, R.string.FD_PlsSelectDesignator) &&
                checkContentValid(mTvDate, R.string.SH_PlsAssignDeadline) &&
                checkContentValid(mTvTime, R.string.SH_PlsAssignDeadline) &&
                checkContentValid(mEtDescription, R.string.SH_PlsFillDesc);
    }

    private boolean checkContentValid(@NonNull TextView textView, int errorMsgContent) {
        // TextUtils.isEmpty treats null and zero-length text as empty, so whitespace-only input
        // still passes.
        if (TextUtils.isEmpty(textView.getText())) {
            Toast.makeText(getActivity(), errorMsgContent, Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    private void setTime() {
        // Shows the picked time in the company zone, the same zone the calendar was set to in
        // onCreate.
        mTvTime.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, mSelectedCalendar.getTime(), TubeApp.companyTimeZone));
    }

    private void setDate() {
        mTvDate.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, mSelectedCalendar.getTime(), TubeApp.companyTimeZone));
    }
}
