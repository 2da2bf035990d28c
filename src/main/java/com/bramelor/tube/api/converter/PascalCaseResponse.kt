/*
 * Marks Retrofit methods whose JSON response keys get capitalized; runtime retention lets the
 * converter factory detect it.
 */
package com.bramelor.tube.api.converter

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PascalCaseResponse
