/*
 * Lists company regulation categories as a drill-down. The view model keeps the whole category
 * tree in allList and the shown level in companyRuleList (categories) and companyRegualtionsList
 * (regulations). A tapped position below the category count opens that category: its index is
 * pushed onto listPosition and its children are shown. A higher position fetches a regulation's
 * detail and navigates to the detail screen with it as JSON. Back presses pop listPosition and
 * rebuild the level by walking the tree from allList. The screen is left only when the path is
 * empty.
 */
package com.bramelor.tube.fd.company_rule

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.data.model.company_rule.CompanyRegualtions
import com.bramelor.tube.data.model.company_rule.CompanyRegulationData
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.utils.GA

class CompanyRuleFragment : BaseFragment() {

    var vm: CompanyRuleViewModel? = null
    var mAdapter: CompanyRuleAdapter? = null
    // Indices of the opened categories, from the top level down
    val listPosition = mutableListOf<Int>()
    var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created enabled and never disabled, so it takes every back press while the fragment's
        // lifecycle is active.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (listPosition.isEmpty()) {
                    findNavController().popBackStack()
                } else {
                    // Example: the path [2, 0] becomes [2], and refreshByPosition then shows the
                    // children of top-level category 2.
                    listPosition.removeAt(listPosition.size - 1)
                    refreshByPosition()
                }
            }

        }
        activity?.apply {
            onBackPressedDispatcher?.addCallback(
                this@CompanyRuleFragment,
                backPressedCallback!!
            )
        }
    }

    fun itemClick(position: Int) {
        // Positions are split by the category count. With 3 categories and 4 regulations, position
        // 1 is category 1, and position 4 is regulation 4 − 3 = 1.
        val size = vm!!.companyRuleList?.size ?: 0
        if (position < size) {
            vm!!.companyRuleList?.get(position)?.apply {
                val companyRuleSize = mChildren?.size ?: 0
                val companyRegulationSize = mCompanyRegulations?.size ?: 0
                if (companyRuleSize + companyRegulationSize == 0) Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                else {
                    // The shown level changes only when both lists are non-null, but the index is
                    // pushed and the title set in either case.
                    mChildren?.let { children ->
                        mCompanyRegulations?.let { regulations ->
                            vm!!.setList(children, regulations)
                        }
                    }
                    listPosition.add(position)
                    setTitle(Html.fromHtml(mLanguage_Name ?: "").toString())
                    mAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            val regualtions = vm!!.companyRegualtionsList?.get(position - size)
            // A missing id is sent as an empty string. The lambda runs after the fetch and reads
            // the result from the view model, not from a parameter.
            vm?.getCompanyRegulation(regualtions?.getCompanyRegulationsId() ?: "") {
                if (vm?.companyRegulationDetailData == null) Toast.makeText(
                    context,
                    "No data",
                    Toast.LENGTH_SHORT
                ).show()
                else
                    Gson().toJson(vm?.companyRegulationDetailData).let {
                        findNavController().navigateForward(
                            R.id.action_FragmentCompany_to_Detail,
                            CompanyRuleDetailFragmentArgs(it).toBundle()
                        )
                    }
            }
        }

    }

    /**
     * Rebuilds the shown level from the root rather than from the current lists, so it works after
     * any number of pops.
     */
    fun refreshByPosition() {
        if (listPosition.isEmpty()) {
            vm!!.setList(vm!!.allList, emptyList())
            setTitle(getString(R.string.FD_CompanyPolicies))
        } else {
            var list: List<CompanyRegulationData> = vm!!.allList
            var regualtions: List<CompanyRegualtions> = emptyList()
            var title = ""
            // Each index picks a child of the previous level. For [2, 0] it takes allList[2], then
            // that entry's mChildren[0], and shows that entry's children, regulations and name.
            // The top level shows no regulations.
            listPosition.forEach { pos: Int ->
                list?.get(pos)?.apply {
                    regualtions = mCompanyRegulations
                    title = mLanguage_Name ?: ""
                    list = mChildren
                }
            }
            vm!!.setList(list, regualtions)
            setTitle(Html.fromHtml(title).toString())
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.fragment_company_rule_list, container,
            false
        )
        if (v is RecyclerView) {
            with(v) {
                layoutManager = LinearLayoutManager(context)
                // The view model is made only once per fragment instance. A view rebuilt after
                // returning from the detail screen therefore keeps the current level and path.
                // allList is filled here with the starting categories and serves as the root for
                // every later walk.
                if (vm == null) {
                    vm = CompanyRuleViewModel()
                    vm!!.allList?.apply {
                        clear()
                        addAll(vm!!.companyRuleList)
                    }
                }
                // The callback is replaced each time the view is built, so it notifies the adapter
                // of the current RecyclerView.
                vm!!.callback = {
                    adapter?.notifyDataSetChanged()
                }
                mAdapter = CompanyRuleAdapter(context, vm!!, ::itemClick)
                adapter = mAdapter

            }
        }
        return v
    }

    override fun hookOnResume() {
        // Recomputes the title from the path, because it may have been changed while another
        // screen was shown.
        setTitle(if (listPosition.isEmpty()) getString(R.string.FD_CompanyPolicies) else getTitleStr())
        GA.view("CompanyRuleFragment", "CompanyRuleFragment")
    }

    /**
     * Follows the same path as refreshByPosition but keeps only the deepest name. An empty path
     * gives an empty string, and Html.fromHtml turns any markup in the name into plain text.
     */
    fun getTitleStr(): String {
        var title = ""
        var list: List<CompanyRegulationData> = vm!!.allList
        listPosition.forEach { pos: Int ->
            list?.get(pos)?.apply {
                title = mLanguage_Name ?: ""
                list = mChildren
            }
        }
        return Html.fromHtml(title).toString()
    }
}
