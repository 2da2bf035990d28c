/*
 * Hosts the profile screen. Its layout binds to a ProfileViewModel scoped to this fragment, and
 * onViewCreated hands that view model lambdas for strings, logout, picking a picture and opening
 * the content editor. The editor's answer comes back as a fragment result and is posted through
 * the view model. The view model's apiProgress value drives the refresh indicator. The first data
 * requests start only while profileData has no value.
 */
package com.bramelor.tube.ui.profile

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.data.model.profile.ProfileViewModel
import com.bramelor.tube.databinding.FragmentProfileBinding
import com.bramelor.tube.model.PanelIcon
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils

/**
 * Bottom tab 2: the user's own data (header, self-introduction and the expandable sections).
 */
class ProfileFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by onViewCreated and the picker callback, so neither may use it
     * before the view exists.
     */
    private lateinit var binding: FragmentProfileBinding
    private val viewModel: ProfileViewModel by viewModels()

    // The chosen picture is shown at once and uploaded as the new personal picture.
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // openInputStream or decodeStream can return null, for example for a file that cannot be
        // decoded, and the pick is then ignored; use closes the stream either way.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return@registerForActivityResult
        binding.imgEmployeeDetailAvatar.setImageBitmap(bitmap)
        viewModel.uploadPersonalPicture(bitmap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container!! throws if the fragment is inflated without a parent container.
        binding = FragmentProfileBinding.inflate(inflater, container!!, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lambdas capture this fragment and are assigned again each time a view is created.
        viewModel.getString = { getString(it) }
        viewModel.logout = { Utils.logout(activity, true) }
        viewModel.onClickUploadPicture = { pickPicture.launch("image/*") }
        viewModel.onClickProfileContentEditButton = {
            findNavController().navigateForward(
                R.id.editProfileContentDialogFragment,
                EditProfileContentDialogFragmentArgs(viewModel.userContentVM.value).toBundle()
            )
        }

        // A bundle without the content string posts an empty string.
        setFragmentResultListener("REQUEST_KEY_PROFILE_CONTENT") { _, bundle ->
            viewModel.postUserContent(bundle.getString("KEY_PROFILE_CONTENT") ?: "")
        }

        // Pull-to-refresh is off; the indicator runs until every request has answered.
        binding.laySwipeProfile.isEnabled = false
        viewModel.apiProgress.observe(viewLifecycleOwner) {
            // A value of 2 keeps the indicator spinning; it stops only at 0 or below.
            binding.laySwipeProfile.isRefreshing = it > 0
        }

        // The view model outlives the view, so the requests run once per view model.
        if (viewModel.profileData.value == null) {
            viewModel.initRootGroup()
            viewModel.getMyDataField()
            viewModel.getUserInfoApp()
            viewModel.getUserContent()
        }
    }

    /**
     * Tells the base fragment to use full-page network status for the profile refresh.
     */
    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE, NetworkStatus.RefreshFragment.PROFILE)
    }

    override fun getBottomPanelIndex(): PanelIcon {
        return PanelIcon.PROFILE
    }

    /**
     * Runs on each resume: it sets the title, calls disableBack and logs a screen view.
     */
    override fun hookOnResume() {
        setTitle(R.string.SH_Profile)
        disableBack()

        GA.view("ProfileFragment", "ProfileFragment")
    }
}
