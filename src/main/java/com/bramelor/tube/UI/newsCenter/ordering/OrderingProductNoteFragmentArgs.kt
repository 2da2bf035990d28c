/*
 * Converts the two required string arguments of the note screen, orderingKey and orderingNote,
 * between a typed object and a Bundle or SavedStateHandle. The writers store each value under a
 * key equal to its property name and the readers look up those same keys, so all four methods must
 * agree on them. Only a missing key or a null value is rejected; any other string, including an
 * empty one, is accepted.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderingProductNoteFragmentArgs(
    val orderingKey:String,
    val orderingNote:String
):NavArgs {
    fun toBundle():Bundle  {
        val result =Bundle()
        result.putString("orderingKey", this.orderingKey)
        result.putString("orderingNote", this.orderingNote)
        return result
    }


    fun toSavedStateHandle():SavedStateHandle  {
        val result =SavedStateHandle()
        result.set("orderingKey", this.orderingKey)
        result.set("orderingNote", this.orderingNote)
        return result
    }
  companion object{
    
    @JvmStatic
    fun fromBundle(bundle:Bundle):OrderingProductNoteFragmentArgs  {
        bundle.classLoader = OrderingProductNoteFragmentArgs::class.java.classLoader
        val __orderingKey :String?
        if(bundle.containsKey("orderingKey")) {
            __orderingKey = bundle.getString("orderingKey")
            if (__orderingKey  == null) {
                throw IllegalArgumentException("Argument \"orderingKey\" is marked as non-null but was passed a null value.")
            }

        } else {
            throw IllegalArgumentException("Required argument \"orderingKey\" is missing and does not have an android:defaultValue")
        }

        val __orderingNote :String?
        if(bundle.containsKey("orderingNote")) {
            __orderingNote = bundle.getString("orderingNote")
            if (__orderingNote  == null) {
                throw IllegalArgumentException("Argument \"orderingNote\" is marked as non-null but was passed a null value.")
            }

        } else {
            throw IllegalArgumentException("Required argument \"orderingNote\" is missing and does not have an android:defaultValue")
        }

        // Both null checks have returned normally by this point, so the locals are smart-cast to
        // non-null String.
        return OrderingProductNoteFragmentArgs(__orderingKey, __orderingNote)
    }

    
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):OrderingProductNoteFragmentArgs  {
        val __orderingKey :String?
        if(savedStateHandle.contains("orderingKey")) {
            // The type of the stored value is taken from the declared String? local rather than
            // given explicitly.
            __orderingKey = savedStateHandle["orderingKey"] 
            if (__orderingKey  == null) {
                throw IllegalArgumentException("Argument \"orderingKey\" is marked as non-null but was passed a null value")
            }

        } else {
            throw IllegalArgumentException("Required argument \"orderingKey\" is missing and does not have an android:defaultValue")
        }

        val __orderingNote :String?
        if(savedStateHandle.contains("orderingNote")) {
            __orderingNote = savedStateHandle["orderingNote"] 
            if (__orderingNote  == null) {
                throw IllegalArgumentException("Argument \"orderingNote\" is marked as non-null but was passed a null value")
            }

        } else {
            throw IllegalArgumentException("Required argument \"orderingNote\" is missing and does not have an android:defaultValue")
        }

        return OrderingProductNoteFragmentArgs(__orderingKey, __orderingNote)
    }

    
}
}
