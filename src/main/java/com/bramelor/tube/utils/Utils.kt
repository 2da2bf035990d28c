/*
 * Validates sign-up input: an email against Android's address pattern, and a password against its
 * confirmation plus strength rules.
 */
package com.bramelor.tube.utils

import android.util.Patterns
import java.util.regex.Pattern

fun isEmailValid(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isValidPass(pass: String, confirmPass: String): Boolean {

    val PASSWORD_PATTERN  = Pattern.compile(
        "[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    val PASSWORD_PATTERN_CAPS  = Pattern.compile(
        "[A-Z]")
    val PASSWORD_PATTERN_LOWER   = Pattern.compile(
        "[a-z]")
    val PASSWORD_PATTERN_DIGITS  = Pattern.compile(
        "[0-9]")

    // Starts true, and any failing rule clears it; for example, "Abcdefg1" passes, while
    // "abcdefg1" fails for lacking an uppercase letter.
    var ispassEqual = true
    if(pass != confirmPass){ ispassEqual = false}
    if(pass.length < 8){ ispassEqual = false}
    // find() needs just one match anywhere in the string, not a match of the whole string.
    if(!PASSWORD_PATTERN_CAPS.matcher(pass).find()){ ispassEqual = false}

    if(!PASSWORD_PATTERN_LOWER.matcher(pass).find()){ ispassEqual = false}

    if(!PASSWORD_PATTERN_DIGITS.matcher(pass).find()){ ispassEqual = false}

    return ispassEqual;
}
