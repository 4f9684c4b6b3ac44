/*
 * Runs a four-page onboarding pager with one indicator dot per page. The ViewPager2 page callback
 * updates currentPage and the dots whenever the page changes. The next button either advances the
 * pager or, on the last page, stores the "guide" flag as 1 and leaves through openHomeThenRun,
 * finishing in its callback. Back leaves the same way but without storing the flag.
 */
package com.zenvenia.scanner.pangu.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.GuideActivityBinding
import com.tools.app.base.AppContextHolder
import com.tools.app.base.BaseActivity
import com.tools.app.common.mapPosition
import com.tools.app.common.openHomeThenRun
import com.tools.app.ui.GuideFragment

class GuideUI : BaseActivity() {

    /**
     * Zero-based index of the shown page, from 0 to 3, kept in step with the pager by
     * onPageSelected.
     */
    private var currentPage = 0

    private val binding: GuideActivityBinding by lazy {

        GuideActivityBinding.inflate(layoutInflater)
    }

    private lateinit var indicators: List<View>

    fun setCurrentPage(page: Int) {

        currentPage = page
    }

    private fun quitGuide() {

        openHomeThenRun {

            finish()
        }
    }

    private fun updateIndicators() {

        val size = indicators.size

        for (i in 0 until size) {

            // Exactly one dot is selected: the one whose index equals currentPage.
            indicators[i].isSelected = (i == currentPage)
        }
    }

    override fun onBackPressed() {

        quitGuide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        indicators = listOf(
            binding.indicator0,
            binding.indicator1,
            binding.indicator2,
            binding.indicator3,
        )

        val adapter = GuidePagerAdapter(this)

        binding.viewpager.adapter = adapter

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                super.onPageSelected(position)

                setCurrentPage(position)

                updateIndicators()
            }
        })

        binding.next.setOnClickListener {

            if (currentPage == 3) {

                AppContextHolder.putInt("guide", 1)

                quitGuide()

            } else {

                // The pre-increment stores the next index before handing it to the pager, so
                // currentPage moves even before onPageSelected sets it again. For example, from
                // page 1 the pager goes to page 2.
                binding.viewpager.currentItem = ++currentPage
            }
        }
    }

    override fun isFullScreen(): Boolean {

        return true
    }

    class GuidePagerAdapter : FragmentStateAdapter {

        constructor(context: FragmentActivity) : super(context)

        override fun createFragment(position: Int): Fragment {

            return GuideFragment.newInstance(mapPosition(position))
        }

        /**
         * Four pages, matching the four indicator views and the last-page check against 3 in the
         * next button.
         */
        override fun getItemCount(): Int {

            return 4
        }
    }
}
