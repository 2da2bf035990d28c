/*
 * Read-only record of one performance evaluation, with fields named as the JSON sends them; only
 * the score is reformatted on read.
 */
package com.bramelor.tube.model;

import java.io.Serializable;

public class PerformanceRecords implements Serializable {
    private String Class;
    private String EvaluationDate;
    private String PlanName;
    private String Department;
    private String JobTitle;
    private String JobGrade;
    private String Reward;
    private String Grade;
    private String Score;
    private String Note;

    public String getEvaluationClass() {
        return Class;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getEvaluationDate() {
        return EvaluationDate;
    }

    public String getDepartment() {
        return Department;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public String getJobGrade() {
        return JobGrade;
    }

    public String getReward() {
        return Reward;
    }

    public String getGrade() {
        return Grade;
    }

    /**
     * A missing score shows as a dash; otherwise trailing decimal zeros are trimmed.
     */
    public String getScore() {
        if (Score == null) return "-";
        return subZeroAndDot(Score);
    }

    public String getNote() {
        return Note;
    }

    /**
     *  去除後zero &  dot
     * @param s Input String
     */
    public  String subZeroAndDot(String s){
        // Only strings with a dot after the first character are trimmed, so integers keep their
        // zeros: "85.50" becomes "85.5", "90.00" becomes "90." and then "90", and "100" stays
        // "100".
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最後一位是.則去掉
        }
        return s;
    }

}
