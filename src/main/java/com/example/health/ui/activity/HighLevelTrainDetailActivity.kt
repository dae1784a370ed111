/*
 * Shows one high-level training plan passed in the "train" extra, loads its steps through
 * HighLevelTrainViewModel and starts HighTrainActivity with them. initView reads the plan,
 * registers the step-list observer and wires the buttons. It then fills the header and calls
 * getData, which shows the loading state. The observer shows content, builds the adapter and
 * stores the steps that the start button forwards; a failed load shows retry, which calls getData
 * again.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.TimeHelper
import com.example.health.data.entity.HighTrainData
import com.example.health.data.entity.HighTrainStepData
import com.example.health.databinding.ActivityHighLevelTrainBinding
import com.example.health.ui.adapter.HighLevelStepListAdapter
import com.example.health.ui.view.ExpandTextView
import com.example.health.ui.view.HighTrainActionTipDialog
import com.example.health.viewmodel.HighLevelTrainViewModel
import com.github.nukc.stateview.StateView

class HighLevelTrainDetailActivity : BaseActivity() {
    lateinit var binding: ActivityHighLevelTrainBinding
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(HighLevelTrainViewModel::class.java)
    }
    /**
     * Copy of the latest step list from the view model; it stays null until the first delivery
     * arrives.
     */
    var stepList: MutableList<HighTrainStepData>? = null

    override fun getRootView(): View {
        binding = ActivityHighLevelTrainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val train = intent.getParcelableExtra<HighTrainData>("train")

        // Each delivery replaces both the stored copy and the whole adapter, so a retry rebuilds
        // the list instead of appending to it.
        model.stepList.observe(this) { list ->
            binding.stateView.showContent()
            // The format string takes the step count, so 5 steps fill in 5.
            binding.countTv.text = getString(R.string._d_exercise).format(list.size)
            stepList = list.toMutableList()
            val adapter = HighLevelStepListAdapter(stepList!!)
            adapter.addChildClickViewIds(R.id.descBtn)
            // The position indexes the delivered list, which has the same order as the adapter's
            // copy.
            adapter.setOnItemChildClickListener { _, _, position ->
                HighTrainActionTipDialog(this)
                    .setAction(list[position])
                    .build().show()
            }
            binding.listView.adapter = adapter
        }

        binding.apply {
            backBtn.setOnClickListener { finish() }

            startBtn.setOnClickListener {
                val intent = Intent(this@HighLevelTrainDetailActivity, HighTrainActivity::class.java)
                // The steps are copied into an ArrayList<Parcelable> because
                // putParcelableArrayListExtra takes that type.
                val arrayList = arrayListOf<Parcelable>()
                arrayList.addAll(stepList!!)
                intent.putParcelableArrayListExtra("stepList", arrayList)
                // The plan is passed on with the steps, and finish removes this screen so back
                // does not return to it.
                intent.putExtra("train", train)
                startActivity(intent)
                finish()
            }

            stateView.setOnRetryClickListener(object : StateView.OnRetryClickListener {
                override fun onRetryClick() {
                    // A retry needs the plan's id, so without a "train" extra the retry button
                    // does nothing.
                    if (train != null)
                        getData(train.id)
                }
            })
        }

        train?.apply {
            binding.apply {
                title.text = train.title
                descTv.setCurrentText(train.describe_detail)
                descTv.setClickListener(object : ExpandTextView.ClickListener {
                    override fun onSpecialTextClick(currentExpand: Boolean) {
                        // A tap on the special text only expands the description and never
                        // collapses it.
                        if (!currentExpand) {
                            binding.descTv.setExpand(true)
                        }
                    }

                    override fun onContentTextClick() {}
                })

                Glide.with(this@HighLevelTrainDetailActivity).load(inner_cover_url).into(bgPic)
                timeTv.text = TimeHelper.secondToString(this@HighLevelTrainDetailActivity, exercise_count_time.toLong())
            }

            // Inside train?.apply, id is the plan's id, so steps load only when a plan was passed.
            getData(id)
        }
    }

    /**
     * The lambda only switches to the retry state; a successful load reaches the screen through
     * the stepList observer instead.
     */
    private fun getData(id: Int) {
        binding.stateView.showLoading()
        model.getStepList(id) {
            binding.stateView.showRetry()
        }
    }
}
