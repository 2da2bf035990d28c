/*
 * Data-binding adapters that map layout attributes such as visibleGone, imageResource,
 * textFromHtml or onClick onto View, ImageView, TextView and swipe-refresh calls. Each adapter is
 * a @JvmStatic method so generated binding code can call it statically. Click attributes,
 * including the standard android:onClick, are routed through setSafeOnClickListener rather than a
 * plain listener.
 */
package com.bramelor.tube.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bramelor.tube.ui.common.extensions.setSafeOnClickListener
import com.bramelor.tube.view.BaseSwipeRefreshLayout

object CommonBindings {
    @BindingAdapter("visibleGone")
    @JvmStatic
    fun showHide(view: View, show: Boolean) {
        // GONE takes the view out of layout, while visibleWithInvisible below uses INVISIBLE and
        // keeps its space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("visibleWithInvisible")
    @JvmStatic
    fun setHideWithInVisible(view: View, isVisibility: Boolean) {
        view.visibility = if (isVisibility) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("imageResource")
    @JvmStatic
    fun setImageResource(imageView: ImageView, image: Int) {
        // -1 means "no image": the current drawable is left unchanged.
        if(image == -1){
            return
        }
        imageView.setImageResource(image)
    }

    @BindingAdapter("imageLevel")
    @JvmStatic
    fun setImageLevel(imageView: ImageView, level: Int) {
        // Negative levels are ignored and the current level stays.
        if(level<0){
            return
        }
        imageView.setImageLevel(level)
    }

    @BindingAdapter("backgroundResource")
    @JvmStatic
    fun setBackgroundResource(view: View, resId: Int) {
        view.setBackgroundResource(resId)
    }

    @BindingAdapter("textFromHtml")
    @JvmStatic
    fun setTextViewTextFromHtml(textView: TextView, htmlString: String) {
        // COMPACT mode separates block-level elements with single line breaks rather than blank
        // lines.
        textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    @BindingAdapter("onClick")
    @JvmStatic
    fun setOnClick(view: View, onClick: (() -> Unit)?) {
        view.setSafeOnClickListener {
            // A null lambda still installs a listener, which then does nothing when clicked.
            onClick?.invoke()
        }
    }

    @BindingAdapter("android:onClick")
    @JvmStatic
    fun setOnSafeClickAndroid(view: View, listener: View.OnClickListener?) {
        view.setSafeOnClickListener {
            listener?.onClick(view)
        }
    }

    @BindingAdapter("textString")
    @JvmStatic
    fun setText(textView: TextView, any: Any?) {
        val text : Any = when {
            // Null shows as empty text; any other value shows through toString, so 42 shows "42".
            any == null -> ""
            any is String -> any
            else -> any
        }
        textView.text = when(text){
            is String -> text
            else -> text.toString()
        }
    }

    @BindingAdapter("isRefreshing")
    @JvmStatic
    fun setIsRefreshing(baseSwipeRefreshLayout: BaseSwipeRefreshLayout, isRefreshing : Boolean){
        baseSwipeRefreshLayout.isRefreshing = isRefreshing
    }

    @BindingAdapter("isEnable")
    @JvmStatic
    fun setIsEnable(viewGroup: ViewGroup, isEnable : Boolean){
        viewGroup.isEnabled = isEnable
    }
}
