/*
 * Employee profile data for the "my file" screen. The raw fields are filled from JSON, then
 * GsonSetValue rewrites the date strings into slash form. Based on the Gender and ArmyStatus
 * codes, it also overwrites military-service fields that must be hidden with the NOT_SHOW
 * sentinel. The army getters turn that sentinel into null, meaning "do not show", and a missing
 * value into "". SqliteDataAnnotation fields carry column names taken from the constants below.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.annotation.SqliteDataAnnotation;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.text.ParseException;

/**
 * <b>Des</b>：我的檔案中基本訊息
 */

public class BasicInfo implements Serializable {

    //其他訊息被隱藏時，則改為該值
    private static final String NOT_SHOW = "notShow__~__notShow__~__notShow";
    /**
     * A placeholder date that getArmyDuration treats as having no data.
     */
    private static final String INVALID_DATE = "0001/01/01";
    //取不到資料時，則改成該值
    private static final String NOT_APPLICABLE = "N/A";

    /**
     * Column names for the SqliteDataAnnotation fields; PERSONAL_PICTURE is also the JSON key for
     * mPhotoUrl.
     */
    public static final  String  CONTENTS="Contents" ;
    public static final String  BIRTHDAY="Birthday";
    public  static final String  PERSONAL_PICTURE="PersonalPictureUrl";
    public static final  String ENTRY_TIME="EntryTime";
    public static final  String NATION_TEXT="Nation";
    public static final  String GENDER_TEXT="Gender";
    public static final  String ID_NUMBER="IDNumber";
    public static  final String ID_TYPE_TEXT="BankAccount";
    public static final String  MARITAL_STATUS="MaritalStatus";
    public static final String   ARMY_TYPE_TEXT     =   "ArmyType";
    public static final String ARMY_STATUS_TEXT="ArmyStatus";
    public static final String ARMY_START="ArmyStart";
    public static final String ARMY_END="ArmyEnd";
    public static final String ARMY_EXEMPT_REASON="ExemptReason";
    public static final String DISABILITY_STATUS="DisabilityStatus";
    public static final String ID_EXPIRY_DATE3="IDExpiryDate3";
    public static final String ID_EXPIRY_DATE2="IDExpiryDate2";
    public static final String ID_TYPE3="IDType3";
    public static  final  String ID_EXPIRY_DATE="IDExpiryDate";
    public  static final String ID_NUMBER2="IDNumber2";
    public static final  String ID_TYPE2="ID_Type2";
    public static final String ID_NUMBER3="IDNumber3";
    /**
     * Each annotation ties a field to the column named by the matching constant, so changing a
     * constant renames its column.
     */
    @SqliteDataAnnotation(columnname = NATION_TEXT) private String NationText;
    @SqliteDataAnnotation(columnname = GENDER_TEXT) private String GenderText;
    @SqliteDataAnnotation(columnname = ARMY_STATUS_TEXT) private String ArmyStatusText;
    @SqliteDataAnnotation(columnname = ARMY_TYPE_TEXT) private String ArmyTypeText;
    @SqliteDataAnnotation(columnname = ARMY_START) private String ArmyStart;
    @SqliteDataAnnotation(columnname = ID_TYPE_TEXT) private String IDTypeText;
    @SqliteDataAnnotation(columnname = MARITAL_STATUS) private String MaritalStatusText;
    @SqliteDataAnnotation(columnname = ARMY_END) private String ArmyEnd;
    @SqliteDataAnnotation(columnname = ARMY_EXEMPT_REASON) private String ArmyExemptReason;
    @SqliteDataAnnotation(columnname = ID_NUMBER) private String IDNumber;
    @SqliteDataAnnotation(columnname = ID_EXPIRY_DATE) private String IDExpiryDate;
    @SqliteDataAnnotation(columnname = ID_NUMBER2) private String IDNumber2;
    @SqliteDataAnnotation(columnname = ID_EXPIRY_DATE2) private String IDExpiryDate2;
    @SqliteDataAnnotation(columnname = ID_TYPE2) private String IDType2;
    @SqliteDataAnnotation(columnname = ID_TYPE3) private String IDType3;
    @SqliteDataAnnotation(columnname = ID_NUMBER3) private String IDNumber3;
    @SqliteDataAnnotation(columnname = ID_EXPIRY_DATE3) private String IDExpiryDate3;
    @SqliteDataAnnotation(columnname = ENTRY_TIME) private String EntryTime;
    @SqliteDataAnnotation(columnname = CONTENTS) private String Contents;
    @SqliteDataAnnotation(columnname = BIRTHDAY) private String BirthDay;
    private String EmployeeNumber;
    private String LastName;
    private String FirstName;
    private String EnglishName;
    private String EmployeeFullName;
    private String DeptName;
    private String JobTitle;
    private String UpperDirector;
    private String WorkLocation;

    /**
     * Raw codes read by ServiceState: Gender "1" means male, and ArmyStatus is checked against the
     * service and exemption code sets.
     */
    private String Gender;
    private String ArmyStatus;
    private String DepartmentId;
    private String EmployeeId;
    private String EmployeeStatus;
    private String ExtensionNumber;
    private String BusinessEmail;
    private String BusinessMobileNumber;
    private String EmployeeName;

    /**
     * Read from the PersonalPictureUrl key rather than a key matching the field name.
     */
    @SerializedName(PERSONAL_PICTURE) private  String    mPhotoUrl;

    /**
     * Plain flags with no derivation; they default to false when absent.
     */
    private boolean IsSupervisor;
    private boolean IsSecretary;

    /**
     * 解析欄位
     * 入伍資訊：女性和男性非役畢需隱藏
     * @return self
     */

    public BasicInfo GsonSetValue(){
       // Dates are reformatted before the hiding step, so a field that is later hidden ends up
       // holding the sentinel rather than a date.
       ArmyStart= getParseDate(ArmyStart);
       ArmyEnd=getParseDate(ArmyEnd);
        IDExpiryDate= getParseDate(IDExpiryDate);
       IDExpiryDate2=getParseDate(IDExpiryDate2);
        IDExpiryDate3= getParseDate(IDExpiryDate3);
      EntryTime= getParseDate(EntryTime);
      // With no Gender, nothing is hidden. Skipping this check would let ServiceState treat null
      // as FEMALE and hide every army field.
      if(Gender==null) return  this;

      switch (ServiceState.getServiceState(this))
        {
            // FEMALE covers any non-null Gender other than "1". All five army fields are hidden,
            // including the status text.
            case FEMALE:
                ArmyStatusText=NOT_SHOW;
                ArmyTypeText=NOT_SHOW;
                ArmyStart=NOT_SHOW;
                ArmyEnd=NOT_SHOW;
                ArmyExemptReason=NOT_SHOW;
                break;
            // Exempt males keep their status text and exemption reason.
            case MALE_EXEMPT:
                ArmyTypeText=NOT_SHOW;
                ArmyStart=NOT_SHOW;
                ArmyEnd=NOT_SHOW;
                break;
            // Unserviced males keep only their status text.
            case MALE_UNSERVICED:
                ArmyTypeText=NOT_SHOW;
                ArmyStart=NOT_SHOW;
                ArmyEnd=NOT_SHOW;
                ArmyExemptReason=NOT_SHOW;
                break;
            // Serviced males keep everything except the exemption reason.
            case MALE_SERVICED:
                ArmyExemptReason = NOT_SHOW;
                break;

                default:
        }

        return this;
    }


    /**
     * Converts from the DATE_TIME_Tz_DASH pattern to DATE_SLASH. On ParseException, or when the
     * formatter returns null, the input is returned unchanged, so a value that cannot be parsed
     * passes through as it is.
     */
    private String getParseDate(String date)
    {
        String target=null;
        try {
            target=DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, date, DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
        } catch (ParseException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        }
        return target!=null?target:date;
    }


    /**
     * Groups an employee into one of four hiding cases using only Gender and ArmyStatus.
     */
    private enum ServiceState
    {
        FEMALE,
        MALE_SERVICED,
        MALE_UNSERVICED,
        MALE_EXEMPT;

        private static final String MALE = "1";
        public static ServiceState getServiceState(BasicInfo info)
        {
            // Exemption is checked before service. For example, Gender "1" with ArmyStatus "5"
            // gives MALE_SERVICED, so only ArmyExemptReason is hidden. With ArmyStatus "3" the
            // result is MALE_EXEMPT. Any other status, including null, gives MALE_UNSERVICED.
            if(MALE.equals(info.Gender))
            {
                if(isExempt(info.ArmyStatus))return  MALE_EXEMPT;
                else if(isServiced(info.ArmyStatus)) return  MALE_SERVICED;
                else return MALE_UNSERVICED;
            }
            return FEMALE;
        }

        static boolean isServiced(String armyStatus)
        {
            // "1" and "5" count as having served.
            return "1".equals(armyStatus) || "5".equals(armyStatus);
        }

        static boolean isExempt(String armyStatus)
        {
            // "2" and "3" count as exempt.
            return "2".equals(armyStatus) || "3".equals(armyStatus);
        }
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    /**
     * Returns this, so the call can be chained after GsonSetValue.
     */
    public  BasicInfo setPhotoUrl(String photoUrl){
        mPhotoUrl=photoUrl;
        return  this;
    }

    public String getNationText() {
        return NationText;
    }

    public String getGenderText() {
        return GenderText;
    }

    /**
     * Returns null when hidden and "" when absent, so callers can tell "hide the row" apart from
     * "show an empty value".
     */
    public String getArmyStatusText() {
        if(NOT_SHOW.equals(ArmyStatusText))
            return null;
        return ArmyStatusText == null ?"":ArmyStatusText;
    }

    public String getArmyTypeText() {
        if(NOT_SHOW.equals(ArmyTypeText))
            return null;
        return ArmyTypeText==null?"":ArmyTypeText;
    }

    public String  getArmyDuration() {
        // The hidden check comes first, so a hidden start or end yields null, never "N/A".
        if (NOT_SHOW.equals(ArmyStart) || NOT_SHOW.equals(ArmyEnd)) return null;
        boolean isInvalidDate = INVALID_DATE.equals(ArmyStart)|| INVALID_DATE.equals(ArmyEnd);
        boolean isEmpty = TextUtils.isEmpty(ArmyStart) || TextUtils.isEmpty(ArmyEnd);
        // For example, "2010/01/01" and "2011/06/30" give "2010/01/01~2011/06/30". If either side
        // is INVALID_DATE, empty or null, the result is "N/A".
        return isInvalidDate || isEmpty ? NOT_APPLICABLE : ArmyStart+"~"+ArmyEnd;
    }


    /**
     * Follows the same null-versus-"" rule as getArmyStatusText.
     */
    public String getArmyExemptReason() {
        if(NOT_SHOW.equals(ArmyExemptReason))
            return null;
        return ArmyExemptReason==null?"":ArmyExemptReason;
    }

    /**
     * The remaining getters return the stored value as is, which may be null.
     */
    public String getIdNumber() {
        return IDNumber;
    }

    public String getBirthday() {
        return BirthDay;
    }

    public String getMaritalStatus() {
        return MaritalStatusText;
    }

    public String getIdTypeText() {
        return IDTypeText;
    }

    public String getEmployeeNumber() {
        return EmployeeNumber;
    }

    public String getLastName() {
        return LastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getUpperDirector() {
        return UpperDirector;
    }

    public String getWorkLocation() {
        return WorkLocation;
    }

    public String getContents() {
        return Contents;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getEmployeeStatus() {
        return EmployeeStatus;
    }

    public boolean isSupervisor() {
        return IsSupervisor;
    }

    public boolean isSecretary() {
        return IsSecretary;
    }

    public String getExtensionNumber() {
        return ExtensionNumber;
    }

    public String getBusinessEmail() {
        return BusinessEmail;
    }

    public String getBusinessMobileNumber() {
        return BusinessMobileNumber;
    }

    /**
     * Returns the same field as getPhotoUrl.
     */
    public  String  getPersonalPictureUrl(){
        return  mPhotoUrl;
    }

    public String getIDExpiryDate() {
        return IDExpiryDate;
    }

    public String getIDType2() {
        return IDType2;
    }

    public String getIDNumber2() {
        return IDNumber2;
    }

    public String getIDExpiryDate2() {
        return IDExpiryDate2;
    }

    public String getIDType3() {
        return IDType3;
    }

    public String getIDNumber3() {
        return IDNumber3;
    }

    public String getEntryTime() {
        return EntryTime;
    }

    public String getIDExpiryDate3() {
        return IDExpiryDate3;
    }

    public String getEmployeeFullName() {
        return EmployeeFullName;
    }

    /**
     * Prints raw field values, so hidden army fields appear as the NOT_SHOW sentinel here; the
     * extension number, business email and business mobile number are left out.
     */
    @Override
    public String toString() {
        return "BasicInfo{" +
                "EmployeeNumber='" + EmployeeNumber + '\'' +
                ", LastName='" + LastName + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", EnglishName='" + EnglishName + '\'' +
                ", EmployeeFullName='" + EmployeeFullName + '\'' +
                ", DeptName='" + DeptName + '\'' +
                ", JobTitle='" + JobTitle + '\'' +
                ", UpperDirector='" + UpperDirector + '\'' +
                ", WorkLocation='" + WorkLocation + '\'' +
                ", Contents='" + Contents + '\'' +
                ", NationText='" + NationText + '\'' +
                ", Gender='" + Gender + '\'' +
                ", GenderText='" + GenderText + '\'' +
                ", ArmyStatus='" + ArmyStatus + '\'' +
                ", ArmyStatusText='" + ArmyStatusText + '\'' +
                ", ArmyTypeText='" + ArmyTypeText + '\'' +
                ", ArmyStart='" + ArmyStart + '\'' +
                ", ArmyEnd='" + ArmyEnd + '\'' +
                ", ArmyExemptReason='" + ArmyExemptReason + '\'' +
                ", IDTypeText='" + IDTypeText + '\'' +
                ", IDNumber='" + IDNumber + '\'' +
                ", IDExpiryDate='" + IDExpiryDate + '\'' +
                ", IDType2='" + IDType2 + '\'' +
                ", IDNumber2='" + IDNumber2 + '\'' +
                ", IDExpiryDate2='" + IDExpiryDate2 + '\'' +
                ", IDType3='" + IDType3 + '\'' +
                ", IDNumber3='" + IDNumber3 + '\'' +
                ", IDExpiryDate3='" + IDExpiryDate3 + '\'' +
                ", EntryTime='" + EntryTime + '\'' +
                ", BirthDay='" + BirthDay + '\'' +
                ", MaritalStatusText='" + MaritalStatusText + '\'' +
                ", DepartmentId='" + DepartmentId + '\'' +
                ", EmployeeId='" + EmployeeId + '\'' +
                ", EmployeeStatus='" + EmployeeStatus + '\'' +
                ", IsSupervisor=" + IsSupervisor +
                ", IsSecretary=" + IsSecretary +
                ", mPhotoUrl='" + mPhotoUrl + '\'' +
                ", EmployeeName='" + EmployeeName + '\'' +
                '}';
    }
}
