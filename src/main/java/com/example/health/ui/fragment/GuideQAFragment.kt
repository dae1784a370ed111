/*
 * Shows a sex-specific question list during the guide and, once an option is checked, leaves the
 * guide for GuideScanActivity. The arguments carry sex, height, weight and birthday. initView
 * stores them in fields, saves the sex through MMKVUtil and asks GuideViewModel for questions,
 * whose LiveData refills the list behind GuideQAListAdapter. The check listener sets the guide
 * flag to false, starts the scan screen with the option's lessonGroupId and the stored profile
 * fields, and finishes the hosting activity.
 */
package com.example.health.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.base.BaseFragment
import com.example.health.data.entity.QuestionOption
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.FragmentGuideQaBinding
import com.example.health.ui.activity.GuideActivity
import com.example.health.ui.activity.GuideScanActivity
import com.example.health.ui.adapter.GuideQAListAdapter
import com.example.health.viewmodel.GuideViewModel

class GuideQAFragment : BaseFragment() {
    lateinit var binding: FragmentGuideQaBinding
    var sex = 0
    var height = 0
    var weight = 0
    var birthday = ""
    companion object {

        fun newInstance(sex: Int, currentHeight: Int, currentWeight: Int,birthday:String?): GuideQAFragment {
            val bundle = Bundle().apply {
                putInt("sex", sex)
                putInt("currentHeight", currentHeight)
                putInt("currentWeight", currentWeight)
                putString("birthday", birthday)
            }

            return GuideQAFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Created lazily on first use in initView, with this fragment as owner, so it lives as long as
     * the fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            BaseFragment.BaseViewModelFactory(this)
        )[GuideViewModel::class.java]
    }

    override fun getRootView(): View {
        binding = FragmentGuideQaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            (activity as GuideActivity).back()
        }
        // The adapter keeps this same list, so the observer refills it in place and does not hand
        // over a new one.
        val list = mutableListOf<QuestionOption>()
        val adapter = GuideQAListAdapter(list)
        // The profile fields are read when an option is checked, so they carry the values set from
        // the arguments below.
        adapter.onCheckListener = { lessonGroupId ->
            MMKVUtil.instance.setGuide(false)
            requireActivity().startActivity(Intent(requireActivity(), GuideScanActivity::class.java).apply {
                putExtra("lessonGroupId", lessonGroupId)
                putExtra("sex", sex)
                putExtra("height", height)
                putExtra("weight", weight)
                putExtra("birthday", birthday)
            })
            requireActivity().finish()
        }
        binding.rlvQA.adapter = adapter
        // Registered before the request below and bound to the view lifecycle, so updates stop
        // when the view is destroyed.
        viewModel.questionData.observe(viewLifecycleOwner) { dataList ->
            list.clear()
            list.addAll(dataList)
            // The list is replaced, so the whole data set is reported as changed.
            adapter.notifyDataSetChanged()
        }
        arguments?.let {
            sex = it.getInt("sex")
            weight = it.getInt("currentWeight")
            height = it.getInt("currentHeight")
            // newInstance must be given a non-null birthday, because the !! throws on a null
            // string.
            birthday = it.getString("birthday")!!
            MMKVUtil.instance.storeSex(sex)
            // Questions are requested only when arguments exist; without them the list stays
            // empty.
            viewModel.getQuestionList(sex)
        }
    }
}
