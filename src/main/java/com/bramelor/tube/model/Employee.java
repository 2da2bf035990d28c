/*
 * A model of one employee, built from several server sources: a people-search hit, a detail record
 * with its department members, a team-profile record, or just an id and a name. Each constructor
 * copies only the fields its source has and leaves the rest null. Most getters return a field
 * directly. Personal and contact details are read through the nested BasicInfo and Contact
 * objects, and many of those getters catch any exception and return "" when the nested object is
 * absent. Fields carry column-name annotations. Transient ones are left out of Java serialization.
 * SearchEmployees binds the people-search path to a response holding a list of hits.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.tube.annotation.SqliteDataAnnotation;
import com.bramelor.tube.annotation.SqliteTableAnnotation;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Being Serializable, Java serialization writes every non-transient field, including mBasicInfo
 * and mContact, so their types must be serializable as well.
 */
@SqliteTableAnnotation(tablename = {Employee.TAG_MYDATA, Employee.TAG_EMPLOYEEID})
public class Employee implements Serializable {
    private static final String TAG_NAME = "Name";
    private static final String TAG_EMPLOYEENAME = "EmployeeName";
    private static final String EMPLOYEE_ID = "EmployeeId";
    private static final String FIRST_NAME = "Display_FirstName";
    private static final String LAST_NAME = "Display_LastName";
    private static final String MOBIL_NUMBER = "Display_MobileNumber";
    private static final String ENG_NAME = "Display_EnglishName";
    private static final String IS_SUPERVISOR = "IsSupervisor";
    private static final String IS_SECRETARY = "IsSecretary";
    private static final String DEPARTMENT_ID = "DepartmentId";
    private static final String DEPARTMENT_NAME = "Language_DeptName";
    private static final String JOB_TITLE = "JobTitleLanguage";
    private static final String EMPLOYEE_NUMBER = "EmployeeNumber";
    private static final String FACTORY_NAME = "Language_FactoryName";
    private static final String COUNTY = "County";
    private static final String EXTENSION_NUMBER = "Display_ExtensionNumber";
    // These two status codes are compared in isValidUser against the employee status held in
    // BasicInfo.
    private static final String EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY = "A13";
    private static final String EMPLOYEE_STATUS_RESIGNED = "A14";

    public static final String TAG_MYDATA = "MyData";
    public static final String TAG_EMPLOYEEID = "GetEmployeeId";
    // Starts as "", but it is transient, so after Java deserialization it is null; the field
    // initializer is not run again. The detail constructor fills it from the work location.
    @SqliteDataAnnotation(columnname = FACTORY_NAME)
    private transient String mDeptFactory = "";

    @SqliteDataAnnotation(columnname = EMPLOYEE_ID)
    private String mEmployeeId;
    @SqliteDataAnnotation(columnname = LAST_NAME)
    private String mLastName;
    @SqliteDataAnnotation(columnname = FIRST_NAME)
    private String mFirstName;
    // Kept apart from mEmployeeName: getEmployeeName and getNameWithCode return this field.
    // GsonSetValue rebuilds it from the last and first names when it is empty.
    @SqliteDataAnnotation(columnname = TAG_NAME)
    private transient String mName;
    // Returned by getName, which makes the getter names cross over with the fields they read.
    @SqliteDataAnnotation(columnname = TAG_EMPLOYEENAME)
    private String mEmployeeName;

    // Has no column annotation and is set only through setUserName.
    private String mUserName;
    @SqliteDataAnnotation(columnname = MOBIL_NUMBER)
    private String mMobilNumber;
    @SqliteDataAnnotation(columnname = ENG_NAME)
    private String mEngName;
    @SqliteDataAnnotation(columnname = IS_SUPERVISOR)
    private boolean mIsSupervisor;
    @SqliteDataAnnotation(columnname = IS_SECRETARY)
    private boolean mIsSecretary;
    @SqliteDataAnnotation(columnname = DEPARTMENT_ID)
    private transient String mDepartmentId;
    @SqliteDataAnnotation(columnname = DEPARTMENT_NAME)
    private transient String mDepartmentName;
    @SqliteDataAnnotation(columnname = JOB_TITLE)
    private transient String mJobTitle;
    @SqliteDataAnnotation(columnname = EMPLOYEE_NUMBER)
    private String mEmployeeNumber;
    @SqliteDataAnnotation(columnname = EXTENSION_NUMBER)
    private String mExtension;
    @SqliteDataAnnotation(columnname = COUNTY)
    private transient String mCounty;
    // Only the two team-profile constructors fill this field.
    @SqliteDataAnnotation(columnname = JOB_GRADE_CODE)
    private transient String mJobGrade;

    private static final String BASIC_INFO = "Personal";
    @SqliteDataAnnotation(columnname = BASIC_INFO)
    private BasicInfo mBasicInfo;

    private static final String UPPER_DIRECTOR = "UpperPositionName";
    @SqliteDataAnnotation(columnname = UPPER_DIRECTOR)
    private String mSupervisorName;

    private static final String DISPLAY_BUSINESS_EMAIL = "Display_BusinessEmail";
    @SqliteDataAnnotation(columnname = DISPLAY_BUSINESS_EMAIL)
    private String mDisplayBusinessEmail;

    // Has no column annotation. The detail constructor stores the same data as JSON in
    // mDepartmentMembersJson. setDepartmentMembers changes only this object, not the JSON copy.
    private DepartmentMembers mDepartmentMembers;
    private static final String DEPARTMENT_MEMBERS = "DepartmentMembers";
    @SqliteDataAnnotation(columnname = DEPARTMENT_MEMBERS)
    private String mDepartmentMembersJson;


    private static final String CONTACT = "Contact";
    @SqliteDataAnnotation(columnname = CONTACT)
    private Contact mContact;

    private static final String JOB_GRADE_CODE = "JobGradeCode";

    public Employee() {

    }

    // One people-search result. Its getters return the raw values, except the two name getters,
    // which map missing names to "".
    public static class SearchEmployee {

        String Content;
        String EmployeeId;
        String EmployeeNumber;
        String JobTitle;
        String ChineseName;
        String EnglishName;
        String EmployeeName;
        String DeptName;
        String ExtensionNumber;
        String BusinessEmail;
        String PersonalPictureUrl;

        public String getContent() {
            return Content;
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public String getChineseName() {
            // Treats the literal text "null" the same as a null reference, so either one gives "".
            return (ChineseName != null && !ChineseName.equals("null")) ? ChineseName : "";
        }

        public String getEnglishName() {
            return (EnglishName != null && !EnglishName.equals("null")) ? EnglishName : "";
        }

        public String getEmployeeNumber() {
            return EmployeeNumber;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public String getDeptName() {
            return DeptName;
        }

        public String getJobTitle() {
            return JobTitle;
        }

        public Employee toEmployee() {
            return new Employee(this);
        }

        public String getPersonalPictureUrl() {
            return PersonalPictureUrl;
        }

        @Override
        public String toString() {
            return "SearchEmployee{" +
                    "Content='" + Content + '\'' +
                    ", EmployeeId='" + EmployeeId + '\'' +
                    ", EmployeeNumber='" + EmployeeNumber + '\'' +
                    ", JobTitle='" + JobTitle + '\'' +
                    ", ChineseName='" + ChineseName + '\'' +
                    ", EnglishName='" + EnglishName + '\'' +
                    ", EmployeeName='" + EmployeeName + '\'' +
                    ", DeptName='" + DeptName + '\'' +
                    ", ExtensionNumber='" + ExtensionNumber + '\'' +
                    ", BusinessEmail='" + BusinessEmail + '\'' +
                    ", PersonalPictureUrl='" + PersonalPictureUrl + '\'' +
                    '}';
        }
    }

    // ChineseName goes into mName and EmployeeName into mEmployeeName. The photo URL is put into a
    // new BasicInfo so that getUserPhotoUrl can return it. Fields with no counterpart here, such
    // as mContact, stay null.
    public Employee(SearchEmployee searchEmployee) {
        mBasicInfo = new BasicInfo();
        mBasicInfo.setPhotoUrl(searchEmployee.getPersonalPictureUrl());
        mName = searchEmployee.getChineseName();
        mEngName = searchEmployee.getEnglishName();
        mEmployeeName = searchEmployee.getEmployeeName();
        mEmployeeId = searchEmployee.getEmployeeId();
        mEmployeeNumber = searchEmployee.getEmployeeNumber();
        mDepartmentName = searchEmployee.getDeptName();
        mJobTitle = searchEmployee.getJobTitle();
    }

    // Pairs the Tube-domain path with the response type that wraps the list.
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
            get = SearchEmployees.SearchEmployeesResponse.class,
            path = "employees/peoplesearch")
    public static class SearchEmployees extends ArrayList<SearchEmployee> {
        public class SearchEmployeesResponse extends SimpleAPIClient.Response<SearchEmployees> {
        }
    }

    // Requires basicInfo.getBasicInfo() to be non-null, because its getters are called without a
    // check.
    public Employee(EmployeeDetailBasicInfo basicInfo, DepartmentMembers departmentMembers) {
        mBasicInfo = basicInfo.getBasicInfo();
        // BasicInfo's own GsonSetValue runs before any of its getters is read.
        mBasicInfo.GsonSetValue();
        mEmployeeNumber = mBasicInfo.getEmployeeNumber();
        mLastName = mBasicInfo.getLastName();
        mFirstName = mBasicInfo.getFirstName();
        mEngName = mBasicInfo.getEnglishName();
        mEmployeeName = mBasicInfo.getEmployeeFullName();
        mDepartmentName = mBasicInfo.getDeptName();
        mJobTitle = mBasicInfo.getJobTitle();
        // County and factory both come from the work location, so getCounty and getDeptFactory
        // return the same value for employees built here.
        mCounty = mBasicInfo.getWorkLocation();
        mExtension = mBasicInfo.getExtensionNumber();
        mDisplayBusinessEmail = mBasicInfo.getBusinessEmail();
        mDeptFactory = mBasicInfo.getWorkLocation();
        mEmployeeId = mBasicInfo.getEmployeeId();
        mIsSupervisor = mBasicInfo.isSupervisor();
        mIsSecretary= mBasicInfo.isSecretary();
        mDepartmentMembers = departmentMembers;

        // The new Contact gets only the business mobile number. That number is what
        // getBusinessPhone and getmDisplay_BusinessMobileNumber return.
        mContact = new Contact();
        mContact.setBussinessNumber(mBasicInfo.getBusinessMobileNumber());
        // Runs after mDepartmentMembers is assigned, so the JSON string matches the members passed
        // in.
        mDepartmentMembersJson = GsonHelper.toJson(mDepartmentMembers);
    }

    // Only the id is copied. Every other field keeps its default.
    public Employee(DepartmentMembers.DepartmentMember departmentMember) {
        mEmployeeId = departmentMember.getEmployeeId();
    }

    // Post-processing step that returns this, so calls can be chained. It lowercases the id, for
    // example "AB12" becomes "ab12". When mName is empty, it joins last and first names with no
    // separator, so "Wang" and "Xiao" give "WangXiao", and a missing part counts as "".
    public Employee GsonSetValue() {
        mEmployeeId = mEmployeeId == null ? null : mEmployeeId.toLowerCase();
        if (mName == null || mName.isEmpty()) {
            mName = (mLastName == null ? "" : mLastName) + (mFirstName == null ? "" : mFirstName);
        }
        return this;
    }

    // This source has no employee id, so getEmployeeId returns "" for objects built here.
    public Employee(MyTeamProfileBasicInfo basicInfo) {
        mEmployeeName = basicInfo.getEmployeeFullName();
        mEmployeeNumber = basicInfo.getEmployeeNumber();
        mDepartmentName = basicInfo.getDepartment();
        mJobTitle = basicInfo.getJobTitle();
        mJobGrade = basicInfo.getJobGrade();
        mBasicInfo = new BasicInfo();
        mBasicInfo.setPhotoUrl(basicInfo.getPersonalPicture());
    }

    public Employee(MyTeamProfileEmployee employee) {
        mEmployeeId = employee.getEmployeeId();
        mEmployeeNumber = employee.getEmployeeNumber();
        mName = employee.getName();
        mEngName = employee.getEngName();
        mDepartmentName = employee.getDepartmentName();
        mJobTitle = employee.getJobTitle();
        mJobGrade = employee.getJobGrade();
        mExtension = employee.getExtensionNumber();
        mMobilNumber = employee.getMobileNumber();
        // mName and mEmployeeName both take getName, so getName and getEmployeeName agree for team
        // members.
        mEmployeeName = employee.getName();
        mBasicInfo = new BasicInfo();
        mBasicInfo.setPhotoUrl(employee.getUserPhotoUrl());
    }

    // Only mName is set. getEmployeeName returns the given name, while getName returns null.
    public Employee(String id, String name) {
        this.setEmployeeId(id);
        this.setName(name);
    }

    public String getUserPhotoUrl() {
        // Returns "" when no BasicInfo exists, as after the id-only constructors.
        if (mBasicInfo == null) {
            return "";
        }
        return mBasicInfo.getPhotoUrl();
    }

    public String getCounty() {
        return mCounty;
    }

    public String getDeptFactory() {
        return mDeptFactory;
    }

    public String getName() {
        return mEmployeeName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    public Employee setName(String name) {
        this.mName = name;
        return this;
    }

    // Locale.US.getLanguage() is "en", so any code containing "en", such as "en-US", picks the
    // English name when it is non-empty. Otherwise mName is returned. countryCode must not be
    // null.
    public String getNameWithCode(String countryCode) {
        if (countryCode.contains(Locale.US.getLanguage()) && mEngName != null && !mEngName.equals("")) {
            return mEngName;
        }
        return mName;
    }

    public String getEmployeeName() {
        return mName;
    }

    public String getEngName() {
        return mEngName;
    }

    public boolean isSupervisor() {
        return mIsSupervisor;
    }

    public boolean isSecretary() {
        return mIsSecretary;
    }

    public String getDepartmentName() {
        return mDepartmentName;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public String getEmployeeNumber() {
        return mEmployeeNumber;
    }

    public String getExtension() {
        return mExtension;
    }

    public String getEmployeeId() {
        // Maps a null id to "" so callers can compare it without a null check.
        return mEmployeeId == null ? "" : mEmployeeId;
    }

    public Employee setEmployeeId(String empId) {
        this.mEmployeeId = empId;
        return this;
    }

    public String getMobileNumber() {
        return mMobilNumber;
    }

    public String getmDisplay_BusinessMobileNumber() {
        // Reads mContact with no guard. getBusinessPhone returns the same value but gives "" when
        // mContact is missing.
        return mContact.getBusinessPhone();
    }


    public String getDepartmentId() {
        return mDepartmentId;
    }

    // Whole years from the given date to today. The month is zero-based, as in Calendar. For
    // example, with a birth month and day of 5/20, today at 5/10, and the years 30 apart, one year
    // is taken off, giving 29.
    private int getAge(int year, int month, int day) {
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        // The same calendar is reused: today's fields are read first, then the date is replaced
        // with the birth date before the year difference is taken.
        cal.set(year, month, day);
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        // A birth date after today gives a negative count, which is rejected here.
        if (a < 0)
            throw new IllegalArgumentException("Age < 0");
        return a;
    }

    // Returns "0" when the birthday is empty or does not match the slash date format. An
    // IllegalArgumentException for a future date is not caught here.
    public String getAge() {
        int age = 0;
        String birth = getBirthday();
        if (!TextUtils.isEmpty(birth)) {
            try {
                Date date = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_SLASH, birth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                age = getAge(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                ExceptionTracker.logHandledException(e);
                e.printStackTrace();
            }
        }
        return age + "";
    }

    public String getNationText() {
        // Any exception, including a missing mBasicInfo, gives "". A null from BasicInfo is still
        // returned as null. The personal-detail getters below follow the same pattern.
        String nation = "";
        try {
            nation = mBasicInfo.getNationText();
        } catch (Exception e) {
        }
        return nation;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getmEmployeeName() {
        return mEmployeeName;
    }

    public String getGender() {
        String gender = "";
        try {
            gender = mBasicInfo.getGenderText();
        } catch (Exception e) {
        }
        return gender;
    }

    public String getArmyStatusText() {
        String armyStatus = "";
        try {
            armyStatus = mBasicInfo.getArmyStatusText();
        } catch (Exception e) {
        }
        return armyStatus;
    }

    public String getArmyTypeText() {
        String armyType = "";
        try {
            armyType = mBasicInfo.getArmyTypeText();
        } catch (Exception e) {
        }
        return armyType;
    }

    public String getArmyDuration() {
        String armyDuration = "";
        try {
            armyDuration = mBasicInfo.getArmyDuration();
        } catch (Exception e) {
        }
        return armyDuration;
    }

    public String getArmyResone() {
        String reasone = "";
        try {
            reasone = mBasicInfo.getArmyExemptReason();
        } catch (Exception e) {
        }
        return reasone;
    }

    public String getIdNumber() {
        String IdNumber = "";
        try {
            IdNumber = mBasicInfo.getIdNumber();
        } catch (Exception e) {
        }
        return IdNumber;
    }

    public String getBirthday() {
        String birthday = "";
        try {
            birthday = mBasicInfo.getBirthday();
        } catch (Exception e) {
        }
        return birthday;
    }

    public String getMaritalStatus() {
        String maritalStatus = "";
        try {
            maritalStatus = mBasicInfo.getMaritalStatus();
        } catch (Exception e) {
        }
        return maritalStatus;
    }

    public String getContactPhone() {
        // The contact getters below use the same pattern on mContact. Objects built by
        // constructors other than the detail one have no Contact and return "".
        String phone = "";
        try {
            phone = mContact.getContactPhone();
        } catch (Exception e) {
        }
        return phone;
    }

    public String getCellPhone() {
        // Returns the same field as getMobileNumber.
        return mMobilNumber;
    }

    public String getAccountAddress() {
        String address = "";
        try {
            address = mContact.getAccountAddress();
        } catch (Exception e) {
        }
        return address;
    }

    public String getContactAddress() {
        String address = "";
        try {
            address = mContact.getContactAddress();
        } catch (Exception e) {
        }
        return address;
    }

    public String getBusinessPhone() {
        String businessPhone = "";
        try {
            businessPhone = mContact.getBusinessPhone();
        } catch (Exception e) {
        }
        return businessPhone;
    }

    public String getBusinessEmail() {
        String businessEmail = "";
        try {
            businessEmail = mContact.getBusinessEmail();
        } catch (Exception e) {
        }
        return businessEmail;
    }

    public String getPersonalEmail() {
        String personalEmail = "";
        try {
            personalEmail = mContact.getPersonalEmail();
        } catch (Exception e) {
        }
        return personalEmail;
    }

    public String getEmergency() {
        String emergency = "";
        try {
            emergency = mContact.getEmergency();
        } catch (Exception e) {
        }
        return emergency;
    }

    public String getEmergencyRelative() {
        String emergencyRelative = "";
        try {
            emergencyRelative = mContact.getEmergencyRelative();
        } catch (Exception e) {
        }
        return emergencyRelative;
    }

    public String getEmergencyPhone() {
        String emergencyPhone = "";
        try {
            emergencyPhone = mContact.getEmergencyPhone();
        } catch (Exception e) {
        }
        return emergencyPhone;
    }

    public String getEmergencyCellPhone() {
        String emergencyCellPhone = "";
        try {
            emergencyCellPhone = mContact.getEmergencyCellPhone();
        } catch (Exception e) {
        }
        return emergencyCellPhone;
    }

    public String getSupervisorName() {
        return mSupervisorName;
    }

    public String getDisplayBusinessEmail() {
        return mDisplayBusinessEmail;
    }

    @Override
    public String toString() {
        // Joins every field in a fixed text form for display.
        return "Employee{" +
                "mBasicInfo=" + mBasicInfo +
                ", mEmployeeId='" + mEmployeeId + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mName='" + mName + '\'' +
                ", mEmployeeName=" + mEmployeeName +
                ", mMobilNumber='" + mMobilNumber + '\'' +
                ", mEngName='" + mEngName + '\'' +
                ", mIsSupervisor=" + mIsSupervisor +
                ", mIsSecretary=" + mIsSecretary +
                ", mDepartmentId='" + mDepartmentId + '\'' +
                ", mDepartmentName='" + mDepartmentName + '\'' +
                ", mJobTitle='" + mJobTitle + '\'' +
                ", mEmployeeNumber='" + mEmployeeNumber + '\'' +
                ", mExtension='" + mExtension + '\'' +
                ", mDeptFactory='" + mDeptFactory + '\'' +
                ", mCounty='" + mCounty + '\'' +
                ", mJobGrade='" + mJobGrade + '\'' +
                ", mSupervisorName='" + mSupervisorName + '\'' +
                ", mDisplayBusinessEmail='" + mDisplayBusinessEmail + '\'' +
                ", mBasicInfo=" + mBasicInfo +
                ", mContact=" + mContact +
                '}';
    }

    // Returns false when the status equals either code, ignoring case, so "a14" also fails. A null
    // status passes. mBasicInfo is read directly, so the object must have been built by a
    // constructor that sets it.
    public boolean isValidUser() {
        return !EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY.equalsIgnoreCase(mBasicInfo.getEmployeeStatus())
                && !EMPLOYEE_STATUS_RESIGNED.equalsIgnoreCase(mBasicInfo.getEmployeeStatus());
    }

    public String getIdTypeText() {
        return mBasicInfo.getIdTypeText();
    }

    public DepartmentMembers getDepartmentMembers() {
        return mDepartmentMembers;
    }

    public Employee setDepartmentMembers(DepartmentMembers departmentMembers) {
        mDepartmentMembers = departmentMembers;
        return this;
    }

    public String getContents() {
        // A null from BasicInfo becomes "".
        if (mBasicInfo.getContents() == null) {
            return "";
        }
        return mBasicInfo.getContents();
    }

    public String getDepartmentMembersJson() {
        return mDepartmentMembersJson;
    }

    public String getIDExpiryDate() {
        // This getter and the ID getters below read mBasicInfo directly, with no fallback.
        return mBasicInfo.getIDExpiryDate();
    }

    //證件類型2
    public String getIDType2() {
        return mBasicInfo.getIDType2();
    }

    //證件號碼2
    public String getIDNumber2() {
        return mBasicInfo.getIDNumber2();
    }

    //證件到期日2
    public String getIDExpiryDate2() {
        return mBasicInfo.getIDExpiryDate2();
    }

    //證件類型3
    public String getIDType3() {
        return mBasicInfo.getIDType3();
    }

    //證件號碼3
    public String getIDNumber3() {
        return mBasicInfo.getIDNumber3();
    }

    //證件到期日3
    public String getIDExpiryDate3() {
        return mBasicInfo.getIDExpiryDate3();

    }

    public String getEntryTime(){
        return mBasicInfo.getEntryTime();
    }
}
