package com.bramelor.tube.ui.newsCenter

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.news.News
import timber.log.Timber

object NewsBinding {
    @BindingAdapter("newsList")
    @JvmStatic
    fun bindNewsList(
        recycler: RecyclerView,
        newsList: List<News>?
    ) {
        // A null list leaves the current rows untouched.
        newsList?.let {
            val adapter = recycler.adapter
            (adapter as? NewsAdapter).let {
                // If the adapter is missing or not a NewsAdapter, the list is dropped and only
                // logged.
                if (it == null) {
                    Timber.e("Object cast failed, object: $adapter expect: ${NewsAdapter::class}")
                }
                it?.submitList(newsList)
            }
        }
    }

    @BindingAdapter("isRead")
    @JvmStatic
    fun bindReadTextFormat(textView: TextView, isRead: Boolean) {
        // Both branches set colour and typeface, so a recycled view never keeps the other state.
        if (isRead) {
            textView.setTextColor(android.graphics.Color.GRAY)
            textView.setTypeface(null, Typeface.NORMAL)
        } else {
            textView.setTextColor(android.graphics.Color.BLACK)
            textView.setTypeface(null, Typeface.BOLD)
        }
    }
}
