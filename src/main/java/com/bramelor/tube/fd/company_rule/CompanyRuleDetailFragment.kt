/*
 * Shows one company regulation in two tabs. The navigation argument "detail" holds the regulation
 * as JSON. On each resume it is parsed and handed to two content fragments, which a
 * ViewPagerAdapter pages through. onCreateView only builds the view and binds the tab layout to
 * the pager; hookOnResume fills the pager later, so the tabs follow the adapter set there.
 */
package com.bramelor.tube.fd.company_rule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.data.model.company_rule.CompanyRegulationDetailData
import com.bramelor.tube.utils.GA

class CompanyRuleDetailFragment : BaseFragment() {

    private var tab_layout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private lateinit var content1Fragment: CompanyRuleContent1Fragment
    private lateinit var content2Fragment: CompanyRuleContent2Fragment

    private var detail: CompanyRegulationDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.fragment_company_rule_detail, container, false)

        tab_layout = v.findViewById(R.id.tab_layout)
        viewPager = v.findViewById(R.id.viewpager)
        // The pager has no adapter yet at this point; the tabs appear once hookOnResume sets one.
        tab_layout?.setupWithViewPager(viewPager)
        return v
    }

    override fun hookOnResume() {
        setTitle(getString(R.string.FD_PoliciesContent))
        arguments?.apply {
            // This runs on every resume, so each resume builds new content fragments and a new
            // adapter from the same JSON string.
            detail = Gson().fromJson(getString("detail"), CompanyRegulationDetailData::class.java)
            // The !! makes a "detail" string that parses to null fail here, before either content
            // fragment gets it.
            content1Fragment = CompanyRuleContent1Fragment().apply{ regulationDetail = detail!! }
            content2Fragment = CompanyRuleContent2Fragment().apply{ regulationDetail = detail!! }
        }

        val vpadapter = ViewPagerAdapter(childFragmentManager)
        // Tab order follows the order of adding: the content page first, the detail page second.
        vpadapter.addFragment(content1Fragment, getString(R.string.SH_Content))
        vpadapter.addFragment(content2Fragment, getString(R.string.SH_Detail))
        viewPager?.adapter = vpadapter

        viewPager?.adapter?.notifyDataSetChanged()
        GA.view("CompanyRuleDetailFragment", "CompanyRuleDetailFragment")
    }
}
