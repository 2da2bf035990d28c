/*
 * Shows one announcement passed in as a navigation argument. Before asking the view model to fetch
 * it, the fragment hooks the view model's callback lambdas to its own navigation, dialog and
 * download code. The loading flag and toast events are observed on the view lifecycle, and the
 * data-bound layout reads both the announcement and the view model. The join, cancel and
 * registration-info buttons open the registration screen, request a deletion, or start the
 * registration form list activity. The latest download helper is kept so that a later permission
 * result can be passed to it once.
 */
package com.bramelor.tube.ui.newsCenter.announcement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.RegistrationFormListActivity
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback
import com.bramelor.tube.databinding.FragmentNewsBinding
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationFragmentArgs
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.DownloadFileHelper
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils

class NewsFragment : BaseFragment() {

    private val binding by viewBinding {
        FragmentNewsBinding.inflate(it)
    }

    internal val viewModel: NewsViewModel by viewModels()

    private val args: NewsFragmentArgs by navArgs()

    /**
     * Holds the helper from the most recent download so the permission result can be handed back
     * to it; it is null when no download is waiting.
     */
    private var enhancedDownloadFileHelper: DownloadFileHelper.EnhancedDownloadFileHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 設置 viewModel 的回調
        viewModel.showFailDialog = { message ->
            DialogUtils.showMessageDialog(context, "", message, R.string.SH_Confirm) { _, _ ->
                findNavController().popBackStack()
            }
        }
        viewModel.goBack = {
            findNavController().popBackStack()
        }
        viewModel.navToPreviewFragment = { path ->
            findNavController().navigateForward(
                R.id.attachmentPreviewFragment,
                AttachmentPreviewFragmentArgs(path).toBundle()
            )
        }
        // Each download replaces the stored helper, and both outcomes clear the view model's
        // loading state before reporting.
        viewModel.enhancedDownloadFile = { url, fileName ->
            enhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.downloadWithTube(
                this,
                url,
                fileName,
                object : CatchErrorSimpleCallback(this) {
                    override fun onSuccess(task: Int, data: Any?) {
                        viewModel.dismissLoading()
                        // The success data is used as the download id and registered with the
                        // hosting MainFragmentActivity.
                        val downloadId = data as Long
                        (activity as MainFragmentActivity).addDownloadId(downloadId, true)
                    }

                    override fun onFailure(task: Int, message: String?) {
                        viewModel.dismissLoading()
                        Toast.makeText(activity, R.string.SH_DownloadFailed, Toast.LENGTH_LONG).show()
                    }
                }
            )
        }

        // loading
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }

        activity?.let {
            // The event's value is ignored, so every emission shows the same fixed message.
            viewModel.getToastEvent().observe(viewLifecycleOwner) {
                Toast.makeText(context, getString(R.string.SH_FileDoesNotReview), Toast.LENGTH_LONG).show()
            }
        }

        // Runs only after every callback above is assigned, so any callback the fetch triggers
        // already points at this fragment.
        viewModel.fetchAnnouncement(args.news.id.toString(), args.news.type)

        // binding
        binding.news = args.news
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btnJoin.setOnClickListener {
            switchToRegistration()
        }
        binding.btnCancelRegistration.setOnClickListener {
            Utils.showDialog(context, R.string.SH_Confirm, R.string.SH_ConfirmCancel) { _, _ ->
                if (Utils.showNetworkFailedToastIfOffline(context)) {
                    return@showDialog
                }
                viewModel.deleteRegistration()
            }
        }
        binding.btnRegistrationInfo.setOnClickListener { view ->
            val announcement = com.bramelor.tube.model.Announcement(viewModel.announcement.value)
            RegistrationFormListActivity.start(this, announcement, viewModel.isFixed.value ?: false)
        }
        binding.txtNewsContent.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    override fun hookOnResume() {
        // The title comes from the news type on every resume, so it is restored when returning
        // from other screens.
        setTitle(args.news.newsType.titleResourceId)
        GA.view("NewsFragment", "NewsFragment")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded once and the helper is cleared, so a later permission result
        // cannot reach an old helper.
        enhancedDownloadFileHelper?.let {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            enhancedDownloadFileHelper = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 19 and RESULT_OK takes the same path as the join button.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            switchToRegistration()
        }
    }

    private fun switchToRegistration() {
        // Nothing happens until the announcement has loaded; a null value leaves the user on this
        // screen.
        val announcement = viewModel.announcement.value
        if (announcement != null) {
            findNavController().navigateForward(
                R.id.ndRegistrationFragment,
                NDRegistrationFragmentArgs(announcement).toBundle()
            )
        }
    }
}
