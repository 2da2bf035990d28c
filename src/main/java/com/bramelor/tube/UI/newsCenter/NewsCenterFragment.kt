/*
 * Shows the news center list and keeps it current. onCreate registers a NewsHandler with the
 * TubeApp application object, and onDestroy removes it, so the app can flag new data only while
 * the fragment exists. That flag (hasNewData) is set by the handler and cleared by the reload
 * button, which then refetches, as swipe-to-refresh also does. Tapping an item navigates by its
 * type, and the title-bar tip marks all news as read after the user confirms.
 */
package com.bramelor.tube.ui.newsCenter

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.news.NewsType
import com.bramelor.tube.databinding.FragmentNewsCenterBinding
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.newsCenter.announcement.NewsFragmentArgs
import com.bramelor.tube.ui.newsCenter.ordering.OrderingFragmentArgs
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import timber.log.Timber

class NewsCenterFragment : BaseFragment() {

    private val binding by viewBinding(FragmentNewsCenterBinding::inflate)
    private val viewModel by viewModels<NewsCenterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = activity?.application
        val app = application as? TubeApp
        // If the application is not a TubeApp, the failure is only logged and the safe call below
        // skips registration, so no new-data signal will reach this fragment.
        if (app == null) {
            Timber.e("Object cast failed, object: $application expect: ${TubeApp::class}")
        }
        app?.setNewsHandler(NewsHandler())
    }

    override fun onDestroy() {
        // remove Handler when destroy
        val application = activity?.application
        val app = application as? TubeApp
        if (app == null) {
            Timber.e("Object cast failed, object: $application expect: ${TubeApp::class}")
        }
        // Paired with onCreate rather than onDestroyView, so the handler stays registered while
        // the view is torn down and rebuilt on the back stack.
        app?.removeNewsHandler()

        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchNewsCenterList() }
        binding.btnListReload.setOnClickListener {
            // Clears the flag the NewsHandler sets before reloading, so the flag only turns true
            // again if a later message arrives.
            viewModel.hasNewData.value = false
            viewModel.fetchNewsCenterList()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, so the list is
        // refetched each time rather than restored.
        viewModel.fetchNewsCenterList()

        binding.recyclerNews.adapter = NewsAdapter {
            when (it.type) {
                // Announcement and department announcement both open the news screen with the
                // whole item; any other type value falls through the when and the tap does
                // nothing.
                NewsType.ANNOUNCEMENT.type, NewsType.DEPT_ANNOUNCEMENT.type ->
                    findNavController().navigateForward(R.id.newsFragment, NewsFragmentArgs(it).toBundle())
                // The ordering screen gets only the item id, converted to a string.
                NewsType.ORDERING.type ->
                    findNavController().navigateForward(R.id.orderingFragment, OrderingFragmentArgs(it.id.toString()).toBundle())
            }
        }
    }

    override fun hookOnResume() {
        setTitle(R.string.SH_MessageCenter)
        setTips(R.string.SH_ReadAll)
        enableTips()

        // GA
        GA.view("NewsCenterFragment", "NewsCenterFragment")

        // 全部信息設為已讀
        setTipsOnClickListener {
            DialogUtils.showDialog(
                context, -1, R.string.SH_Markallasread, R.string.SH_Confirm,
                { _, _ ->
                    showLoadDialog()
                    // Takes three callbacks: success, a system failure, then a network failure.
                    // Each one dismisses the loading dialog first, and only success refetches the
                    // list.
                    viewModel.setAllNewsRead(
                        {
                            dismissLoadDialog()
                            viewModel.fetchNewsCenterList()
                        },
                        {
                            dismissLoadDialog()
                            DialogUtils.showMessageDialog(
                                context, R.string.SH_Message, R.string.SH_SystemUnableOperate, R.string.SH_Confirm, null
                            )
                        },
                        {
                            dismissLoadDialog()
                            DialogUtils.showMessageDialog(
                                context, R.string.SH_Message, R.string.SH_InternetUnstable, R.string.SH_Confirm, null
                            )
                        }
                    )
                }, R.string.SH_Cancel, null, -1, null
            )
        }
    }

    inner class NewsHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // message sent by the app when new news data arrives
            if (msg.what == 4) {
                viewModel.hasNewData.value = true
            }
        }
    }

    /**
     * Tells BaseFragment to report network status with the top-message style on this screen.
     */
    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(NetworkStatus.NetworkStatusType.TOP_MESSAGE)
    }
}
