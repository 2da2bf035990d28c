/*
 * Shows one company regulation's details and its attachments, building an attachment row for each
 * entry in code. Fields of the assigned detail are converted to plain text or reformatted dates
 * and put into the layout's text views. The fragment fills the view model's callbacks (failure
 * dialog, go back, preview navigation, download start) and observes its loading flag. The view
 * model calls these back while handling an attachment tap. The download helper created by a
 * download is kept so a later permission result can be passed on to it.
 */
package com.bramelor.tube.fd.company_rule

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback
import com.bramelor.tube.data.model.company_rule.CompanyRegulationDetailData
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.newsCenter.announcement.AttachmentPreviewFragmentArgs
import com.bramelor.tube.utils.DateFormatterUtils
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.DownloadFileHelper.EnhancedDownloadFileHelper
import com.bramelor.tube.utils.GA

class CompanyRuleContent2Fragment : BaseFragment() {

    /**
     * Must be assigned before the view is created; onCreateView reads it at once, and while it is
     * unset the page stays empty.
     */
    lateinit var regulationDetail: CompanyRegulationDetailData

    /**
     * Scoped to this fragment, so the attachment list and callbacks stored here outlive a
     * recreated view, and each onCreateView sets them again.
     */
    private val viewModel : CompanyRuleContent2ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_company_rule_content2, container, false)
        // Returning here also skips setting the view model callbacks and the loading observer, so
        // nothing below is wired up.
        if (!::regulationDetail.isInitialized) return v
        // Both dates are parsed from the dash-style time-zone format with a "+00:00" offset and
        // shown in the slash date-time format.
        val created = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, regulationDetail.mPublishedDate, DateFormatterUtils.Formatter.DATE_TIME_TZZZZZ_DASH, "+00:00")
        val modify = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, regulationDetail.mRevisionDate, DateFormatterUtils.Formatter.DATE_TIME_TZZZZZ_DASH, "+00:00")
        val tvtitle = v.findViewById<TextView>(R.id.txt_title)
        // Html.fromHtml followed by toString drops any markup, so each text view receives plain
        // text only.
        tvtitle.text = Html.fromHtml(regulationDetail.mLanguage_Title).toString()
        val tvcreated = v.findViewById<TextView>(R.id.txt_date)
        tvcreated.text = created
        val tvmodify = v.findViewById<TextView>(R.id.txt_revision)
        tvmodify.text = modify
        val tvdodid = v.findViewById<TextView>(R.id.txt_doc_id)
        tvdodid.text = Html.fromHtml(regulationDetail.mDocumentId).toString()
        val tvversion = v.findViewById<TextView>(R.id.txt_version)
        tvversion.text = Html.fromHtml(regulationDetail.mVersion).toString()
        val tvunit = v.findViewById<TextView>(R.id.txt_unit)
        tvunit.text = Html.fromHtml(regulationDetail.mDepartment).toString()
        val tvperson = v.findViewById<TextView>(R.id.txt_person)
        tvperson.text = Html.fromHtml(regulationDetail.mContacter).toString()
        val ll_attachment = v.findViewById<LinearLayout>(R.id.ll_attachment)

        // A null attachment field becomes an empty list, so no rows are added.
        viewModel.attachmentList = (regulationDetail.attachment ?: ArrayList()).toMutableList()

        for (a in viewModel.attachmentList) {

            val line = LinearLayout(context)
            line.orientation = LinearLayout.HORIZONTAL
            line.setPadding(0, 10, 10, 10)
            val img = ImageView(context)
            // The 50 by 50 size is in pixels, not density-independent units.
            val params = ActionBar.LayoutParams(50, 50)
            img.setImageResource(R.mipmap.icon_attachment)
            img.layoutParams = params
            line.addView(img)
            val txtAtt = TextView(context)
            val name = a.fileName
            txtAtt.text = name
            txtAtt.setTextColor(resources.getColor(R.color.color_main_login))
            txtAtt.textSize = 16f
            txtAtt.setOnClickListener{
                // Only the cache directory and the tapped attachment are handed over; the view
                // model chooses download or preview through the callbacks below.
                viewModel.downloadAttachment(context!!.cacheDir, a)
            }
            line.addView(txtAtt)
            ll_attachment.addView(line)
        }

        // Confirming the failure message leaves this page by popping the back stack.
        viewModel.showFailDialog = {
            DialogUtils.showMessageDialog(context, "", it, R.string.SH_Confirm) { _, _ -> findNavController().popBackStack() }
        }

        viewModel.goBack = {
            findNavController().popBackStack()
        }

        viewModel.navToPreviewFragment = { path ->
            findNavController().navigateForward(R.id.attachmentPreviewFragment, AttachmentPreviewFragmentArgs(path).toBundle())
        }

        // The returned helper is kept in a field so onRequestPermissionsResult can reach it if the
        // download asks for permission.
        viewModel.enhancedDownloadFile = { url, fileName ->
            enhancedDownloadFileHelper = EnhancedDownloadFileHelper.downloadWithTube(this, url, fileName, object :
                CatchErrorSimpleCallback(this){
                override fun onSuccess(task: Int, data: Any?) {
                    viewModel.dismissLoading()
                    (activity as MainFragmentActivity).addDownloadId(data as Long, true)
                }

                override fun onFailure(task: Int, message: String) {
                    viewModel.dismissLoading()
                    Toast.makeText(activity, R.string.SH_DownloadFailed, Toast.LENGTH_LONG).show()
                }
            })
        }

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed, while
        // the view model's flag keeps its value.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if(it){
                showLoadDialog()
            }else{
                dismissLoadDialog()
            }
        }

        return v
    }

    override fun hookOnResume() {
        setTitle(getString(R.string.FD_PoliciesContent))
        GA.view("CompanyRuleContent2Fragment", "CompanyRuleContent2Fragment")
    }

    private var enhancedDownloadFileHelper: EnhancedDownloadFileHelper? = null
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        enhancedDownloadFileHelper?.let {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Cleared after one forwarded result, so a later permission result is not sent to a
            // download that has already been handled.
            enhancedDownloadFileHelper = null
        }
    }
}
