/*
 * Holds one leave type's balance for a year in minutes (total, used and available), with plain
 * getters and setters, and derives the remaining percentage from them.
 */
package com.bramelor.tube.ta.model;

public class TALeaveHistoricalYearDataResponse {

    private String LeaveTypeId;
    private int Year;
    private String TypeName;
    /**
     * Boxed floats, so any of the three minute values may be null.
     */
    private Float TotalMinutes;
    private Float UsedMinutes;
    private Float AvailableMinutes;
    private int DetailCount;

    public String getLeaveTypeId() {
        return LeaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        LeaveTypeId = leaveTypeId;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public Float getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(Float totalMinutes) {
        TotalMinutes = totalMinutes;
    }

    public Float getUsedMinutes() {
        return UsedMinutes;
    }

    public void setUsedMinutes(Float usedMinutes) {
        UsedMinutes = usedMinutes;
    }

    public Float getAvailableMinutes() {
        return AvailableMinutes;
    }

    public void setAvailableMinutes(Float availableMinutes) {
        AvailableMinutes = availableMinutes;
    }

    public int getDetailCount() {
        return DetailCount;
    }

    public void setDetailCount(int detailCount) {
        DetailCount = detailCount;
    }

    /**
     * @return available / total * 100
     */
    public int getRemainingProgess() {
        // Example: 30 available of 120 total gives 0.25 × 100, which rounds to 25. A null in
        // either field throws NullPointerException on unboxing. A total of 0 gives Infinity, which
        // rounds to Integer.MAX_VALUE, or NaN when available is also 0, which rounds to 0.
        return Math.round(AvailableMinutes / TotalMinutes * 100);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TALeaveTypeUnused");
        sb.append("{LeaveTypeId ='").append(LeaveTypeId).append('\'');
        sb.append(", Year='").append(Year).append('\'');
        sb.append(", TypeName= ").append(TypeName);
        sb.append(", TotalMinutes =").append(TotalMinutes);
        sb.append(", UsedMinutes =").append(UsedMinutes);
        sb.append(", AvailableMinutes =").append(AvailableMinutes);
        sb.append(", DetailCount =").append(DetailCount);
        sb.append('}');
        return sb.toString();
    }
}
