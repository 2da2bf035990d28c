/*
 * Calendar day kinds and their string codes, all prefixed CY.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class CalendarType(val type: String) {
    WORK("CY00001"),
    DAY_OFF("CY00002"),
    REST("CY00003"),
    HOLIDAY("CY00004")
}
