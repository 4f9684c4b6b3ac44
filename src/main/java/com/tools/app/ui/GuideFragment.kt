/*
 * Shows one onboarding page. newInstance stores a page index in the arguments, onCreate reads it
 * back, and bindContent uses it to choose a Lottie asset folder plus the matching title and
 * subtitle. The animation plays once and is restarted from onResume whenever the page comes back.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.GuideBinding
import com.tools.app.R
import com.tools.app.base.BaseFragment

class GuideFragment : BaseFragment() {

    private var pageIndex: Int = 0

    private val binding: GuideBinding by lazy { GuideBinding.inflate(layoutInflater) }

    /**
     * For index 2 this loads guide_2/images and guide_2/data.json with guide_title_3; an index
     * outside 0 to 3 throws from the list lookups.
     */
    private fun bindContent() {
        val segment = "guide_$pageIndex"
        binding.lottieView.setImageAssetsFolder("$segment/images")
        binding.lottieView.setAnimation("$segment/data.json")
        binding.lottieView.repeatCount = 0

        binding.title.setText(titleIds[pageIndex])
        binding.subtitle.setText(subtitleIds[pageIndex])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are missing, the index stays at 0, the first page.
            pageIndex = it.getInt(ARG_PARAM, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A repeatCount of 0 plays the animation only once, so this call replays it each time the
        // page resumes.
        binding.lottieView.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    companion object {
        private const val ARG_PARAM = "param_index"

        private val titleIds = listOf(
            R.string.guide_title_1,
            R.string.guide_title_2,
            R.string.guide_title_3,
            R.string.guide_title_4,
        )

        private val subtitleIds = listOf(
            R.string.guide_subtitle_1,
            R.string.guide_subtitle_2,
            R.string.guide_subtitle_3,
            R.string.guide_subtitle_4,
        )

        @JvmStatic
        fun newInstance(index: Int): GuideFragment {
            return GuideFragment().apply {
                arguments = Bundle().apply { putInt(ARG_PARAM, index) }
            }
        }
    }
}
