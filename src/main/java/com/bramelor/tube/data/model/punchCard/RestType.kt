/*
 * Gives the break-start and break-end punches fixed integer codes.
 */
package com.bramelor.tube.data.model.punchCard

enum class RestType(val type: Int) {
    BreakStart(1),
    BreakEnd(2)
}
