/*
 * Abstract shift record for one employee. Subclasses supply names, department, times and cycle
 * number, and this class adds a check for original times and getShiftCode, which packs these
 * values into one long.
 */
package com.bramelor.tube.ta.model;

import java.util.Date;

@Deprecated
public abstract class BaseEmployeeScheduling extends TAShiftScheduling {

    public abstract String getEmployeeNumber();

    public abstract String getEmployeeName();

    public abstract String getSupportDeptName();

    public abstract boolean isWorkTimeChanged();

    public abstract Date getOriginalStartTime();

    public abstract Date getOriginalEndTime();

    public abstract Date getStartTime();

    public abstract Date getEndTime();

    public boolean hasOriginalTime() {
        return getOriginalStartTime() != null && getOriginalEndTime() != null;
    }

    public abstract int getCycleSn();

    /**
     * 班別碼邏輯:
     * 1: 班別時間是否異動過
     * 2/3: 上班時間(小時), 有原始時間時用原始時間
     * 4/5: 上班時間(分鐘)
     * 6/7: 下班時間(小時), 有原始時間時用原始時間
     * 8/9: 下班時間(分鐘)
     * 10~14: cycleSn
     */
    public long getShiftCode() {
        // Original times take priority. For example, with the change flag set, start 8:30, end
        // 17:45 and cycleSn 3, the steps give 100, 10830, 1083000 and 108301745; times 100000 plus
        // 3 gives 10830174500003.
        Date st = getOriginalStartTime() == null ? getStartTime() : getOriginalStartTime();
        Date et = getOriginalEndTime() == null ? getEndTime() : getOriginalEndTime();
        // Without the change flag the leading digit is 0, so the code has one digit fewer.
        long shiftCode = isWorkTimeChanged() ? 1 * 100 : 0;
        if (st != null) {
            shiftCode = (shiftCode + st.getHours()) * 100 + st.getMinutes();
        }
        shiftCode *= 100;
        if (et != null) {
            shiftCode = (shiftCode + et.getHours()) * 100 + et.getMinutes();
        }
        shiftCode *= 100000;
        int cycleSn = getCycleSn();

        shiftCode += cycleSn;
        return shiftCode;
    }
}
