/*
 * Combines account and profile data and picks a display name from a language code.
 */
package com.bramelor.tube.data.model.profile

import java.util.Locale

data class MyData(
    val userInfo: UserInfo,
    val userInfoProfile: UserInfoProfile
) {
    val name: String
        get() = userInfoProfile.basicInfo.run {
            "$lastName$firstName"
        }

    /**
     * Any code containing the US language, such as "en-GB", uses a non-empty englishName. Other
     * codes, such as "zh", fall back to lastName followed by firstName with no space between them.
     */
    fun getNameWithCode(code: String): String {
        val isEn = code.contains(Locale.US.language)
        return when {
            isEn && !userInfoProfile.basicInfo.englishName.isNullOrEmpty() -> userInfoProfile.basicInfo.englishName ?: ""
            else -> name
        }
    }
}
