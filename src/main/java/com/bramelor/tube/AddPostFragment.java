/*
 * Lets the user write a note to one or more employees and post it to the server. Recipients come
 * from the factory arguments (a single employee) or from a fragment result keyed
 * "REQUEST_KEY_ADD_EMPLOYEE". Both paths fill mAssigneeEmployees, and the target label shows those
 * names joined by an ideographic comma. Send validates the form, checks connectivity, then posts
 * through SimpleAPIClient, while mIsPostNoteRunning blocks repeat submissions until a callback
 * clears it. On success a confirmation dialog notifies any target fragment and goes back.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.model.PanelIcon;
import com.bramelor.tube.model.PostNote;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddPostFragment extends BaseFragment implements View.OnClickListener {
    private static final int ADD_ASSIGNEE_EMPLOYEE = 1;
    private final static String ACTION_KEY = "action";
    private static final String TARGET_KEY = "target";
    private TextView mTvDate, mTvAddPostTarget;
    private RelativeLayout mRlAddPostTarget;
    private EditText mEtMessage;
    private Button mBtnCancel, mBtnSend;
    private ArrayList<Employee> mAssigneeEmployees;
    /**
     * Set to true just before savePostNote and cleared in each of its callbacks; while it is true,
     * Send taps do nothing.
     */
    private boolean mIsPostNoteRunning;
    /**
     * When true, getBottomPanelIndex returns SEARCH instead of the inherited panel icon.
     */
    private boolean mFromSearch = false;

    public static AddPostFragment newInstance() {
        Bundle args = new Bundle();
        AddPostFragment fragment = new AddPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the employee and the flag in the arguments, and onCreate reads them back; the
     * no-argument factory leaves the bundle empty.
     */
    public static Fragment newInstance(Employee employee, boolean fromSearch) {
        Bundle args = new Bundle();
        args.putSerializable(TARGET_KEY, employee);
        args.putBoolean(ACTION_KEY, fromSearch);

        AddPostFragment fragment = new AddPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAssigneeEmployees = new ArrayList<>();
        // Arguments must already be set, as both factories do, because getArguments() is
        // dereferenced without a null check.
        if (getArguments().containsKey(TARGET_KEY)) {
            Serializable s = getArguments().getSerializable(TARGET_KEY);
            mFromSearch = getArguments().getBoolean(ACTION_KEY);
            // A missing value or one that is not an Employee gives null, and then no assignee is
            // preselected.
            Employee employee = s != null && s instanceof Employee ? (Employee) s : null;

            if (employee != null) {
                // A real employee forces mFromSearch to true whatever flag was passed, so the flag
                // only counts when the employee is null.
                mFromSearch = true;
                mAssigneeEmployees.add(employee);
            }
        }
        // Registered with this fragment as lifecycle owner, so results arrive only while it is at
        // least started. Each result replaces the whole list rather than adding to it; choosing A
        // and B sets the label to "A、B".
        getParentFragmentManager().setFragmentResultListener(
                "REQUEST_KEY_ADD_EMPLOYEE",
                this,
                (requestKey, bundle) -> {
                    mAssigneeEmployees.clear();
                    mAssigneeEmployees.addAll((List<Employee>) bundle.getSerializable("key_assignee_employee"));
                    List<String> nameList = new ArrayList<>();
                    for (Employee employee : mAssigneeEmployees) {
                        nameList.add(employee.getEmployeeName());
                    }
                    mTvAddPostTarget.setText(TextUtils.join("\u3001", nameList));
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root view gets no layout params from the container.
        View view = inflater.inflate(R.layout.fragment_add_post, null);
        mTvDate = (TextView) view.findViewById(R.id.tv_add_post_date);
        mTvAddPostTarget = (TextView) view.findViewById(R.id.tv_add_post_target);
        mTvDate.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, Calendar.getInstance().getTime(), TubeApp.companyTimeZone));

        mRlAddPostTarget = (RelativeLayout) view.findViewById(R.id.rl_add_post_target);
        mEtMessage = (EditText) view.findViewById(R.id.et_add_post_message);
        mBtnCancel = (Button) view.findViewById(R.id.btn_add_post_left);
        mBtnSend = (Button) view.findViewById(R.id.btn_add_post_right);

        // bind onClick event
        mRlAddPostTarget.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);

        // Rebuilds the label from the current list, so a preselected employee or an earlier pick
        // appears again when the view is recreated.
        List<String> nameList = new ArrayList<>();
        for (Employee employee : mAssigneeEmployees) {
            nameList.add(employee.getEmployeeName());
        }
        mTvAddPostTarget.setText(TextUtils.join("\u3001", nameList));

        // tracker comes from BaseFragment and records clicks on both buttons, labelled with their
        // current text.
        tracker.addClickTrace(getClass(), mBtnSend, mBtnSend.getText());
        tracker.addClickTrace(getClass(), mBtnCancel, mBtnCancel.getText());
        return view;
    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.FD_AddSticker);
        GA.INSTANCE.view("AddPostFragment", "AddPostFragment");
    }

    @Override
    public PanelIcon getBottomPanelIndex() {
        if (mFromSearch) {
            return PanelIcon.SEARCH;
        } else {
            return super.getBottomPanelIndex();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mBtnCancel)) {
            GA.INSTANCE.click("AddPostFragment_BtnCancel_click");
            getActivity().onBackPressed();
        } else if (v.equals(mBtnSend)) {
            GA.INSTANCE.click("AddPostFragment_BtnSend_click");
            // Because of the short-circuit, checkForm and its toasts run only when no post is
            // pending. If the label has text but the list is empty, the tap silently does nothing.
            if (!mIsPostNoteRunning && checkForm() && !mAssigneeEmployees.isEmpty()) {
                // That call returns true when offline, after showing its own toast, so the guard
                // flag and loading dialog are set only when online.
                if (!Utils.showNetworkFailedToastIfOffline(getActivity())) {
                    mIsPostNoteRunning = true;
                    showLoadDialog();
                    savePostNote();
                }
            }
        } else if (v.equals(mRlAddPostTarget)) {
            GA.INSTANCE.click("AddPostFragment_AddPsotTarget_click");

            // Passes the current selection to the picker; the cast requires the host activity to
            // be a MainFragmentActivity.
            SearchTargetFragment fragment = SearchTargetFragment.newInstance(mAssigneeEmployees);
            ((MainFragmentActivity) getActivity()).switchFragment(fragment);
        }
    }

    private void savePostNote() {
        // Sends the editor text and the same assignee list instance that the fragment holds.
        PostNote.SimplePostNote postNote = new PostNote.SimplePostNote(mEtMessage.getEditableText().toString(), mAssigneeEmployees);
        SimpleAPIClient.getInstance().post(getContext(), postNote, Arrays.asList("Note"), new APICallbackFactory.SimpleRequestCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                dismissLoadDialog();
                mIsPostNoteRunning = false;

                Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SuccessfullySubmitted, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (getTargetFragment() != null) {
                            // Reports RESULT_OK with no data to whichever fragment set this one as
                            // its target, before navigating back.
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        }
                        getActivity().onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoadDialog();
                mIsPostNoteRunning = false;
            }

            @Override
            protected void onNetworkFailed() {
                // Clearing the guard lets the user tap Send again after a network failure.
                mIsPostNoteRunning = false;
            }
        });
    }

    /**
     * Checks the displayed label rather than the list itself, and stops at the first empty field,
     * so each tap shows at most one toast. With recipients chosen but a blank message, only the
     * content warning appears.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(mTvAddPostTarget.getText().toString())) {
            Toast.makeText(getActivity(), R.string.SH_PlsSelectReceiver, Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtMessage.getEditableText().toString())) {
            Toast.makeText(getActivity(), R.string.FD_ContentNotBlank, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
