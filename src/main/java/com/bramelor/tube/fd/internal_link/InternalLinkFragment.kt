/*
 * Builds the link list screen. It inflates a RecyclerView and creates a view model that starts
 * fetching as soon as it is constructed. It then wires the model's callback to refresh the list
 * when data arrives. On resume it sets the title and logs a screen view.
 */
package com.bramelor.tube.fd.internal_link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.data.model.internallink.InternalLinkData
import com.bramelor.tube.utils.GA

class InternalLinkFragment : BaseFragment() {
    var list = listOf<InternalLinkData>()
    var adapter: InternalLinkAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_internal_link_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            // Inside with, adapter names the RecyclerView's own adapter property, so the
            // assignment and the callback's refresh both act on the view, not on this fragment's
            // field.
            with(view) {
                layoutManager = LinearLayoutManager(context)
                val vm = InternalLinkViewModel()
                vm.callback = {
                    adapter?.notifyDataSetChanged()
                }
                adapter = InternalLinkAdapter(view.context, vm)
            }
        }
        return view
    }

    override fun hookOnResume() {
        setTitle(getString(R.string.FD_InternalLink))
        GA.view("InternalLinkFragment", "InternalLinkFragment")
    }
}
