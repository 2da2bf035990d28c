/*
 * Enumerates the third-party sign-in providers, pairing each with a drawable logo resource and a
 * string resource for its name.
 */
package com.bramelor.tube.ui.login.thirdCompany

import com.bramelor.tube.R

enum class LoginType(val logoRes: Int, val nameRes: Int) {
    MICROSOFT(R.drawable.signin_logo_microsoft, R.string.all_microsoft),
    GOOGLE(R.drawable.signin_logo_google, R.string.all_google),
    OKTA(R.drawable.signin_logo_okta, R.string.all_okta),
    AWS(R.drawable.signin_logo_aws, R.string.all_aws)
}
