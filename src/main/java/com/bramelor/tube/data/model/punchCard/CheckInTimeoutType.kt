/*
 * Names two timeout categories, each tied to a string; getByType matches that string exactly and
 * case-sensitively, and returns null for null or unknown input.
 */
package com.bramelor.tube.data.model.punchCard

enum class CheckInTimeoutType(val type: String) {
    OVERTIME("Overtime"),
    PERSONAL("Personal");

    companion object {
        fun getByType(type: String?): CheckInTimeoutType? {
            return when (type) {
                OVERTIME.type -> OVERTIME
                PERSONAL.type -> PERSONAL
                else -> null
            }
        }
    }
}
