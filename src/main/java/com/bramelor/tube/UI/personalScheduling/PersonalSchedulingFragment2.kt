/*
 * Builds the personal work timetable screen and binds it to PersonalSchedulingViewModel2. In
 * onCreateView it gives the view model the activity's assets and a getString reference, then loads
 * a calendar day into selectedTACalendar, and only then binds the view model to the layout.
 * Tapping the remark icon opens the remark screen with the current remark text. On each resume it
 * sets the title, shows the bottom bar and logs a screen view.
 */
package com.bramelor.tube.ui.personalScheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentPersonalScheduling2Binding
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.TAShiftScheduleRemarkFragmentArgs
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.scheduling.SchedulingMessageAdapter
import com.bramelor.tube.utils.GA

class PersonalSchedulingFragment2 : BaseFragment() {
    private val viewModel: PersonalSchedulingViewModel2 by viewModels()
    private lateinit var binding: FragmentPersonalScheduling2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These must be set before getTACalendar below runs, because it reads an asset through the
        // lateinit assets property, and reading that property while still unset throws.
        viewModel.assets = requireActivity().assets
        viewModel.getString = ::getString
        val binding = FragmentPersonalScheduling2Binding.inflate(inflater, container, false)
        // With a lifecycle owner, LiveData used in the layout's bindings refreshes views
        // automatically, scoped to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.imgShiftScheduleRemark.setOnClickListener {
            findNavController().navigateForward(R.id.taShiftScheduleRemarkFragment,
                TAShiftScheduleRemarkFragmentArgs(viewModel.shiftScheduleRemark.value ?: "").toBundle())
        }
        binding.rvSchedulingMessage.adapter = SchedulingMessageAdapter()
        // Removing the item animator means list changes are applied without change animations.
        binding.rvSchedulingMessage.itemAnimator = null
        // Setting this value triggers the view model's observer, which computes the shift type and
        // remark before the layout is bound.
        viewModel.selectedTACalendar.value = viewModel.getTACalendar()
        binding.viewModel = viewModel
        this.binding = binding
        return binding.root
    }

    override fun hookOnResume() {
        setTitle(R.string.SH_PersonalWorkTimetable)
        (activity as? MainFragmentActivity)?.setBottomBarVisible(View.VISIBLE)
        GA.view("PersonalSchedulingFragment2", "PersonalSchedulingFragment2")
    }

    /**
     * Declares a full-page network status whose refresh target is the personal scheduling screen.
     */
    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(
            NetworkStatus.NetworkStatusType.FULL_PAGE,
            NetworkStatus.RefreshFragment.PERSONAL_SCHEDULING)
    }
}
