package com.bramelor.tube.ui.newsCenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.news.News
import com.bramelor.tube.databinding.ItemNewscenterBinding

class NewsAdapter(
    val onNewsClick: (News) -> Unit
) : ListAdapter<News, NewsAdapter.NewsViewHolder>(NewsDiffUtil()) {

    class NewsViewHolder(val binding: ItemNewscenterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val itemBinding = ItemNewscenterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewsViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val news = getItem(position)
        holder.binding.news = news
        // Applies the new item now, so a recycled row never shows the previous news for a frame.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onNewsClick(news) }
    }

}
