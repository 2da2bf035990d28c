/*
 * Collects registration entries for an announcement as a vertical list of form rows and sends them
 * all in one request. onActivityCreated reads the announcement from the arguments. If the
 * announcement already carries dependents, each one becomes a row; otherwise the current user's
 * entry is fetched from the server, with stored profile data as the fallback, and added as the
 * first row. Each RegisterFormView inflates its own row, adds it to the shared container and tags
 * the row's root with itself, so RegisterForms counts and iterates rows straight from the
 * container's children. The send button needs the terms checkbox ticked, at least one row and
 * every row valid before the put request goes out with the announcement id.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.fragment.FragmentKt;

import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.data.model.profile.MyData;
import com.bramelor.tube.model.Announcement;
import com.bramelor.tube.model.AnnouncementDependent;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public class NewsDepartmentRegistrationFragment extends BaseFragment {

    /**
     * Argument key for the serialized Announcement; newInstance writes it and onActivityCreated
     * reads it back.
     */
    private static final String KEY_ANNOUNCEMENT = "announcement";
    /**
     * Request code that matches the terms screen's result in onActivityResult to the launch made
     * from the terms link.
     */
    private static final int REQUEST_CODE_REGISTRATION_AGREE = 1;

    /**
     * Row collection backed by the form container; its size is that container's child count, so a
     * row removed by its delete icon drops out of counting and iteration at once.
     */
    private RegisterForms mRegisterForms;
    private View mAddFamilyView;
    private CheckBox mPermissionCheckBox;
    private Button mCancelRegisterButton;
    private Button mConfirmRegisterButton;
    private String mAnnouncementId;
    private Announcement mAnnouncement;
    /**
     * When false, each row hides its dependent-data section and isValid checks only the name.
     */
    private boolean mIsNeedDependentsData;
    /**
     * Entry for the signed-in user, taken from the server response or, when that is absent, built
     * in addRegisterForm() from stored profile data.
     */
    private AnnouncementDependent mCurrentUserDependent;
    /**
     * Together with mMaxRegisterCount, decides whether the add-row button is shown; see
     * updateAddDependentLayout.
     */
    private boolean mIsDependentsRegistration;
    private int mMaxRegisterCount;
    /**
     * Shared by every row: each date picker opens on this date and onDateSet writes into it, so a
     * birthday picked in one row becomes the starting date of the next picker opened.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * The announcement is passed only through the arguments bundle; onActivityCreated reads it
     * back without a null check.
     */
    public static NewsDepartmentRegistrationFragment newInstance(Announcement announcement) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ANNOUNCEMENT, announcement);
        NewsDepartmentRegistrationFragment fragment = new NewsDepartmentRegistrationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAnnouncement = (Announcement) getArguments().getSerializable(KEY_ANNOUNCEMENT);
        mIsNeedDependentsData = mAnnouncement.isNeedDependentData();
        mIsDependentsRegistration = mAnnouncement.isDependentsRegistration();
        mAnnouncementId = mAnnouncement.getAnnouncementId();
        mMaxRegisterCount = mAnnouncement.getMaxRegisterCount();
        // A non-empty stored list rebuilds one row per dependent and keeps their relationships; a
        // null or empty list triggers the fetch below instead.
        if (mAnnouncement.getAnnouncementDependentList() != null && !mAnnouncement.getAnnouncementDependentList().isEmpty()) {

            // initial existed forms.
            for (AnnouncementDependent dependent : mAnnouncement.getAnnouncementDependentList()) {
                addRegisterForm(dependent);
            }
        } else {
            showLoadDialog();
            // Fetches the current user's AnnouncementDependent with the single argument
            // "AnnouncementEmp"; success, failure and network failure all end in
            // addRegisterForm(), so the user's row is added even when the request does not
            // succeed.
            SimpleAPIClient.getInstance().get(getContext(), AnnouncementDependent.class,
                    Arrays.asList(new String[]{"AnnouncementEmp"}), new APICallbackFactory.SimpleRequestCallback<AnnouncementDependent>(NewsDepartmentRegistrationFragment.this) {
                        @Override
                        protected void onSuccess(AnnouncementDependent result) {
                            dismissLoadDialog();
                            // Storing the result first makes addRegisterForm() use it instead of
                            // building an entry from profile data.
                            mCurrentUserDependent = result;
                            addRegisterForm();
                        }

                        @Override
                        protected void onFailure(String errorMessage) {
                            dismissLoadDialog();
                            // mCurrentUserDependent stays null here, so addRegisterForm() builds
                            // the row from profile data and marks it SELF.
                            addRegisterForm();
                        }

                        @Override
                        protected void onNetworkFailed() {
                            // Same fallback as onFailure: the row is built from profile data.
                            addRegisterForm();
                        }
                    });

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_nd_registration, null);

        // Opens RegistrationAgreeActivity for a result; onActivityResult then ticks or clears the
        // checkbox depending on whether the user accepted or cancelled.
        rootView.findViewById(R.id.txt_registration_form_tos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GA.INSTANCE.click("NewsDepartmentFragment_GotoRegistrationAgree_click");
                Intent intent = new Intent();
                intent.setClass(getActivity(), RegistrationAgreeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REGISTRATION_AGREE);
            }
        });

        mAddFamilyView = rootView.findViewById(R.id.btn_registration_form_add_family);
        mAddFamilyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GA.INSTANCE.click("NewsDepartmentFragment_AddRegistratioForm_click");
                // A null dependent gives an empty row with PARENT preselected and the delete icon
                // visible.
                addRegisterForm(null);
            }
        });

        mPermissionCheckBox = (CheckBox) rootView.findViewById(R.id.cb_registration_form_tos_agree);
        mCancelRegisterButton = (Button) rootView.findViewById(R.id.btn_registration_form_cancel);
        mCancelRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GA.INSTANCE.click("NewsDepartmentFragment_CancelRegistration_click");
                getActivity().onBackPressed();
            }
        });

        mConfirmRegisterButton = (Button) rootView.findViewById(R.id.btn_registration_form_send);
        mConfirmRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: terms accepted, then at least one row; per-row
                // validation happens only afterwards, in registerAnnouncementDependents.
                if (!mPermissionCheckBox.isChecked()) {
                    Toast.makeText(getActivity(), R.string.FD_PersonalInformation03, Toast.LENGTH_LONG).show();
                } else if (mRegisterForms.size() == 0) {
                    Toast.makeText(getActivity(), R.string.FD_RegisterNumber, Toast.LENGTH_SHORT).show();
                } else {
                    registerAnnouncementDependents();
                }
            }
        });

        return rootView;
    }

    /**
     * Converts every row to an AnnouncementDependent and stops at the first invalid row with a
     * dialog, so no partial list is ever sent; only then checks connectivity and sends the whole
     * list in one put request, with the announcement id as the AnnouncementId parameter.
     */
    private void registerAnnouncementDependents() {
        List<AnnouncementDependent> dependentList = new ArrayList<>();
        for (RegisterFormView registerForm : mRegisterForms) {
            if (!registerForm.isValid()) {
                Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_NoRequiredData, null);
                return;
            }
            dependentList.add(registerForm.toAnnouncementDependent());
        }

        // Stops when the helper reports the device offline; no loading dialog has been shown yet,
        // so there is none to dismiss.
        if (Utils.showNetworkFailedToastIfOffline(getActivity())) return;

        showLoadDialog();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("AnnouncementId", mAnnouncementId);
        SimpleAPIClient.getInstance().put(getContext(), new Announcement.AnnouncementDependents(dependentList), new APICallbackFactory.EmptyRequestCallback(this) {
            @Override
            protected void onSuccess(SimpleAPIClient.EmptyResponse result) {
                dismissLoadDialog();
                // The screen is popped only after the user closes the success dialog.
                Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SuccessfullySubmitted, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentKt.findNavController(NewsDepartmentRegistrationFragment.this).popBackStack();
                    }
                });
            }

            @Override
            protected void onFailure(String errorMessage) {
                dismissLoadDialog();
                // On failure the rows stay on screen with their input, so the user can send again.
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }, parameters);
    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.FD_DeptAnnouncement);
        GA.INSTANCE.view("NewsDepartmentRegistrationFragment", "NewsDepartmentRegistrationFragment");
    }

    /**
     * Adds the current user's row. The isAdded guard matters because this is reached from network
     * callbacks that can arrive after the fragment has left its activity.
     */
    private void addRegisterForm() {
        if (!isAdded()) return;

        if (mCurrentUserDependent == null) {
            MyData myData = TubeApp.preferencesHelper.getMyData();
            // Without stored profile data an empty entry is used; in both cases the relationship
            // is forced to SELF, which locks the row's name, id and relationship and hides its
            // delete icon.
            mCurrentUserDependent = (myData != null) ? new AnnouncementDependent(myData) : new AnnouncementDependent();

            mCurrentUserDependent.setRelationNumber(AnnouncementDependent.DependentRelationship.SELF);
        }
        addRegisterForm(mCurrentUserDependent);
    }

    /**
     * Every path that adds a row goes through here, so the add button's visibility is recomputed
     * after each addition.
     */
    private void addRegisterForm(AnnouncementDependent dependent) {
        mRegisterForms.addRegisterForm(getContext(), dependent, mIsNeedDependentsData);
        updateAddDependentLayout();
    }

    private void updateAddDependentLayout() {
        // Example: for a dependents registration with a maximum of 3, the button shows at 0 to 2
        // rows and hides at 3, and deleting a row brings it back; when dependents registration is
        // off it always stays hidden.
        if (mIsDependentsRegistration && mRegisterForms.size() < mMaxRegisterCount) {
            mAddFamilyView.setVisibility(View.VISIBLE);
        } else {
            mAddFamilyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK and CANCELED change the box; any other result code leaves it as it was.
        if (requestCode == REQUEST_CODE_REGISTRATION_AGREE) {
            if (resultCode == Activity.RESULT_OK) {
                mPermissionCheckBox.setChecked(true);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                mPermissionCheckBox.setChecked(false);
            }
        }
    }

    private class RegisterForms implements Iterable<RegisterFormView> {

        private LinearLayoutCompat mRegisterFormContainer;

        public RegisterForms(LinearLayoutCompat container) {
            mRegisterFormContainer = container;
        }

        public int size() {
            return mRegisterFormContainer.getChildCount();
        }

        @Override
        public Iterator<RegisterFormView> iterator() {
            return new Iterator<RegisterFormView>() {
                private int currentIndex = 0;

                @Override
                public boolean hasNext() {
                    // size() is read again on every call, so the iterator follows the container's
                    // live child count rather than a snapshot.
                    return currentIndex < size();
                }

                @Override
                public RegisterFormView next() {
                    // Relies on every child of the container being a row root whose tag is its
                    // RegisterFormView, as set in the constructor.
                    RegisterFormView view = (RegisterFormView) mRegisterFormContainer.getChildAt(currentIndex).getTag();
                    currentIndex++;
                    return view;
                }
            };
        }

        private void addRegisterForm(Context context, AnnouncementDependent dependent, boolean isNeedDependentsData) {
            // The constructor already attaches the row to the container, so no separate reference
            // has to be kept.
            new RegisterFormView(context, mRegisterFormContainer, isNeedDependentsData).setAnnouncementDependent(dependent);
        }
    }

    /**
     * One registration row: it inflates its own layout, adds it to the container, prefills it from
     * a dependent and converts the input back into a new AnnouncementDependent for sending.
     */
    public class RegisterFormView implements DatePickerDialog.OnDateSetListener {
        private final View mRoot;
        private final View mDeleteView;
        private final EditText mNameEditText;
        private final EditText mIdEditText;
        private final EditText mPhoneEditText;
        private final LinearLayoutCompat mContainer;
        private final TextView mBirthdayTextView;
        private final Spinner mRelationSpinner;
        private final View mDependentDataLayout;

        public RegisterFormView(Context context, LinearLayoutCompat container, boolean isNeedDependentsData) {
            mContainer = container;
            mRoot = LayoutInflater.from(context).inflate(R.layout.item_nd_registration_form, null);

            mDependentDataLayout = mRoot.findViewById(R.id.ll_registration_form_dependent_data);
            // Hides the birthday and id section when the announcement does not ask for dependent
            // data, which matches the lighter check in isValid.
            if (!isNeedDependentsData) mDependentDataLayout.setVisibility(View.GONE);

            mDeleteView = mRoot.findViewById(R.id.img_item_registration_delete);
            // Removing the root from the container is enough to take the row out of RegisterForms;
            // the add button is re-evaluated afterwards, because the row count has dropped.
            mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContainer.removeView(mRoot);
                    updateAddDependentLayout();
                }
            });

            mNameEditText = (EditText) mRoot.findViewById(R.id.et_registration_form_name);
            mIdEditText = (EditText) mRoot.findViewById(R.id.et_registration_form_id);
            mPhoneEditText = (EditText) mRoot.findViewById(R.id.et_registration_form_phone);
            mRelationSpinner = (Spinner) mRoot.findViewById(R.id.spinner_registration_form);
            mBirthdayTextView = (TextView) mRoot.findViewById(R.id.txt_registration_form_list_birthday);
            mBirthdayTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens on the shared calendar's date, which is today until a date
                    // has been picked in any row.
                    DialogUtils.newDatePickerDialog(getContext(), RegisterFormView.this,
                            mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
            // The tag lets RegisterForms map the child view back to this object, and adding the
            // root is what makes the row count.
            mRoot.setTag(this);
            mContainer.addView(mRoot);
        }

        /**
         * A null dependent clears every field for a new row. Otherwise the fields are prefilled,
         * and a SELF entry gets its name, id and relationship disabled and its delete icon hidden;
         * its phone and birthday stay editable.
         */
        public void setAnnouncementDependent(AnnouncementDependent dependent) {
            if (dependent == null) {
                mNameEditText.setText("");
                mIdEditText.setText("");
                mPhoneEditText.setText("");
                mBirthdayTextView.setText("");
                initSpinner(AnnouncementDependent.DependentRelationship.PARENT);
            } else {
                mNameEditText.setText(dependent.getName());
                mIdEditText.setText(dependent.getId());
                mPhoneEditText.setText(dependent.getPhone());
                mBirthdayTextView.setText(dependent.getBirthday());
                initSpinner(dependent.getRelationshipNumber());

                if (dependent.getRelationshipNumber() == AnnouncementDependent.DependentRelationship.SELF) {
                    mNameEditText.setEnabled(false);
                    mIdEditText.setEnabled(false);
                    mRelationSpinner.setEnabled(false);
                    mDeleteView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * A SELF relationship gets a one-item list, so it cannot be changed. Any other value gets
         * every relationship except SELF; for example, PARENT yields all values without SELF, with
         * PARENT's position selected.
         */
        public void initSpinner(AnnouncementDependent.DependentRelationship dependentRelationship) {
            List<AnnouncementDependent.DependentRelationship> relationshipList = new ArrayList<>();
            if (dependentRelationship == AnnouncementDependent.DependentRelationship.SELF) {
                relationshipList.add(AnnouncementDependent.DependentRelationship.SELF);
            } else {
                relationshipList.addAll(Arrays.asList(AnnouncementDependent.DependentRelationship.values()));
                relationshipList.remove(AnnouncementDependent.DependentRelationship.SELF);
            }

            // The adapter builds its own views in getView and getDropDownView below.
            SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.id.txt_item_spinner_title, relationshipList);
            mRelationSpinner.setAdapter(adapter);
            mRelationSpinner.setSelection(relationshipList.indexOf(dependentRelationship));
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // Writes into the calendar shared by all rows, so the next picker opens on this date.
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The text is stored in DATE_SLASH format and read back as-is by
            // toAnnouncementDependent.
            mBirthdayTextView.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, mCalendar.getTime()));
        }

        /**
         * Builds a fresh entry from the current field values, with the relationship taken from the
         * spinner's selected enum value.
         */
        public AnnouncementDependent toAnnouncementDependent() {
            AnnouncementDependent dependent = new AnnouncementDependent();
            dependent.setName(mNameEditText.getEditableText().toString());
            dependent.setId(mIdEditText.getEditableText().toString());
            dependent.setRelationNumber((AnnouncementDependent.DependentRelationship) mRelationSpinner.getSelectedItem());
            dependent.setBirthday(mBirthdayTextView.getText().toString());
            dependent.setPhone(mPhoneEditText.getEditableText().toString());
            return dependent;
        }

        /**
         * Returns true as soon as any given view has empty text; with no arguments it returns
         * false.
         */
        private boolean isEmpty(TextView... textViewList) {
            for (TextView textView : textViewList) {
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The name is always required; birthday and id are required only when the announcement
         * needs dependent data; the phone is never checked.
         */
        public boolean isValid() {
            if (isEmpty(mNameEditText)) return false;
            return !mIsNeedDependentsData || !isEmpty(mBirthdayTextView, mIdEditText);
        }

        /**
         * Shows each relationship by its localized title instead of its enum name.
         */
        public class SpinnerAdapter extends ArrayAdapter<AnnouncementDependent.DependentRelationship> {

            public SpinnerAdapter(Context context, int resource, List<AnnouncementDependent.DependentRelationship> objects) {
                super(context, resource, objects);
            }

            private String getTitle(int position) {
                AnnouncementDependent.DependentRelationship relationship = getItem(position);
                // Resolves the enum's string resource through the fragment's getString.
                return getString(relationship.getResourceId());
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new view on every call and does not reuse convertView.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
                TextView textView = (TextView) convertView.findViewById(R.id.txt_item_spinner_title);
                textView.setText(getTitle(position));
                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView textView;
                // The drop-down reuses convertView when one is given and inflates the platform's
                // drop-down item only when needed.
                if (convertView == null) {
                    textView = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                } else {
                    textView = (TextView) convertView;
                }

                textView.setText(getTitle(position));
                return textView;
            }
        }
    }

}
