/*
 * Presents a department attendance filter where the user picks a date and an employee-type/unit
 * pair, then returns the choice to the parent fragment. onCreate seeds the date, the two selected
 * items, the department list and the authority codes from the newInstance arguments, and
 * onActivityCreated fetches departments when none were given. Field listeners and the category
 * dialog's confirm button keep selectedDate, mTitlePickerItem and mValuePickerItem current. The
 * action-bar button posts them as a fragment result under the select request key and pops the back
 * stack. The authority codes switch the labels between secretary and non-secretary modes.
 */
package com.bramelor.tube.ta.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.PickerItem;
import com.bramelor.tube.ta.model.TADepartment;
import com.bramelor.tube.ta.view.TADepartmentAttendanceSelectorView;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.view.BaseDatePickerFormFieldView;
import com.bramelor.tube.view.BaseFormFieldView;
import com.bramelor.tube.view.CategorySelectorDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TADepartmentAttendanceFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on the first tap of the department field and reused afterwards, so picker contents
     * and initial selections come from the state at that first tap.
     */
    private CategorySelectorDialog mCategorySelectorDialog;

    @BindView(R.id.field_department) public TADepartmentAttendanceSelectorView mFieldDepartmentView;
    @BindView(R.id.field_date) public BaseDatePickerFormFieldView mFieldDateView;

    private Unbinder mUnBinder;

    private Date selectedDate;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String PARAM_TITLE_ITEM = "titleItem";
    public static final String PARAM_VALUE_ITEM = "valueItem";
    public static final String PARAM_DATE = "selectedDate";
    public static final String PARAM_DEPARTMENT_ITEMS = "departmentItems";
    public static final String KEY_AUTH = "key_auth";
    /**
     * Ids of the two employee-type items, also used as keys of the second-picker map built in
     * getValueItems.
     */
    public static final String DIRECT_TITLE_ID = "1";
    public static final String UNDER_TITLE_ID = "2";
    public static final String DEPARTMENT_SPACE = "/";

    /**
     * Authority codes from the arguments; isSecretary checks them, and the same list is passed
     * with the department request.
     */
    private List<String> authList;

    /**
     * Current employee-type (first picker) and unit (second picker) choices; onCreate overwrites
     * them from the arguments and onCreateView reads their titles, so callers should pass non-null
     * items.
     */
    private PickerItem mTitlePickerItem = new PickerItem();
    private PickerItem mValuePickerItem = new PickerItem();
    /**
     * Items for the second picker under UNDER_TITLE_ID; null until supplied by the arguments or
     * built by the network request.
     */
    private ArrayList<PickerItem> mUnderDepartmentItems;

    /**
     * Keys of the result bundle posted from onClick.
     */
    public static final String KEY_SELECTED_DATE = "KEY_SELECTED_DATE";
    public static final String KEY_TITLE_PICKER_ITEM = "KEY_TITLE_PICKER_ITEM";
    public static final String KEY_VALUE_PICKER_ITEM = "KEY_VALUE_PICKER_ITEM";
    public static final String KEY_UNDER_DEPARTMENT_ITEMS = "KEY_UNDER_DEPARTMENT_ITEMS";

    public static final String REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_SELECT = "REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_SELECT";
    public static final String REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_BACK_PRESS = "REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_BACK_PRESS";

    /**
     * Packs every input into the argument bundle; onCreate casts the date, items and list back to
     * these types.
     */
    public static TADepartmentAttendanceFilterFragment newInstance(ArrayList<PickerItem> departmentItems, Date date, PickerItem titleItem, PickerItem valueItem, String[] authList) {
        TADepartmentAttendanceFilterFragment fragment = new TADepartmentAttendanceFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_DATE, date);
        args.putSerializable(PARAM_DEPARTMENT_ITEMS, departmentItems);
        args.putSerializable(PARAM_TITLE_ITEM, titleItem);
        args.putSerializable(PARAM_VALUE_ITEM, valueItem);
        args.putStringArray(KEY_AUTH, authList);
        fragment.setArguments(args);
        return fragment;
    }

    public TADepartmentAttendanceFilterFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required, so a fragment built without newInstance fails here rather than
        // later.
        if (getArguments() == null) {
            throw new IllegalArgumentException("Fragment's arguments is null.");
        }
        mUnderDepartmentItems = (ArrayList<PickerItem>) getArguments().getSerializable(PARAM_DEPARTMENT_ITEMS);
        selectedDate = (Date) getArguments().getSerializable(PARAM_DATE);
        mTitlePickerItem = (PickerItem) getArguments().getSerializable(PARAM_TITLE_ITEM);
        mValuePickerItem = (PickerItem) getArguments().getSerializable(PARAM_VALUE_ITEM);
        // A null auth array makes Arrays.asList throw, so newInstance must receive one; the
        // resulting list is fixed-size and only read.
        authList = Arrays.asList(getArguments().getStringArray(KEY_AUTH));
    }

    private boolean isSecretary() {
        return authList.contains("APP-EmployeeAttendanceSec");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only fetches when the caller supplied no department list; a supplied list, even an empty
        // one, skips the request.
        if (mUnderDepartmentItems == null) {
            showLoadDialog();
            SimpleAPIClient.getInstance().get(getContext(), TADepartment.UnderDepartment.class, authList, new APICallbackFactory.SimpleRequestCallback<TADepartment.UnderDepartment>(this) {
                @Override
                public void onSuccess(TADepartment.UnderDepartment TADepartments) {
                    // The list object is handed to the parent under the back-press request key,
                    // then gets one picker item per returned department, with getDeptCName as
                    // title and getDepartmentId as id.
                    mUnderDepartmentItems = new ArrayList<>();
                    Bundle result = new Bundle();
                    result.putSerializable(KEY_UNDER_DEPARTMENT_ITEMS, mUnderDepartmentItems);
                    TADepartmentAttendanceFilterFragment.this.getParentFragmentManager().setFragmentResult(REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_BACK_PRESS, result);
                    for (TADepartment item : TADepartments) {
                        mUnderDepartmentItems.add(new PickerItem(item.getDeptCName(), item.getDepartmentId()));
                    }
                    TADepartmentAttendanceFilterFragment.this.dismissLoadDialog();
                }

                @Override
                public void onFailure(String errorMessage) {
                    // On failure the loading dialog closes, the message is shown, and
                    // mUnderDepartmentItems stays null.
                    TADepartmentAttendanceFilterFragment.this.dismissLoadDialog();
                    DialogUtils.showCenterMessageDialog(TADepartmentAttendanceFilterFragment.this.getContext(), errorMessage, R.string.SH_Confirm, null);
                }
            });
        }
    }

    /**
     * Ids stay fixed while titles depend on mode: for a secretary both titles are empty strings,
     * otherwise they are the direct-employee and subordinate-employee labels.
     */
    private List<PickerItem> getTitleItems() {
        List<PickerItem> contents = new ArrayList<>();
        contents.add(new PickerItem(isSecretary() ? "" : getContext().getString(R.string.SH_DirectEmployee), DIRECT_TITLE_ID));
        contents.add(new PickerItem(!isSecretary() ? getContext().getString(R.string.SH_SubordinateEmployee) : "", UNDER_TITLE_ID));
        return contents;
    }

    /**
     * Maps each first-picker id to its second-picker list: DIRECT_TITLE_ID to one blank entry,
     * UNDER_TITLE_ID to the department items, which are still null if the request has not
     * completed.
     */
    private Map<String, List<PickerItem>> getValueItems(List<PickerItem> pickerItems) {
        Map<String, List<PickerItem>> contents = new HashMap<>();
        contents.put(DIRECT_TITLE_ID, getDirectlyDepartment());
        contents.put(UNDER_TITLE_ID, pickerItems);
        return contents;
    }

    /**
     * One item with a fixed id and a single-space title, so the direct choice has exactly one unit
     * entry.
     */
    private List<PickerItem> getDirectlyDepartment() {
        PickerItem pickerItem = new PickerItem();
        pickerItem.setId("null_null_null_null_null_null");
        pickerItem.setTitle(" ");
        List<PickerItem> contents = new ArrayList<>();
        contents.add(pickerItem);
        return contents;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ta_department_attendance_filter, container, false);
        mUnBinder = ButterKnife.bind(this, view);

        // These listeners keep the fields that onClick later sends in step with what the user
        // edits in each form field.
        mFieldDepartmentView.setOnValueChangedListener(new BaseFormFieldView.OnValueChangedListener<PickerItem>() {
            @Override
            public void OnValueChanged(PickerItem value, boolean isError) {
                mValuePickerItem = value;
            }
        });
        mFieldDateView.setOnValueChangedListener(new BaseFormFieldView.OnValueChangedListener<Date>() {
            @Override
            public void OnValueChanged(Date value, boolean isError) {
                selectedDate = value;
            }
        });

        mFieldDepartmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCategorySelectorDialog == null) {
                    mCategorySelectorDialog = (CategorySelectorDialog) getBuilder().create();
                }
                mCategorySelectorDialog.show();
            }
        });

        // Shows the date taken from the arguments.
        mFieldDateView.setValue(selectedDate);

        // In secretary mode the label is the unit alone via getUnit with true, or empty when the
        // unit has no title. Otherwise it is the employee-type title followed by getUnit's text
        // when both titles are present, e.g. "T" and "U" give "TU", else the direct-employee
        // label. The field title joins employee type and unit with DEPARTMENT_SPACE.
        if (isSecretary()) {
            if (TextUtils.isEmpty(mValuePickerItem.getTitle())) {
                mFieldDepartmentView.setValueText("");
            } else{
                mFieldDepartmentView.setValueText(UIHelper.DepartmentAttendanceFilterHelper.getUnit(mValuePickerItem, true));
            }
            mFieldDepartmentView.setTitleText(getContext().getString(R.string.SH_Unit02));
        } else {
            if (!TextUtils.isEmpty(mValuePickerItem.getTitle()) && !TextUtils.isEmpty(mTitlePickerItem.getTitle())) {
                mFieldDepartmentView.setValueText(mTitlePickerItem.getTitle() + UIHelper.DepartmentAttendanceFilterHelper.getUnit(mValuePickerItem));
            } else{
                mFieldDepartmentView.setValueText(getContext().getString(R.string.SH_DirectEmployee));
            }

            mFieldDepartmentView.setTitleText(getContext().getString(R.string.SH_EmployeeType) + DEPARTMENT_SPACE + getContext().getString(R.string.SH_Unit02));
        }

        // tune apollo
        tracker.addClickTrace(getClass(), mFieldDateView, mFieldDateView.getTitleText());
        // Registers both fields for click tracking with their titles as labels; this runs after
        // setTitleText, so the mode-specific title is recorded.
        tracker.addClickTrace(getClass(), mFieldDepartmentView, mFieldDepartmentView.getTitleText());

        return view;
    }

    /**
     * Configures the two-level picker with titles, the current selections and both item sets, read
     * once because the dialog is created only once.
     */
    private CategorySelectorDialogBuilder getBuilder() {
        CategorySelectorDialogBuilder builder = new CategorySelectorDialogBuilder(getContext());
        builder.setFirstTitle(R.string.SH_EmployeeType);
        builder.setSecondTitle(R.string.SH_Unit02);
        builder.setFirstPickerSelectedItem(mTitlePickerItem);
        builder.setSecondPickerSelectedItem(mValuePickerItem);
        builder.setFirstPickerItems(getTitleItems());
        builder.setSecondPickerItems(getValueItems(mUnderDepartmentItems));
        builder.setPositiveButton(R.string.SH_Confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The visible label and the chosen items change here. onClick sends the items
                // confirmed here.
                if (dialog instanceof CategorySelectorDialog) {
                    // getUnit receives isSecretary() so the confirmed label follows the same
                    // format as the matching branch in onCreateView.
                    mTitlePickerItem = ((CategorySelectorDialog) dialog).getSelectFirstItem();
                    mValuePickerItem = ((CategorySelectorDialog) dialog).getSelectSecondItem();
                    mFieldDepartmentView.setValueText(((CategorySelectorDialog) dialog).getSelectFirstItem().getTitle() + UIHelper.DepartmentAttendanceFilterHelper.getUnit(((CategorySelectorDialog) dialog).getSelectSecondItem(), isSecretary()));
                }
            }
        });
        return builder;
    }

    @Override
    protected void hookOnResume() {
        // Registers this fragment as the action-bar button's listener on each resume, routing taps
        // to onClick.
        setPlusAction(R.drawable.button_finish_selector, this);
        GA.INSTANCE.view("DepartmentAttendanceFilterFragment", "DepartmentAttendanceFilterFragment");
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is handled; other views are ignored.
        if (v.getId() == R.id.iv_actionbar_plus) {
            Bundle result = new Bundle();

            // Before the dialog has been created, the result echoes the initial or field-updated
            // items. After that, the selections last confirmed in the dialog are sent.
            if (mCategorySelectorDialog == null) {
                result.putSerializable(KEY_SELECTED_DATE, selectedDate);
                result.putSerializable(KEY_TITLE_PICKER_ITEM, mTitlePickerItem);
                result.putSerializable(KEY_VALUE_PICKER_ITEM, mValuePickerItem);
            } else {
                result.putSerializable(KEY_SELECTED_DATE, selectedDate);
                result.putSerializable(KEY_TITLE_PICKER_ITEM, mTitlePickerItem);
                result.putSerializable(KEY_VALUE_PICKER_ITEM, mValuePickerItem);
            }

            // The result goes to the parent fragment manager under the select key, and only then
            // is this screen popped from the navigation back stack.
            getParentFragmentManager().setFragmentResult(REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_SELECT, result);
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is null if onCreateView never ran.
        if (mUnBinder != null)
            mUnBinder.unbind();
    }

    /**
     * Builder subclass that customizes the selector view used by the dialog.
     */
    private class CategorySelectorDialogBuilder extends CategorySelectorDialog.Builder {

        public CategorySelectorDialogBuilder(@NonNull Context context) {
            super(context);
        }

        @Override
        protected CategorySelectorDialog.SelectorView getSelectorView() {
            CategorySelectorDialog.SelectorView v = super.getSelectorView();
            // Installs a strategy that decides from the first picker's selection whether the
            // second picker is displayed, comparing it with DIRECT_TITLE_ID.
            v.setShowSecondValueStrategy(new CategorySelectorDialog.SelectorView.ShowSecondPickerStrategy() {
                @Override
                public boolean shouldShow(Object selectFirstItem) {
                    return selectFirstItem != DIRECT_TITLE_ID;
                }
            });
            return v;
        }
    }
}
