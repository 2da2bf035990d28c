/*
 * Shows a fixed-size dialog for editing one piece of profile text, prefilled from the "oldContent"
 * argument. onCreateView reads the argument. onViewCreated then sizes the window, wires both
 * buttons, fills and focuses the edit field and asks for the soft keyboard. Confirm publishes the
 * new text under REQUEST_KEY_PROFILE_CONTENT only when it differs from the old text, and both
 * buttons then pop the navigation back stack.
 */
package com.bramelor.tube.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.R

class EditProfileContentDialogFragment : DialogFragment() {

    private var oldContent: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        oldContent = arguments?.getString("oldContent")

        return inflater.inflate(R.layout.edit_profile_content_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(dialog != null){
            val window = dialog!!.window!!
            // Sizes are in dp and converted by toPx. At density 3 the window is 1080 by 600
            // pixels.
            window.setLayout(360.toPx(requireContext()), 200.toPx(requireContext()))
        }

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            // mEditText is assigned further down in this method, but the listener reads it only on
            // click, after onViewCreated has finished.
            val newContent = mEditText!!.text.toString()

            // Only report a result when the content was actually changed
            if(!(oldContent ?: "").contentEquals(newContent)){
                setFragmentResult("REQUEST_KEY_PROFILE_CONTENT", bundleOf("KEY_PROFILE_CONTENT" to newContent))
            }

            findNavController().popBackStack()
        }

        mEditText = view.findViewById(R.id.et_profile_content)
        mEditText!!.setText(oldContent)
        mEditText!!.requestFocus()

        dialog!!.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    private var mEditText: EditText? = null

    /**
     * Multiplies dp by the screen density and truncates the result. For example, 200 at density
     * 2.75 gives 550.
     */
    private fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
}
