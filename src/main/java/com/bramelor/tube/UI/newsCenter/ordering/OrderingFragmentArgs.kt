/*
 * Carries one required order id string between navigation destinations, stored under the key
 * "key_order_id". toBundle and toSavedStateHandle write the value, and fromBundle and
 * fromSavedStateHandle read it back. Because all four use the same key, a value written by one
 * pair reads back unchanged through the other. Both readers throw IllegalArgumentException when
 * the key is absent or maps to null.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderingFragmentArgs(
    val keyOrderId: String
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle = Bundle().apply {
    this.putString("key_order_id", this@OrderingFragmentArgs.keyOrderId)
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    this["key_order_id"] = this@OrderingFragmentArgs.keyOrderId
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderingFragmentArgs {
      bundle.setClassLoader(OrderingFragmentArgs::class.java.classLoader)
      val __keyOrderId : String?
      if (bundle.containsKey("key_order_id")) {
        __keyOrderId = bundle.getString("key_order_id")
        // A key that is present but holds null gets its own message, so the caller can tell it
        // apart from a missing key.
        if (__keyOrderId == null) {
          throw IllegalArgumentException("Argument \"key_order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_order_id\" is missing and does not have an android:defaultValue")
      }
      return OrderingFragmentArgs(__keyOrderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderingFragmentArgs {
      val __keyOrderId : String?
      if (savedStateHandle.contains("key_order_id")) {
        __keyOrderId = savedStateHandle["key_order_id"]
        if (__keyOrderId == null) {
          throw IllegalArgumentException("Argument \"key_order_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_order_id\" is missing and does not have an android:defaultValue")
      }
      return OrderingFragmentArgs(__keyOrderId)
    }
  }
}
