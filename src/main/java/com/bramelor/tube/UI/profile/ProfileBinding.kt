/*
 * Provides the data-binding adapters for the profile screen. bindProfile gives a RecyclerView a
 * ProfileAdapter on its first binding and then passes each new list to submitList, which diffs it
 * against the rows already shown. The other adapters draw an ExpandableGroup's arrow, title and
 * subtitle, load an avatar with a placeholder, and hide a layout whose text is empty.
 */
package com.bramelor.tube.ui.profile

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.cache.GlideApp
import com.bramelor.tube.data.model.profile.ExpandableGroup
import com.bramelor.tube.data.model.profile.ExpandableItem
import com.bramelor.tube.data.model.profile.ProfileViewModel
import com.bramelor.tube.extention.dp
import timber.log.Timber

object ProfileBinding {

    @BindingAdapter("profileData", "viewModel")
    @JvmStatic fun bindProfile(recycler : RecyclerView, profileDataList : List<ExpandableItem>, viewModel: ProfileViewModel) {
        // The adapter is created only once per RecyclerView, so later bindings diff against the
        // current list instead of rebuilding every row.
        if(recycler.adapter == null){
            recycler.adapter = ProfileAdapter(recycler.context, viewModel)
        }

        (recycler.adapter as? ProfileAdapter).also {
            // If the RecyclerView already holds another adapter type, the cast gives null, an
            // error is logged, and submitList is skipped.
            if(it == null){
                Timber.e("Object cast failed, object: ${recycler.adapter} expect: ${ProfileAdapter::class}")
            }
        }?.submitList(profileDataList)
    }


    @BindingAdapter("bindArrow")
    @JvmStatic fun bindArrowPicture(imageView: ImageView, expandableGroup: ExpandableGroup) {
        // The drawable is cleared, not just left alone, because a reused view may still show an
        // arrow from an earlier group.
        if(!expandableGroup.hasArrow){
            imageView.setImageDrawable(null)
            return
        }

        imageView.setImageResource(R.mipmap.my_data_icn_arrow_right)
    }

    @BindingAdapter("title")
    @JvmStatic fun bindTitle(textView: TextView, item: ExpandableGroup) {
        textView.text = item.title
        // The top padding is applied only when a subtitle exists and reset to zero otherwise,
        // because views are reused between groups.
        if(item.subTitle.isNotEmpty()) {
            textView.setPadding(0, 15.dp, 0, 0)
        } else {
            textView.setPadding(0, 0, 0, 0)
        }

    }

    @BindingAdapter("subtitle")
    @JvmStatic fun bindSubTitle(textView: TextView, item: ExpandableGroup) {
        textView.text = item.subTitle
        textView.visibility = if (item.subTitle.isEmpty()) View.GONE else View.VISIBLE
    }

    @BindingAdapter("loadImage")
    @JvmStatic fun loadImageFromUrl(imageView: ImageView, url: String?) {
        GlideApp.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.avatar_default)
            .into(imageView)
    }

    @BindingAdapter("contentVisibility")
    @JvmStatic fun contentVisibility(linearLayout: LinearLayout, contentData: String?) {
        linearLayout.visibility = if(contentData.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
