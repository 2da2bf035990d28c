/*
 * Shows each fetched link as a row with a name and an image. It reads items straight from the view
 * model's LiveData on every bind and count, and keeps no copy of its own. It learns of new data
 * only when its owner calls notifyDataSetChanged.
 */
package com.bramelor.tube.fd.internal_link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.cache.GlideApp
import com.bramelor.tube.data.model.internallink.InternalLinkData
import com.bramelor.tube.databinding.FragmentInternalLinkBinding

class InternalLinkAdapter(
    private val ctx: Context,
    private val viewModel: InternalLinkViewModel
) :
    RecyclerView.Adapter<InternalLinkAdapter.ViewHolder>() {
    inner class ViewHolder(binding: FragmentInternalLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.content
        val img: ImageView = binding.img

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentInternalLinkBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null until the list arrives, which leaves the name empty and the image on its
        // placeholder.
        val data = viewModel.internalLinkList.value?.get(position)
        holder.contentView.text = data?.name
        GlideApp.with(ctx)
            .load(data?.imgUrl)
            .placeholder(R.drawable.icn_internal_link)
            .fitCenter()
            .into(holder.img)
        // Set again on every bind, so a recycled holder opens the link of the item it now shows.
        holder.contentView.setOnClickListener {
            val link = data?.link
            if (link?.startsWith("http") == true) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                ctx.startActivity(browserIntent)
            } else {
                Toast.makeText(ctx, "Invalid link", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Zero until the first response has set the LiveData.
     */
    override fun getItemCount(): Int = viewModel.internalLinkList.value?.size ?: 0
}
