/*
 * Carries one required News argument under the key "news", to and from a Bundle or a
 * SavedStateHandle. Each direction checks at run time whether News is Parcelable or Serializable
 * and throws UnsupportedOperationException if it is neither. Reading also throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.bramelor.tube.ui.newsCenter.announcement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.news.News
import java.io.Serializable

data class NewsFragmentArgs(
    val news: News
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a News that is both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(News::class.java)) {
            result.putParcelable("news", this.news as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(News::class.java)) {
            result.putSerializable("news", this.news as Serializable)
        } else {
            throw UnsupportedOperationException(News::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and checks as toBundle, for a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(News::class.java)) {
            result.set("news", this.news as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(News::class.java)) {
            result.set("news", this.news as Serializable)
        } else {
            throw UnsupportedOperationException(News::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {
            // The bundle's own class loader may not know News. Setting this class's loader lets
            // the stored value be read back.
            bundle.setClassLoader(NewsFragmentArgs::class.java.classLoader)
            val __news : News?
            if (bundle.containsKey("news")) {
                if (Parcelable::class.java.isAssignableFrom(News::class.java) ||
                        Serializable::class.java.isAssignableFrom(News::class.java)) {
                    // The cast accepts a Parcelable or a Serializable alike, since either one is
                    // stored under the same key.
                    __news = bundle.get("news") as News?
                } else {
                    throw UnsupportedOperationException(News::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is refused like a missing one, but with its own
                // message.
                if (__news == null) {
                    throw IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"news\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null News, since the checks above throw otherwise.
            return NewsFragmentArgs(__news)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsFragmentArgs {
            // Same rules as fromBundle, read from the handle's stored values.
            val __news : News?
            if (savedStateHandle.contains("news")) {
                if (Parcelable::class.java.isAssignableFrom(News::class.java) ||
                        Serializable::class.java.isAssignableFrom(News::class.java)) {
                    __news = savedStateHandle.get<News?>("news")
                } else {
                    throw UnsupportedOperationException(News::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__news == null) {
                    throw IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"news\" is missing and does not have an android:defaultValue")
            }
            return NewsFragmentArgs(__news)
        }
    }
}
