/*
 * Converts the two required arguments of the product ordering screen, a Product array and an array
 * of ordered product ids, between a typed object and either a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle store each property under a key equal to its name, and
 * fromBundle and fromSavedStateHandle read those same keys back, so a key renamed in one place
 * must be renamed in all four. Both readers throw IllegalArgumentException when a key is absent or
 * holds null, so neither argument has a fallback value.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.newsCenter.Product

/**
 * Because both properties are arrays, the data-class equals and hashCode compare them by
 * reference, so two instances holding equal contents in different arrays are not equal.
 */
data class OrderingProductFragmentArgs(
    val allProducts:Array<Product>,
    val orderedProductsId:Array<String>
):NavArgs {
    fun toBundle():Bundle  {
        val result =Bundle()
        result.putParcelableArray("allProducts", allProducts)
        result.putStringArray("orderedProductsId", orderedProductsId)
        return result
    }


    fun toSavedStateHandle():SavedStateHandle  {
        val result =SavedStateHandle()
        result.set("allProducts", allProducts)
        result.set("orderedProductsId", orderedProductsId)
        return result
    }
  companion object{
    
    @JvmStatic
    fun fromBundle(bundle:Bundle):OrderingProductFragmentArgs  {
        // The class loader is set before any read so the Parcelable Product entries can be rebuilt
        // from the Bundle.
        bundle.classLoader = OrderingProductFragmentArgs::class.java.classLoader
        val __allProducts :Array<Product>?
        if(bundle.containsKey("allProducts")) {
            // getParcelableArray yields Array<Parcelable>; each element is cast to Product and the
            // list is turned back into a typed array, so an element of any other type throws
            // ClassCastException here.
            __allProducts = bundle.getParcelableArray("allProducts")?.map { it as Product
 }?.toTypedArray()
            if (__allProducts  == null) {
                throw IllegalArgumentException("Argument \"allProducts\" is marked as non-null but was passed a null value.")
            }

        } else {
            throw IllegalArgumentException("Required argument \"allProducts\" is missing and does not have an android:defaultValue")
        }

        val __orderedProductsId :Array<String>?
        if(bundle.containsKey("orderedProductsId")) {
            __orderedProductsId = bundle.getStringArray("orderedProductsId")
            if (__orderedProductsId  == null) {
                throw IllegalArgumentException("Argument \"orderedProductsId\" is marked as non-null but was passed a null value.")
            }

        } else {
            throw IllegalArgumentException("Required argument \"orderedProductsId\" is missing and does not have an android:defaultValue")
        }

        return OrderingProductFragmentArgs(__allProducts, __orderedProductsId)
    }

    
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):OrderingProductFragmentArgs  {
        val __allProducts :Array<Product>?
        if(savedStateHandle.contains("allProducts")) {
            // The array put in by toSavedStateHandle is read as Array<Parcelable> and converted
            // element by element, the same way as in fromBundle.
            __allProducts = savedStateHandle.get<Array<Parcelable>>("allProducts")?.map { it as Product
 }?.toTypedArray()
            if (__allProducts  == null) {
                throw IllegalArgumentException("Argument \"allProducts\" is marked as non-null but was passed a null value")
            }

        } else {
            throw IllegalArgumentException("Required argument \"allProducts\" is missing and does not have an android:defaultValue")
        }

        val __orderedProductsId :Array<String>?
        if(savedStateHandle.contains("orderedProductsId")) {
            __orderedProductsId = savedStateHandle["orderedProductsId"] 
            if (__orderedProductsId  == null) {
                throw IllegalArgumentException("Argument \"orderedProductsId\" is marked as non-null but was passed a null value")
            }

        } else {
            throw IllegalArgumentException("Required argument \"orderedProductsId\" is missing and does not have an android:defaultValue")
        }

        return OrderingProductFragmentArgs(__allProducts, __orderedProductsId)
    }

    
}
}
