/*
 * Shows a title and a list of expandable profile details, both taken from the navigation
 * arguments. onCreateView copies the arguments into fields before inflating the layout.
 * onViewCreated then gives the copied items to a ProfileDetailAdapter on the recycler. On each
 * resume, hookOnResume sets the toolbar title, makes back return to profileFragment, and logs a
 * screen view.
 */
package com.bramelor.tube.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.data.model.profile.ExpandableDetail
import com.bramelor.tube.model.PanelIcon
import com.bramelor.tube.utils.GA

class ProfileDetailFragment : BaseFragment() {

    private val args: ProfileDetailFragmentArgs by navArgs()
    /**
     * Set in onCreateView and first read in onViewCreated, so reading it before onCreateView runs
     * throws.
     */
    private lateinit var item: List<ExpandableDetail>
    /**
     * Left empty when no title should be shown; hookOnResume then uses the default profile title.
     */
    var mtitle: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mtitle = args.title
        item = args.items.toList()
        return inflater.inflate(R.layout.fragment_profile_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no recycler with this id, the safe call skips the block and no adapter
        // is set.
        view.findViewById<RecyclerView>(R.id.recycler_profile_detail)?.apply {
            this.adapter = ProfileDetailAdapter(requireContext(), item)
        }
    }

    override fun getNetworkStatus(): NetworkStatus?{
        return NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE, NetworkStatus.RefreshFragment.PROFILE)
    }

    override fun getBottomPanelIndex(): PanelIcon? {
        return PanelIcon.PROFILE
    }

    override fun hookOnResume() {
       if (mtitle.isNotEmpty()){
           setTitle(mtitle)
       }else{
           setTitle(R.string.SH_Profile)

       }

        setBackListener {
            // With inclusive false, everything above profileFragment is popped and profileFragment
            // stays on top.
            findNavController().popBackStack(R.id.profileFragment,false)
        }

        GA.view("ProfileDetailFragment", "ProfileDetailFragment")
    }


}
