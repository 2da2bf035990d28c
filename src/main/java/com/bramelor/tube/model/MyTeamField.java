/*
 * Holds the company configuration that says which team-member fields may be shown, and builds the
 * request that asks for each field's setting. MyTeamFieldRequest fills its code list from every
 * MyTeamFieldType constant when it is constructed. The server reply is parsed through
 * MyTeamFieldResponse into a MyTeamField. Callers then pass a constant's getCode() value to
 * isDisplay, which looks the code up through the inherited getBoolValue.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.R;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class MyTeamField extends CompanyConfiguration.CompanyConfigurationCollection {

    /**
     * The argument is a configuration code such as MyTeamFieldType.JOB_GRADE.getCode(),
     * "ShowJobGrade"; the answer comes entirely from the inherited getBoolValue.
     */
    public boolean isDisplay(String fieldType) {
        return getBoolValue(fieldType);
    }

    /**
     * Each constant pairs the code sent to and read back from the server with a string resource
     * for its label. Labels may repeat: JOB_GRADE and JOB_LEVEL both use SH_JobBand. Adding a
     * constant adds its code to every new request.
     */
    public enum MyTeamFieldType {
        JOB_GRADE("ShowJobGrade", R.string.SH_JobBand), JOB_LEVEL("ShowJobLevel", R.string.SH_JobBand),
        DEPT_FACTORY("ShowDeptFactory", R.string.SH_WorkLocation),
        BUSINESS_PHONE("ShowBusinessPhone", R.string.SH_OfficialMobile),
        EMPLOYEE_SUB_GROUP("ShowEmployeeSubGroup", R.string.SH_IDSubclasses),
        BUSINESS_EMAIL("ShowBusinessEmail", R.string.SH_CompanyMail),
        EXT_NUMBER("ShowExtNumber", R.string.SH_Ext),
        PERSONAL_JOBGRADE_YOS("ShowJobGradeYOS", R.string.SH_JobGradeYOS),
        JOB_GROUP("ShowJobGroup", R.string.SH_AssignmentGroup),
        PERSONAL_BIRTHDAY("ShowPersonalBirthday", R.string.SH_DateOfBirth),
        PERSONAL_PHONE("ShowPersonalPhone", R.string.SH_ContactPhoneNumber),
        PERSONAL_EDUCATION("ShowPersonalEducation", R.string.SH_EducationalInformation),
        PERSONAL_CERTIFICATE("ShowPersonalCertificate", R.string.SH_EducationalInformation),
        PERSONAL_EMERGENCY_CONTACT("ShowPersonalEmergencyContact", R.string.SH_EmergencyContact),
        PERSONAL_WORKING("ShowPersonalWorking", R.string.SH_WorkHistory),
        PERSONAL_YOS_INFOMATION("ShowYOSInformation", R.string.SH_YOSInformation),
        JOB_LEVEL_YOS("ShowJobLevelYOS", R.string.SH_JobGradeYOS),
        PERSONAL_ASSIGNMENT_YOS("ShowAssignmentYOS", R.string.SH_AssignmentYOS),
        PERSONAL_ASSIGNMENT_HISTORY("ShowJobInformation", R.string.SH_AssignmentHistory),
        PERSONAL_PERFORMANCE("ShowPerformanceRecord", R.string.SH_PerformanceRecord),
        PERSONAL_EXPAT_JOB_INFOMATION("ShowExpatJobInformation", R.string.SH_AssignmentHistory),
        ;

        private String mCode;

        private int mNameResourceId;

        MyTeamFieldType(String code, int nameResourceId) {
            mCode = code;
            mNameResourceId = nameResourceId;
        }

        public String getCode() {
            return mCode;
        }

        public int getNameResourceId() {
            return mNameResourceId;
        }
    }

    /**
     * Posts this object to "CompanyConfigurationItem" and parses the reply as MyTeamFieldResponse.
     */
    @SimpleAPIClient.ApiRequest(path = "CompanyConfigurationItem", post = MyTeamFieldResponse.class)
    public static class MyTeamFieldRequest {
        /**
         * Filled once by the constructor and never changed afterwards.
         */
        private List<String> Code;

        public MyTeamFieldRequest() {
            Code = createCode();
        }

        /**
         * Walks values(), so the codes follow declaration order, one per constant: the 21
         * constants give 21 distinct codes, starting "ShowJobGrade", "ShowJobLevel".
         */
        private List<String> createCode() {
            List<String> codes = new ArrayList<>();
            MyTeamFieldType[] fields = MyTeamFieldType.values();
            for (MyTeamFieldType field : fields) {
                codes.add(field.getCode());
            }
            return codes;
        }
    }

    /**
     * Typed response whose payload is parsed into a MyTeamField.
     */
    public static class MyTeamFieldResponse extends SimpleAPIClient.Response<MyTeamField> {}
}
