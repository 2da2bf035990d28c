/*
 * Carries the domain and url arguments for a navigation destination and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "domain" and "url". On reading, a missing key
 * falls back to an empty string, while a key that is present but holds null is rejected with
 * IllegalArgumentException. Because writing always stores both keys with non-null values, any
 * instance written out and read back gives equal args.
 */
package com.bramelor.tube.ui.login.thirdCompany

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThirdLoginWebViewFragmentArgs(
    val domain: String = "",
    val url: String = "",
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().also {
            it.putString("domain", this.domain)
            it.putString("url", this.url)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it.set("domain", this.domain)
            it.set("url", this.url)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThirdLoginWebViewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ThirdLoginWebViewFragmentArgs::class.java.classLoader
            val __domain: String
            // containsKey separates an absent key, which gives the "" default, from an explicit
            // null, which throws; for example, a bundle holding only "url" yields domain "".
            if (bundle.containsKey("domain")) {
                __domain = bundle.getString("domain") ?:
                        throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
            } else {
                __domain = ""
            }
            val __url: String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            return ThirdLoginWebViewFragmentArgs(__domain, __url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThirdLoginWebViewFragmentArgs {
            // Declared nullable because the handle lookup returns a nullable value; after the null
            // check throws, the value is smart-cast to String for the constructor.
            val __domain: String?
            if (savedStateHandle.contains("domain")) {
                __domain = savedStateHandle["domain"]
                if (__domain == null) {
                    throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value")
                }
            } else {
                __domain = ""
            }
            val __url: String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                __url = ""
            }
            return ThirdLoginWebViewFragmentArgs(__domain, __url)
        }
    }
}
