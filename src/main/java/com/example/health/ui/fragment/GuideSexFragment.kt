/*
 * Lets the user pick a sex in the guide and reports it to GuideActivity. The argument preselects a
 * radio button, and a click on rbBoy or rbGirl reports 1 or 2 after a 50 ms delay.
 */
package com.example.health.ui.fragment

import android.os.Bundle
import android.view.View
import com.example.health.base.BaseFragment
import com.example.health.databinding.FragmentGuideSexBinding
import com.example.health.ui.activity.GuideActivity

class GuideSexFragment : BaseFragment() {

    lateinit var binding: FragmentGuideSexBinding

    companion object {

        fun newInstance(sex: Int): GuideSexFragment {
            val bundle = Bundle().apply {
                putInt("sex", sex)
            }

            return GuideSexFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getRootView(): View {
        binding = FragmentGuideSexBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val sex = arguments?.getInt("sex")
        sex?.apply {
            // 0, which getInt also returns for a missing key, leaves both buttons unchecked; 1
            // checks rbBoy and 2 checks rbGirl.
            if (sex > 0) {
                binding.rbBoy.isChecked = sex == 1
                binding.rbGirl.isChecked = sex == 2
            }
        }
        binding.rbGirl.setOnClickListener {
            // Posted on the clicked view, so setCurrentSex(2) runs 50 ms after the click, not
            // inside the click handler.
            it.postDelayed({

                (activity as GuideActivity).setCurrentSex(2)
            }, 50)
        }
        binding.rbBoy.setOnClickListener {
            it.postDelayed({

            (activity as GuideActivity).setCurrentSex(1)
            }, 50)
        }
    }
}
