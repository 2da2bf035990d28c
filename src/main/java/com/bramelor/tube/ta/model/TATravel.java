/*
 * A travel attendance record for the new-record screen. It offers the attendance-on time as its
 * start and the punch location text as its content. Type, end time and sub-content always return
 * null.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.model.BaseComparatorModel;
import com.bramelor.tube.ta.fragment.TANewRecordFragment;

import java.io.Serializable;

public class TATravel extends BaseComparatorModel implements Serializable, TANewRecordFragment.AttendanceRecord {

  public static final transient String TAG_TATRAVEL = "TATravel";

  public String Month;

  @KeyAnnotation
  public String AttendanceDate;

  @KeyAnnotation
  public String AttendanceOn;

  @KeyAnnotation
  public String Language_PunchesLocation;

  public TATravel() {
    super();
  }

  /**
   * Stores the month as text and returns this for chaining, so 3 becomes "3".
   */
  public TATravel GsonSetValue(int month) {
    Month = String.valueOf(month);
    return this;
  }

  @Override
  public String getType() {
    return null;
  }

  @Override
  public String getStartTime() {
    return AttendanceOn;
  }

  @Override
  public String getEndTime() {
    return null;
  }

  @Override
  public String getContent() {
    return Language_PunchesLocation;
  }

  @Override
  public String getSubContent() {
    return null;
  }
}
