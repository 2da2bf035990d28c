package com.bramelor.tube.fd.company_rule

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.data.model.company_rule.CompanyRegulationDetailData
import com.bramelor.tube.utils.GA

class CompanyRuleContent1Fragment : BaseFragment() {

    lateinit var txt_title: TextView
    lateinit var txt_content: TextView
    /**
     * Must be assigned before onCreateView runs, or the title and content stay empty.
     */
    lateinit var regulationDetail: CompanyRegulationDetailData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_company_rule_content1, container, false)
        txt_title = v.findViewById(R.id.txt_title)
        txt_content = v.findViewById(R.id.txt_content)
        if (!::regulationDetail.isInitialized) return v

        // Flattened to a plain string, so any HTML styling in the title is dropped.
        txt_title.text = Html.fromHtml(regulationDetail.mLanguage_Title).toString()
        // Decoded twice: the first pass turns escaped entities like &lt;b&gt; into tags, the
        // second renders them as styled text.
        txt_content.text = Html.fromHtml(Html.fromHtml(regulationDetail.mLanguage_Content).toString())

        // Makes links in the rendered content tappable.
        txt_content.movementMethod = LinkMovementMethod.getInstance()
        return v
    }

    override fun hookOnResume() {
        setTitle(getString(R.string.FD_CompanyPolicies))
        GA.view("CompanyRuleContent1Fragment", "CompanyRuleContent1Fragment")
    }
}
