/*
 * Fragment that shows a remark string passed in through navigation arguments. onCreateView
 * inflates the binding and fills txtRemark from args. When BaseFragment calls hookOnResume, the
 * main activity's bottom bar is hidden, the back icon becomes a close button, and a screen view is
 * logged.
 */
package com.bramelor.tube.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentTashiftScheduleRemarkBinding
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.utils.GA

class TAShiftScheduleRemarkFragment : BaseFragment(){

    private lateinit var binding: FragmentTashiftScheduleRemarkBinding

    private val args: TAShiftScheduleRemarkFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTashiftScheduleRemarkBinding.inflate(inflater, container, false).apply {
            // navArgs builds args from the fragment's arguments Bundle on first access, so a
            // missing remark throws here.
            txtRemark.text = args.remark
        }
        return binding.root
    }

    override fun hookOnResume() {
        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.GONE)
        setBackImage(R.drawable.title_close_btn_normal)
        GA.view("TAShiftScheduleRemarkFragment","TAShiftScheduleRemarkFragment")
    }
}
