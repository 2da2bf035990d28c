/*
 * Hands the form list from data binding to the registration RecyclerView's adapter, which the
 * fragment sets before the first binding pass.
 */
package com.bramelor.tube.ui.newsCenter.announcement.registration

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData
import timber.log.Timber

object NDRegistrationBinding {
    @BindingAdapter("formList")
    @JvmStatic
    fun bindList(recycler: RecyclerView, formList: List<AnnouncementFormData>?) {
        // A null list leaves the current forms untouched.
        formList ?: return
        val adapter = recycler.adapter
        val formAdapter = adapter as? NDRegistrationAdapter
        // A missing or wrong adapter type is only logged, and the list is then dropped without any
        // exception.
        if (formAdapter == null) {
            Timber.e("Object cast failed, object: $adapter expect: ${NDRegistrationAdapter::class}")
        }
        formAdapter?.submitList(formList)
    }
}
