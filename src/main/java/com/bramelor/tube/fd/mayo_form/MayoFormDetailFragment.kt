/*
 * Shows one MAYO form in a web view, using the form type and address taken from the navigation
 * arguments. On the first resume it either loads the given address, or, when none was given, asks
 * a model for one using a type code and form number kept in preferences. Both paths clear those
 * two preference entries, so a stored request is used once. getType and getTitle both derive their
 * results from formType.
 */
package com.bramelor.tube.fd.mayo_form

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.utils.GA
import com.bramelor.tube.view.BaseWebViewFragment
import java.util.ArrayList
import java.util.Locale

private const val FormType = "formType"
private const val UrlString = "urlString"
private const val isPerson = true

class MayoFormDetailFragment : BaseWebViewFragment() {

    private var formType: String? = null
    private var urlString: String? = null
    private var isInit = false
    private var title = "MAYO Form"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the arguments are read, so the base web view fragment knows this is a MAYO
        // form screen from the start.
        setIsMayoForm(true)

        arguments?.let {
            // A missing formType becomes the literal "formType", which getType maps to
            // MayoFormApplyList and getTitle leaves as "MAYO Form".
            formType = it.getString("formType") ?: "formType"
            urlString = it.getString("urlString")
            title = getTitle()
        }
    }

    override fun hookOnResume() {
        super.hookOnResume()
        setTitle(title)
        // The title is set on every resume, but the page is loaded only once per fragment
        // instance.
        if (isInit.not()) {
            isInit = true
            // The literal "urlString" is treated like a missing address.
            if (urlString == null || urlString?.isEmpty() == true || urlString == "urlString") {
                val typeCode = TubeApp.preferencesHelper.getString("mayoform_typecode", "")
                val formNo = TubeApp.preferencesHelper.getString("mayoform_formno", "")
                // With no stored request there is nothing to load, so a failure toast is shown and
                // the screen is popped.
                if (typeCode.isEmpty() || formNo.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.SH_Failed, Toast.LENGTH_LONG).show()
                    findNavController().popBackStack()
                    return
                }
                MayoFormPersonalModel().apply {
                    callback = {
                        TubeApp.preferencesHelper.putString("mayoform_typecode", "")
                        TubeApp.preferencesHelper.putString("mayoform_formno", "")
                        if (!urlString.isNullOrEmpty()) {
                            // formType is qualified with the fragment label because this lambda
                            // runs with the model as its receiver.
                            loadMayoFormUrl(this@MayoFormDetailFragment.formType, urlString!!)
                        }
                    }
                }.loadDetail("Browse", typeCode, formNo)
            } else {
                // Clearing the stored request here means a later launch without an address fails
                // instead of reopening this form.
                TubeApp.preferencesHelper.putString("mayoform_typecode", "")
                TubeApp.preferencesHelper.putString("mayoform_formno", "")
                loadMayoFormUrl(formType, urlString!!)
            }
        }
        GA.view("MayoFormDetailFragment", "MayoFormDetailFragment")
    }

    override fun getFunctionCodeWithAuthorization(): List<String> = ArrayList()
    /**
     * The company code is uppercased with the default locale before it goes into the query string.
     */
    override fun getTargetPath(): String = "bpm/applyform?moduleType=apply&device=android&mode=mobile&companyCode=${TubeApp.preferencesHelper.companyCode.toUpperCase(Locale.getDefault())}"
    override fun getUrlParameter(): String = "&webView=true"
    /**
     * Any unlisted type, including "Designs"' neighbours such as "Manage", falls back to
     * MayoFormApplyList.
     */
    override fun getType(): WebFormType =
            when (formType) {
                "Approves" -> WebFormType.MayoFormApproves
                "ApplyList" -> WebFormType.MayoFormApplyList
                "Designs" -> WebFormType.MayoFormDesigns
                "Traces" -> WebFormType.MayoFormTraces
                "Browse" -> WebFormType.MayoFormBrowse
                else -> WebFormType.MayoFormApplyList
            }

    /**
     * "Approves" assigns the field and falls through to return it. Types with no case, such as
     * "Designs", return the current title, which starts as "MAYO Form".
     */
    fun getTitle(): String {
        when (formType) {
            "Approves" -> title = getString(R.string.SH_PendingFormsApproval)
            "ApplyList" -> return getString(R.string.SH_ApplyForms)
            "Traces" -> return getString(R.string.SH_TrackForms)
            "Browse", "Manage" -> return getString(R.string.SH_ManageFormRecords)
        }
        return title
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MayoFormDetailFragment.
         */
        @JvmStatic
        fun newInstance(formType: String, urlString: String) =
                MayoFormDetailFragment().apply {
                    // The keys must match the ones onCreate reads: "formType" and "urlString".
                    arguments = Bundle().apply {
                        putString("formType", formType)
                        putString("urlString", urlString)
                    }
                }
    }
}
