/*
 * Maps each of the two extend-work kinds to the string name it is known by.
 */
package com.bramelor.tube.data.model.punchCard

enum class ExtendWorkType(val type: String){
    ADVANCE_WORK("AdvanceWork"), //提早上班
    POSTPONE_WORK("PostponeWork"); //延後下班

    companion object{
        /**
         * Returns null for null or for any string that does not exactly match a type name, since
         * the comparison is case-sensitive.
         */
        fun getByType(type: String?): ExtendWorkType? {
            return when{
                type == ADVANCE_WORK.type -> ADVANCE_WORK
                type == POSTPONE_WORK.type -> POSTPONE_WORK
                else -> null
            }
        }
    }
}
