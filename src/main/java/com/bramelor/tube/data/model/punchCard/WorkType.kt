/*
 * Gives the check-in, check-out and off-duty punches fixed integer codes.
 */
package com.bramelor.tube.data.model.punchCard

enum class WorkType(val type: Int){
    CheckIn(1),
    CheckOut(2),
    OffDuty(3)
}
