/*
 * Binds an employee's avatar, number, names, department, job title and supervisor into views found
 * under a given root view. It accepts either an Employee or a UserInfoProfile. Each setUpView
 * loads the photo through GlideApp with a default placeholder, fills the text fields through
 * setBasisView, and then sets the supervisor row. The supervisor row appears only when the caller
 * asks for it and a supervisor name exists.
 */
package com.bramelor.tube.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.data.model.profile.MyData;
import com.bramelor.tube.data.model.profile.UserInfoProfile;
import com.bramelor.tube.model.Employee;

public class EmployeeInfoView {

    private ImageView mUserImageView;

    private TextView mEmployeeIdTextView;

    private TextView mNameTextView;

    private TextView mEnglishNameTextView;

    private TextView mDeptTextView;

    private TextView mJobTextView;

    private TextView mSupervisor;

    private View mEmployeeSupervisorWrapView;

    /**
     * All views are looked up once here, so the given view must contain every id used.
     */
    public EmployeeInfoView(View view) {
        mEmployeeSupervisorWrapView = view.findViewById(R.id.employee_supervisor_wrap_linear_layout);
        mUserImageView = view.findViewById(R.id.tv_employee_detail_avatar);
        mEmployeeIdTextView = view.findViewById(R.id.tv_employee_employee_id);
        mNameTextView = view.findViewById(R.id.tv_employee_name);
        mEnglishNameTextView = view.findViewById(R.id.tv_employee_english_name);
        mDeptTextView = view.findViewById(R.id.tv_employee_dept);
        mJobTextView = view.findViewById(R.id.tv_employee_job);
        mSupervisor = view.findViewById(R.id.tv_employee_supervisor);
    }

    public void setUpView(Employee employee) {
        // The one-argument form always hides the supervisor row.
        setUpView(employee, false);
    }

    public void setUpView(Employee employee, boolean isShowSupervisor) {
        // The supervisor wrapper supplies the context for Glide; the default avatar is shown while
        // the photo loads.
        GlideApp.with(mEmployeeSupervisorWrapView.getContext())
                .load(employee.getUserPhotoUrl())
                .placeholder(R.drawable.avatar_default)
                .into(mUserImageView);

        setBasisView(employee);
        // A null name counts as empty, so passing true for isShowSupervisor with no supervisor
        // still hides the row.
        String supervisorName = employee.getSupervisorName() == null ? "" : employee.getSupervisorName();
        mSupervisor.setText(supervisorName);
        mEmployeeSupervisorWrapView.setVisibility(isShowSupervisor && !supervisorName.isEmpty() ? View.VISIBLE : View.GONE);

    }

    public void setUpView(UserInfoProfile userInfoProfile, boolean isShowSupervisor) {
        setBasisView(userInfoProfile);

        GlideApp.with(mEmployeeSupervisorWrapView.getContext())
                .load(userInfoProfile.getBasicInfo().getPersonalPictureUrl())
                .placeholder(R.drawable.avatar_default)
                .into(mUserImageView);

        String supervisorName = userInfoProfile.getBasicInfo().getUpperDirector() == null ? "" : userInfoProfile.getBasicInfo().getUpperDirector();
        mSupervisor.setText(supervisorName);
        // Same supervisor rule as the Employee overload, using the upper director from the basic
        // info.
        mEmployeeSupervisorWrapView.setVisibility(isShowSupervisor && !supervisorName.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setBasisView(Employee employee) {
        mEmployeeIdTextView.setText(employee.getEmployeeNumber());
        mNameTextView.setText(employee.getmEmployeeName());
        mEnglishNameTextView.setText(employee.getEngName());
        mDeptTextView.setText(employee.getDepartmentName());
        mJobTextView.setText(employee.getJobTitle());
    }

    public void setBasisView(UserInfoProfile userInfoProfile) {
        mEmployeeIdTextView.setText(userInfoProfile.getBasicInfo().getEmployeeNumber());
        // The name comes from MyData held by TubeApp.preferencesHelper rather than from the
        // profile, and is blank when none is stored.
        MyData myData = TubeApp.preferencesHelper.getMyData();
        mNameTextView.setText(myData != null ? myData.getUserInfo().getEmployeeName() : "");
        mEnglishNameTextView.setText(userInfoProfile.getBasicInfo().getEnglishName());
        mDeptTextView.setText(userInfoProfile.getBasicInfo().getDeptName());
        mJobTextView.setText(userInfoProfile.getBasicInfo().getJobTitle());
    }

    public ImageView getUserImageView() {
        return mUserImageView;
    }
}
