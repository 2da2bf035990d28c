/*
 * Names the OTHER extend-work reason and holds its fixed code string.
 */
package com.bramelor.tube.data.model.punchCard

enum class ExtendWorkReasonCode(val code: String){
    OTHER("R9999")
}
