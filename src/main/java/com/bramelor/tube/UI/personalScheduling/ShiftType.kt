package com.bramelor.tube.ui.personalScheduling

/**
 * Display category for one calendar day, chosen by getMySelfShiftType.
 */
enum class ShiftType {
    UNKNOWN,
    NONE /** 無資料 */,
    WORK /** 正常/彈性上班 */,
    DAY_OFF /** 排休 */,
    MONTH_LEAVE /** 月時數 */,
    REST /** 此天未排班 */,
    HOLIDAY,

    SPECIAL_DAY_OFF,
    SPECIAL_WORK,
    OVERTIME /** 加班 */,
    NATIONAL_HOLIDAY /** 國定假日(可呈現正常上班) */
}
