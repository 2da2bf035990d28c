/*
 * Shows the home screen: a quick-bar grid for the person block and a list of the other blocks,
 * both fed by HomeViewModel. Tile taps and long presses arrive as events and open either a
 * module's screen or the re-order screen. Each resume first shows the stored grid, then reloads
 * the settings that decide it; a pending widget command runs only after that load ends. While the
 * fragment is started, a handler registered with the application refreshes the grid.
 */
package com.bramelor.tube.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramelor.tube.AssignmentFragmentArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.FormApplyFragmentArgs
import com.bramelor.tube.PostNoteFragmentArgs
import com.bramelor.tube.R
import com.bramelor.tube.SearchPunchPhotoFragmentArgs
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.home.ModuleData
import com.bramelor.tube.databinding.FragmentHomeBinding
import com.bramelor.tube.model.PanelIcon
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFragmentArgs
import com.bramelor.tube.ta.fragment.TADeptSchedulingFragmentArgs
import com.bramelor.tube.ta.fragment.TANewRecordFragmentArgs
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.utils.CheckAppVersionTask
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import java.util.Date

/**
 * Widget commands (the "widget" preference that SplashScreen stores) and the item each opens.
 */
private val WIDGET_COMMANDS = mapOf(
    "locate" to HomeGridItemType.PersonLocatePunch,
    "qrcode" to HomeGridItemType.PersonQRCodePunch,
    "attendance" to HomeGridItemType.PersonAttendance,
    "formApply" to HomeGridItemType.PersonFormApply,
    "scheduling" to HomeGridItemType.PersonScheduling
)

class HomeFragment : BaseFragment() {

    // Scoped to this fragment, so the layout, the quick bar and every block's tile grid share one
    // HomeViewModel.
    private val viewModel by viewModels<HomeViewModel>()
    private lateinit var binding: FragmentHomeBinding

    /** Pushes for assignments and post notes bring new badges: the grid re-reads them. */
    private val notifyHandler = Handler(Looper.getMainLooper()) {
        viewModel.refreshModules()
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The quick bar uses the tile adapter directly, while the block list nests one tile grid
        // per block. Setting lifecycleOwner lets the layout's LiveData bindings follow the view's
        // lifecycle.
        binding = FragmentHomeBinding.inflate(inflater, container, false).apply {
            recyclerQuickBarModule.layoutManager = GridLayoutManager(context, HOME_GRID_SPAN_COUNT)
            recyclerQuickBarModule.adapter = HomeModuleAdapter(this@HomeFragment.viewModel)
            recyclerHomeModule.layoutManager = LinearLayoutManager(context)
            recyclerHomeModule.adapter = HomeBlockAdapter(this@HomeFragment.viewModel)
            viewModel = this@HomeFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // clickModule and longClickModule are only set while the view model's enableClick is true,
        // so taps on the masked grid open nothing.
        viewModel.clickModule.observe(viewLifecycleOwner) { openModule(it.homeGridItemType) }
        // The array becomes the rows of the re-order screen, whose title comes from
        // HOME_BLOCK_TITLES at the same block index.
        viewModel.longClickModule.observe(viewLifecycleOwner) { moduleData ->
            navigateForward(
                R.id.editableHomeFragment,
                EditableHomeFragmentArgs(
                    moduleData.blockIndex,
                    viewModel.getBlockModuleDataList(moduleData.blockIndex).toTypedArray()
                ).toBundle()
            )
        }
        // The edited order is stored by the time the result comes: show it.
        setFragmentResultListener(EDIT_HOME_ITEM) { _, _ -> viewModel.refreshModules() }
        // enableClick turns true each time fetchHomeData ends, so a widget command waits for the
        // settings that decide which modules show.
        viewModel.enableClick.observe(viewLifecycleOwner) { enabled ->
            if (enabled) openWidgetCommand()
        }
        return binding.root
    }

    override fun onStart() {
        // Registered only between onStart and onStop, so messages sent while the fragment is
        // stopped do not refresh it. The next resume refreshes anyway.
        super.onStart()
        (requireActivity().application as TubeApp).addHandler(notifyHandler)
    }

    override fun onStop() {
        super.onStop()
        (requireActivity().application as TubeApp).removeHandler(notifyHandler)
    }

    // refreshModules shows the stored grid at once. fetchHomeData then masks it, reloads the
    // settings and refreshes again.
    override fun hookOnResume() {
        setTitle(TubeApp.preferencesHelper.myData?.userInfo?.companyName ?: "")
        disableBack()
        (activity as MainFragmentActivity?)?.apply {
            setBottomBarVisible(View.VISIBLE)
            setBottomBarMenu(0)
        }
        viewModel.refreshModules()
        viewModel.fetchHomeData()
        GA.view("HomeFragment", "HomeFragment")
    }

    override fun getBottomPanelIndex(): PanelIcon {
        return PanelIcon.HOME
    }

    /**
     * A widget tap leaves its command in the preferences; it opens its module once, when the
     * grid knows which modules the user has.
     */
    private fun openWidgetCommand() {
        // The command is cleared before it is looked up, so it runs at most once, and an unknown
        // command is dropped as well.
        val command = TubeApp.preferencesHelper.getString("widget", "")
        if (command.isEmpty()) return
        TubeApp.preferencesHelper.putString("widget", "")
        val type = WIDGET_COMMANDS[command] ?: return
        // A command for a module the user cannot see is cleared without opening anything.
        if (viewModel.checkIsShow(type)) openModule(type)
    }

    private fun openModule(type: HomeGridItemType) {
        // A module whose version the server marks as outdated opens only after an update.
        if (type.modelVersion.isNeedUpdate(requireContext())) {
            DialogUtils.showConfirmDialog(
                requireContext(),
                R.string.SH_PlzUpgradeLatestVersion,
                R.string.SH_UpdateImmediately,
                { _, _ -> CheckAppVersionTask.showGooglePlay(requireContext()) },
                R.string.SH_SayLater,
                null
            )
            return
        }
        // Logged only when the module actually opens, after the version check.
        GA.click(getString(type.eventNameResourceId))
        when (type) {
            HomeGridItemType.PersonMessageCenter -> navigateForward(R.id.newsCenterFragment)
            HomeGridItemType.PersonLocatePunch -> navigateForward(R.id.locationFragment)
            HomeGridItemType.PersonQRCodePunch -> navigateForward(R.id.qrCodeFragment)
            HomeGridItemType.IPPunch -> navigateForward(R.id.ipPunchFragment)
            // Opens a new attendance record for the stored employee id on today's date, with the
            // item's authorization.
            HomeGridItemType.PersonAttendance -> navigateForward(
                R.id.taNewRecordFragment,
                TANewRecordFragmentArgs(TubeApp.preferencesHelper.employeeId, Date(), type.authorization).toBundle()
            )
            HomeGridItemType.PersonLeaveDetail -> navigateForward(R.id.taLeaveDetailFragment)
            HomeGridItemType.PersonScheduling -> navigateForward(R.id.personalSchedulingFragment)
            HomeGridItemType.PersonApprovalCenter -> navigateForward(R.id.reviewCenterFragment)
            HomeGridItemType.PersonAssignment -> navigateForward(R.id.assignmentFragment, AssignmentFragmentArgs(0).toBundle())
            HomeGridItemType.PersonPostNote -> navigateForward(R.id.postNoteFragment, PostNoteFragmentArgs(0).toBundle())
            HomeGridItemType.PersonPRSalary -> navigateForward(R.id.prSalaryListFragment)
            HomeGridItemType.PersonFormApply -> navigateForward(R.id.formApplyFragment, FormApplyFragmentArgs(false).toBundle())
            HomeGridItemType.PersonFormQuery -> navigateForward(R.id.formQueryFragment)
            HomeGridItemType.PersonBatchForgetClockIn -> navigateForward(R.id.taBatchForgetClockInFragment)
            HomeGridItemType.CompanyRule -> navigateForward(R.id.CompanyRuleFragment)
            HomeGridItemType.InternalLink -> navigateForward(R.id.InternalLinkFragment)
            HomeGridItemType.MAYOFORM -> navigateForward(R.id.MayoFormFragment)
            // The three scheduling items share one screen, and the type passed along tells it
            // which of them opened it.
            HomeGridItemType.SupervisorScheduling,
            HomeGridItemType.SecretaryScheduling,
            HomeGridItemType.AdminScheduling -> navigateForward(R.id.taDeptSchedulingFragment, TADeptSchedulingFragmentArgs(type).toBundle())
            // The two attendance items share one screen and pass only their authorization.
            HomeGridItemType.SupervisorAttendance,
            HomeGridItemType.SecretaryAttendance -> navigateForward(
                R.id.taDepartmentAttendanceFragment,
                TADepartmentAttendanceFragmentArgs(type.authorization).toBundle()
            )
            HomeGridItemType.SupervisorMyTeam -> navigateForward(R.id.newMyTeamFragment)
            // Both punch-photo items share the search screen, which receives the type.
            HomeGridItemType.SecretaryPunchPhoto,
            HomeGridItemType.AdminPunchPhoto -> navigateForward(R.id.searchPunchPhotoFragment, SearchPunchPhotoFragmentArgs(type).toBundle())
            // Never shown (UserSortRepo hides AuthType.API items), so it has no destination.
            HomeGridItemType.SupervisorDashboard -> Unit
        }
    }

    // Every navigation of this fragment goes through the navigateForward extension on its
    // NavController, with optional arguments.
    private fun navigateForward(destination: Int, args: Bundle? = null) {
        findNavController().navigateForward(destination, args)
    }
}
