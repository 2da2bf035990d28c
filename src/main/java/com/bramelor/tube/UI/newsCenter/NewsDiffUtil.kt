package com.bramelor.tube.ui.newsCenter

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.news.News

/**
 * A news item is the same item when its id matches; its row is redrawn when any field (e.g. isRead)
 * changed.
 */
class NewsDiffUtil : DiffUtil.ItemCallback<News>() {
    override fun areItemsTheSame(oldItem: News, newItem: News): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean = oldItem == newItem
}
