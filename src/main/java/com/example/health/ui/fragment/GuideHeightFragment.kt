/*
 * Collects a height and a weight on two rulers during the guide flow and passes them to the
 * hosting GuideActivity. newInstance packs sex, height and weight into the arguments. initView
 * reads them and substitutes sex-based defaults when height is 0, then, in a posted block, seeds
 * both rulers and text views and attaches scale listeners. The fields currentHeight and
 * currentWeight are shared by the ruler callbacks and the next button, which hands their latest
 * values to setHeight.
 */
package com.example.health.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.example.health.base.BaseFragment
import com.example.health.databinding.FragmentGuideHeightBinding
import com.example.health.ui.activity.GuideActivity
import wellera.ruler.RulerCallback

class GuideHeightFragment : BaseFragment() {

    /**
     * Written by the height ruler callback and read by the next button, so it always holds the
     * last nonzero value shown.
     */
    var currentHeight = 0
    var currentWeight = 0
    lateinit var binding: FragmentGuideHeightBinding

    companion object {

        fun newInstance(sex: Int, height: Int, weight: Int): GuideHeightFragment {
            val bundle = Bundle().apply {
                putInt("sex", sex)
                putInt("height", height)
                putInt("weight", weight)
            }

            return GuideHeightFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getRootView(): View {
        binding = FragmentGuideHeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            (activity as GuideActivity).back()
        }
        arguments?.let {

            currentHeight = it.getInt("height")
            currentWeight = it.getInt("weight")
            val sex = it.getInt("sex")
            // No stored height yet: fall back to defaults by sex
            if (currentHeight == 0) {
                // Sex 1 gives 170 and 66, and any other value gives 158 and 57; the weight is
                // replaced too, even if a nonzero weight was passed.
                currentHeight = if (sex == 1) 170 else 158
                currentWeight = if (sex == 1) 66 else 57
            }
        }
        // Runs on a later pass of the main thread, after initView returns, using the values
        // settled above.
        binding.heightRuler.post {
            Log.e(TAG, "initView: ${currentHeight.toFloat()}", )
            Log.e(TAG, "initView: ${currentWeight.toFloat()}", )
            binding.heightTv.text = "$currentHeight"
            binding.weightTv.text = "$currentWeight"
            // The scale is set before the callback is attached, so this initial positioning never
            // reaches onScaleChanging.
            binding.heightRuler.setCurrentScale(currentHeight.toFloat())
            binding.weightRuler.setCurrentScale(currentWeight.toFloat())
            binding.heightRuler.setCallback(object : RulerCallback {
                override fun onScaleChanging(scale: Float) {
                    val height = scale.toInt()
                    // The float is truncated, so 172.9 becomes 172, and any scale below 1.0
                    // becomes 0 and is ignored, keeping the previous height.
                    if (height != 0) {
                        currentHeight = height
                        binding.heightTv.text = height.toString()
                    }
                }

            })
            binding.weightRuler.setCallback(object : RulerCallback {
                override fun onScaleChanging(scale: Float) {
                    val weight = scale.toInt()
                    if (weight != 0) {
                        currentWeight = weight
                        binding.weightTv.text = weight.toString()
                    }
                }

            })

        }
        // If the rulers were never moved, this sends the argument values or the defaults.
        binding.nextBtn.setOnClickListener {
            (activity as GuideActivity).setHeight(currentHeight, currentWeight)
        }
    }
}
