/*
 * Provides the birthday step of the guide. newInstance stores an optional "yyyy-MM-dd" string in
 * the arguments, initView presets the picker from it, and the back and next buttons pass control
 * and the chosen date to the hosting GuideActivity.
 */
package com.example.health.ui.fragment

import android.os.Bundle
import com.example.health.base.BaseFragment
import com.example.health.databinding.FragmentGuideBirthdayBinding
import com.example.health.ui.activity.GuideActivity
import java.text.SimpleDateFormat

class GuideBirthdayFragment : BaseFragment() {

    companion object {
        fun newInstance(date: String?): GuideBirthdayFragment {
            val bundle = Bundle()
            // A null date is stored too; initView then skips presetting and the picker keeps its
            // own default.
            bundle.putString("date", date)
            return GuideBirthdayFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getRootView() = FragmentGuideBirthdayBinding.inflate(layoutInflater).let {
        // binding is assigned here and read later by initView.
        binding = it
        it.root
    }

    lateinit var binding: FragmentGuideBirthdayBinding

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            val dateString = it.getString("date")
            dateString?.let {
                // The string must match "yyyy-MM-dd", or parse throws.
                binding.birthdayView.setDate(SimpleDateFormat("yyyy-MM-dd").parse(it))
            }
        }

        binding.backBtn.setOnClickListener {
            (activity as GuideActivity).back()
        }
        binding.nextBtn.setOnClickListener {
            val date = binding.birthdayView.getDate()
            (activity as GuideActivity).setBirthday(date)
        }
    }
}
