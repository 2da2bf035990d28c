/*
 * Data binding adapters that turn a Boolean selection flag into visuals: a blue or gray oval
 * background for an ImageView, and a main login or gray text color for a TextView.
 */
package com.bramelor.tube.ui.login.azure

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bramelor.tube.R

object AzureBinding {

    @JvmStatic
    @BindingAdapter("azureTypeBackgroundResource")
    fun azureType(image : ImageView, type : Boolean){
        image.setBackgroundResource(when(type){
            true -> R.drawable.item_oval_blue
            else -> R.drawable.item_oval_gray
        })
    }

    /**
     * Both adapters are named azureType; Kotlin tells them apart by view type, and layouts reach
     * each one only through its attribute name.
     */
    @JvmStatic
    @BindingAdapter("azureTypeTextColor")
    fun azureType(view : TextView, type : Boolean){
        view.setTextColor(ContextCompat.getColor(view.context, when(type){
            true -> R.color.color_main_login
            else -> R.color.color_text_blk_777777
        }))
    }

}
