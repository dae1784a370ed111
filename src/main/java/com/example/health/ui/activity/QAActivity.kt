/*
 * Runs a branching questionnaire. The view model loads the question list for the sex passed in the
 * intent, and the list's first element is shown first. Tapping an option calls next(), which
 * records the chosen option and its list index under the current step count. It then moves to the
 * question whose id equals the option's nextSubjectId. A nextSubjectId of "0" ends the quiz and
 * sends the collected options and intent extras to GenerateQAResultActivity. Back navigation
 * removes the last recorded step and shows that question again with its earlier answer selected,
 * so chooseMap, optionPosMap and currentPosition must stay in step.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.data.entity.QuestionData
import com.example.health.data.entity.QuestionOption
import com.example.health.databinding.ActivityQaBinding
import com.example.health.ui.adapter.QuestionListAdapter
import com.example.health.viewmodel.QAViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QAActivity : BaseActivity() {
    lateinit var binding: ActivityQaBinding
    /**
     * The view model is created lazily, on its first use in initView.
     */
    val model by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this))[QAViewModel::class.java]
    }
    var listAdapter: QuestionListAdapter? = null
    /**
     * Keys are step indexes, so only answers on the path currently taken are kept.
     */
    private var chooseMap = hashMapOf<Int, QuestionOption>().toMutableMap()
    /**
     * Counts the questions answered on the current path and is the key for the answer to the
     * question on screen.
     */
    var currentPosition = 0

    override fun getRootView(): View {
        binding = ActivityQaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Each emission resets the screen to the list's first question.
        model.questionListData.observe(this) {
            setUi(it[0])
        }

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Answers advance through the adapter's click callback
        binding.continueBtn.setOnClickListener {
        }

        model.getQuestionData(sex)
    }

    fun next() {
        val listAdapter = listAdapter ?: return
        // setUi sets the adapter's position to -1 when no option is preselected, so this means
        // nothing is chosen yet.
        if(listAdapter.currentPosition < 0){
            ToastUtil.show(this@QAActivity, getString(R.string.please_select_an_answer), Toast.LENGTH_SHORT).show()
            return
        }
        val option = listAdapter.getItem(listAdapter.currentPosition)
        chooseMap[currentPosition] = option
        optionPosMap[currentPosition] = listAdapter.currentPosition //记录在每个问题中选择的哪一个答案位置
        // "0" marks the final option, and chooseMap already holds this last answer before the
        // results screen is opened.
        if (option.nextSubjectId == "0") {
            lifecycleScope.launch {
                showLoading("方案生成中...")
                // The loading dialog shows for a fixed 1.5 s, and lifecycleScope cancels this
                // coroutine if the activity is destroyed first.
                delay(1500)
                hideLoading()
                val optionList = chooseMap.values.toCollection(ArrayList())
                startActivity(Intent(this@QAActivity, GenerateQAResultActivity::class.java).apply {
                    putParcelableArrayListExtra("optionList", optionList)
                    putExtra("sex",sex)
                    putExtra("birthday",birthday)
                    putExtra("height",height)
                    putExtra("weight",weight)
                })
                finish()
            }
        } else {
            // If no question matches, the answer stays recorded but the screen and currentPosition
            // stay unchanged; for example, answering at step 0 with next id "5" shows question "5"
            // and sets currentPosition to 1.
            val data = model.questionListData.value?.firstOrNull { it.id == option.nextSubjectId }
            if (data != null) {
                setUi(data)
                ++currentPosition
            }
        }
    }

    /**
     * Uses the same keys as chooseMap and stores the adapter index of each chosen option so it can
     * be preselected when going back.
     */
    private var optionPosMap = hashMapOf<Int,Int>().toMutableMap()
    override fun onBackPressed() {
        if (currentPosition > 0) {
            // For example, with currentPosition 2 the step-1 entries are removed, the question
            // found by that option's subjectId is shown again, and currentPosition becomes 1.
            val option = chooseMap.remove(currentPosition - 1)
            val pos = optionPosMap.remove(currentPosition - 1)
            if (option != null) {
                model.questionListData.value?.firstOrNull { it.id == option.subjectId }?.let {
                    setUi(it,pos!!)
                }
            }
            --currentPosition
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A new adapter is built on every call, and its selection callback advances at once. A
     * question with a null option list leaves the previous adapter and title-less list in place.
     */
    private fun setUi(questionData: QuestionData, optionPos: Int = -1) {
        binding.title.text = questionData.title
        questionData.option?.let {
            listAdapter = QuestionListAdapter(it.toMutableList(), onSelectChange = {
                next()
            })
            listAdapter?.currentPosition = optionPos
            binding.optionsList.adapter = listAdapter
        }
    }

    /**
     * These getters read the launching intent on every access and are forwarded unchanged to the
     * results screen.
     */
    val sex: String? get() = intent.getStringExtra("sex")
    val birthday: String? get() = intent.getStringExtra("birthday")
    val height: String? get() = intent.getStringExtra("height")
    val weight: String? get() = intent.getStringExtra("weight")
}
