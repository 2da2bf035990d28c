/*
 * Shows a local file named by the navigation argument and picks a viewer from its file extension.
 * PDFs go to the PDF view, common image types go to the image view, and doc/docx names are loaded
 * into the web view as a file URI; any other name leaves only the no-preview text showing. Each
 * branch hides the views it does not use. The file is deleted when the fragment is destroyed.
 */
package com.bramelor.tube.ui.newsCenter.announcement

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.databinding.FragmentAttachmentPreviewBinding
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.GA
import java.io.File

class AttachmentPreviewFragment : BaseFragment() {
    private val binding: FragmentAttachmentPreviewBinding by viewBinding(FragmentAttachmentPreviewBinding::inflate)
    private val args: AttachmentPreviewFragmentArgs by navArgs()

    private var mScaleGestureDetector: ScaleGestureDetector? = null
    private var mScaleFactor = 1.0f

    /**
     * Lazy, so the path is read from the navigation arguments on first use, which happens in
     * onViewCreated, hookOnResume or onDestroy, after the arguments exist.
     */
    private val file: File by lazy { File(args.filePath) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the layout to the view lifecycle rather than the fragment lifecycle, so observers
        // stop when the view is torn down.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name is lowercased before each check, so "Report.PDF" still matches the PDF branch.
        if (file.name.lowercase().endsWith(".pdf")) {
            binding.pdfView.fromFile(file).enableAnnotationRendering(true).load()
            binding.img.visibility = View.GONE
            binding.txtNoPreview.visibility = View.GONE
            binding.web.visibility = View.GONE
        } else if (file.name.lowercase().endsWith(".png") ||
            file.name.lowercase().endsWith(".jpg") ||
            file.name.lowercase().endsWith(".gif") ||
            file.name.lowercase().endsWith(".bmp") ||
            file.name.lowercase().endsWith(".jpeg")
        ) {
            binding.pdfView.visibility = View.GONE
            binding.txtNoPreview.visibility = View.GONE
            binding.web.visibility = View.GONE

            binding.img.setImageURI(Uri.fromFile(file))
        } else if (file.name.lowercase().endsWith("doc") || file.name.lowercase()
                .endsWith("docx")
        ) {
            binding.web.loadUrl(Uri.fromFile(file).toString())
            binding.pdfView.visibility = View.GONE
            binding.txtNoPreview.visibility = View.GONE
            binding.img.visibility = View.GONE
        } else {
            // This fallback hides all three viewers but never hides txtNoPreview, so that text
            // stays as the only visible content.
            binding.pdfView.visibility = View.GONE
            binding.img.visibility = View.GONE
            binding.web.visibility = View.GONE
        }
    }

    override fun hookOnResume() {
        setTitle(file.name)
        GA.view("AttachmentPreviewFragment", "AttachmentPreviewFragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the file outlives view recreation while
        // the fragment sits on the back stack and is removed only when the fragment itself goes
        // away.
        file.delete()
    }
}
