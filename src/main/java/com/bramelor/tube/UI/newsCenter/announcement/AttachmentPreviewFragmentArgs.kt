/*
 * Carries the single required navigation argument filePath. It converts that argument to and from
 * a Bundle and a SavedStateHandle, using the same "filePath" key in all four directions. Reading
 * fails with IllegalArgumentException when the key is absent or holds null, so a built instance
 * always has a non-null path.
 */
package com.bramelor.tube.ui.newsCenter.announcement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AttachmentPreviewFragmentArgs(
    val filePath: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("filePath", this.filePath)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance is never equal to this one even
        // if the paths match.
        if (other == null || javaClass != other.javaClass) return false

        other as AttachmentPreviewFragmentArgs

        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only filePath, matching equals, which also compares only filePath.
        return filePath.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttachmentPreviewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AttachmentPreviewFragmentArgs::class.java.classLoader
            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                __filePath = bundle.getString("filePath")
                if (__filePath == null) {
                    throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return AttachmentPreviewFragmentArgs(__filePath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AttachmentPreviewFragmentArgs {
            // Follows the same checks as fromBundle, but reads from a SavedStateHandle and needs
            // no class loader.
            val __filePath : String?
            if (savedStateHandle.contains("filePath")) {
                __filePath = savedStateHandle["filePath"]
                if (__filePath == null) {
                    throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return AttachmentPreviewFragmentArgs(__filePath)
        }
    }
}
