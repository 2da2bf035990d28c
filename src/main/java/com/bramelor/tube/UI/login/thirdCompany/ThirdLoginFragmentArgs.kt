/*
 * Carries one required LoginType argument between navigation destinations. toBundle and
 * toSavedStateHandle write it under the key "loginType". fromBundle and fromSavedStateHandle read
 * it back from that key and throw when it is absent or null. The key string must stay identical in
 * all four methods. Because LoginType is a Kotlin enum, and so a java.lang.Enum that implements
 * Serializable, every method takes its Serializable path.
 */
package com.bramelor.tube.ui.login.thirdCompany

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ThirdLoginFragmentArgs(
    val loginType: LoginType,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // LoginType does not implement Parcelable, so this test is false and the value is stored
        // with putSerializable. The exception branch cannot be reached for an enum type.
        if (Parcelable::class.java.isAssignableFrom(LoginType::class.java)) {
            result.putParcelable("loginType", this.loginType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginType::class.java)) {
            result.putSerializable("loginType", this.loginType as Serializable)
        } else {
            throw UnsupportedOperationException(LoginType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same type test as toBundle. The enum value is stored as a Serializable entry in the
        // handle.
        if (Parcelable::class.java.isAssignableFrom(LoginType::class.java)) {
            result.set("loginType", this.loginType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginType::class.java)) {
            result.set("loginType", this.loginType as Serializable)
        } else {
            throw UnsupportedOperationException(LoginType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThirdLoginFragmentArgs {
            // Sets the class loader before reading, so a serialized value can be resolved against
            // this app's classes.
            bundle.setClassLoader(ThirdLoginFragmentArgs::class.java.classLoader)
            val __loginType : LoginType?
            if (bundle.containsKey("loginType")) {
                if (Parcelable::class.java.isAssignableFrom(LoginType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginType::class.java)) {
                    // A stored value of any type other than LoginType makes this cast throw
                    // ClassCastException.
                    __loginType = bundle.get("loginType") as LoginType?
                } else {
                    throw UnsupportedOperationException(LoginType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, because the loginType property is
                // non-null.
                if (__loginType == null) {
                    throw IllegalArgumentException("Argument \"loginType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without "loginType" cannot produce an instance.
                throw IllegalArgumentException("Required argument \"loginType\" is missing and does not have an android:defaultValue")
            }
            return ThirdLoginFragmentArgs(__loginType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThirdLoginFragmentArgs {
            val __loginType : LoginType?
            if (savedStateHandle.contains("loginType")) {
                if (Parcelable::class.java.isAssignableFrom(LoginType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginType::class.java)) {
                    // Reads with the nullable type so that a stored null reaches the explicit
                    // check below rather than failing inside the getter.
                    __loginType = savedStateHandle.get<LoginType?>("loginType")
                } else {
                    throw UnsupportedOperationException(LoginType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__loginType == null) {
                    throw IllegalArgumentException("Argument \"loginType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginType\" is missing and does not have an android:defaultValue")
            }
            return ThirdLoginFragmentArgs(__loginType)
        }
    }
}
