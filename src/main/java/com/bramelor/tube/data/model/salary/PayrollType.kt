/*
 * Gives the two payroll detail kinds, salary and bonus, integer codes.
 */
package com.bramelor.tube.data.model.salary

enum class PayrollType(val type: Int){
    SALARY(0), //薪資明細
    BONUS(1) //獎金明細
}
