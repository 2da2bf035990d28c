/*
 * Carries the four navigation arguments of the forced password update screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys. The two writers store every
 * key, and the two readers rebuild the object from those keys, requiring accessToken and code,
 * while isUnactivatedUser falls back to false and thirdCompany to null when absent. Writers and
 * readers must use the same key strings, or a round trip loses or rejects values.
 */
package com.bramelor.tube.ui.login.forceUpdatePassword

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.model.ThirdCompany
import java.io.Serializable

data class ForceUpdatePasswordFragmentArgs(
    val accessToken: String,
    val code: String,
    val isUnactivatedUser: Boolean = false,
    val thirdCompany: ThirdCompany? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accessToken", this.accessToken)
        result.putString("code", this.code)
        result.putBoolean("isUnactivatedUser", this.isUnactivatedUser)
        // The type check picks the storing method at run time; if ThirdCompany is neither
        // Parcelable nor Serializable, no thirdCompany key is written at all, and the readers then
        // return null for it.
        if (Parcelable::class.java.isAssignableFrom(ThirdCompany::class.java)) {
            // A null thirdCompany is still stored under its key, so a reader sees the key present
            // and gets null back.
            result.putParcelable("thirdCompany", this.thirdCompany as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ThirdCompany::class.java)) {
            result.putSerializable("thirdCompany", this.thirdCompany as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["accessToken"] = this.accessToken
        result["code"] = this.code
        result["isUnactivatedUser"] = this.isUnactivatedUser
        // Mirrors toBundle so both stores hold the same keys with the same value types.
        if (Parcelable::class.java.isAssignableFrom(ThirdCompany::class.java)) {
            result["thirdCompany"] = this.thirdCompany as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ThirdCompany::class.java)) {
            result["thirdCompany"] = this.thirdCompany as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpdatePasswordFragmentArgs {
            var thirdCompany: ThirdCompany?
            bundle.classLoader = ForceUpdatePasswordFragmentArgs::class.java.classLoader
            // The checks are nested, so accessToken is tested first: with both keys missing, the
            // accessToken error is the one thrown.
            if (bundle.containsKey("accessToken")) {
                val accessToken = bundle.getString("accessToken")
                    ?: throw IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("code")) {
                    val code = bundle.getString("code")
                        ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                    // A present key is read as stored; an absent key gives the declared default of
                    // false.
                    val isUnactivatedUser: Boolean = if (bundle.containsKey("isUnactivatedUser")) {
                        bundle.getBoolean("isUnactivatedUser")
                    } else {
                        false
                    }
                    if (!bundle.containsKey("thirdCompany")) {
                        thirdCompany = null
                    } else if (Parcelable::class.java.isAssignableFrom(ThirdCompany::class.java) || Serializable::class.java.isAssignableFrom(
                            ThirdCompany::class.java
                        )
                    ) {
                        // The stored object is cast back to ThirdCompany, so a value of another
                        // type under this key fails with a ClassCastException.
                        thirdCompany = bundle.get("thirdCompany") as ThirdCompany?
                    } else {
                        throw UnsupportedOperationException(
                            ThirdCompany::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    return ForceUpdatePasswordFragmentArgs(accessToken, code, isUnactivatedUser, thirdCompany)
                }
                // Reached only when the key is absent; a present key holding null throws the
                // non-null message above instead.
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"accessToken\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForceUpdatePasswordFragmentArgs {
            val thirdCompany: ThirdCompany?
            if (savedStateHandle.contains("accessToken")) {
                val accessToken = savedStateHandle.get<String>("accessToken")
                    ?: throw IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value")
                if (savedStateHandle.contains("code")) {
                    val code = savedStateHandle.get<String>("code")
                        ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                    val isUnactivatedUser: Boolean = if (savedStateHandle.contains("isUnactivatedUser")) {
                        // Unlike fromBundle, where getBoolean turns a null into false, a present
                        // but null isUnactivatedUser is rejected here.
                        savedStateHandle.get<Boolean>("isUnactivatedUser")
                            ?: throw IllegalArgumentException("Argument \"isUnactivatedUser\" of type boolean does not support null values")
                    } else {
                        false
                    }
                    if (!savedStateHandle.contains("thirdCompany")) {
                        thirdCompany = null
                    } else if (Parcelable::class.java.isAssignableFrom(ThirdCompany::class.java) || Serializable::class.java.isAssignableFrom(
                            ThirdCompany::class.java
                        )
                    ) {
                        // The generic get is unchecked at this point, so a stored value of the
                        // wrong type fails only when thirdCompany is used as a ThirdCompany.
                        thirdCompany = savedStateHandle["thirdCompany"]
                    } else {
                        throw UnsupportedOperationException(ThirdCompany::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return ForceUpdatePasswordFragmentArgs(accessToken, code, isUnactivatedUser, thirdCompany)
                }
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"accessToken\" is missing and does not have an android:defaultValue")
        }
    }
}
