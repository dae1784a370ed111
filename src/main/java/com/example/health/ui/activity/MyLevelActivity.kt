/*
 * Shows the user's exercise level and a grid of levels, and lets the user switch to another
 * unlocked level. The Level passed in the intent first fills the progress bar and icon. The
 * observer on the view model's level list then builds the grid adapter, marking that level as
 * current. Tapping an unlocked, non-current item asks for confirmation, then calls setLevel; its
 * callback updates the adapter, the cached user, the progress bar and the icon. The list request
 * is sent only after the observer is registered, and leaving the screen posts a HomeGetDataEvent.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ResourceHelper
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.Level
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.databinding.ActivityMyLevelBinding
import com.example.health.ui.adapter.LevelGridAdapter
import com.example.health.ui.view.MyBottomSheetDialog
import com.example.health.viewmodel.LevelViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

class MyLevelActivity : BaseActivity() {
    /**
     * Assigned in getRootView; every view access in initView goes through it.
     */
    lateinit var binding: ActivityMyLevelBinding
    override fun getRootView(): View {
            binding = ActivityMyLevelBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun onDestroy() {
        // Posted on every destruction of this screen, whether or not a level was switched.
        EventBus.getDefault().post(HomeGetDataEvent())
        super.onDestroy()
    }

    /**
     * Built on first access in initView, with the shared factory keyed to this activity.
     */
    val model by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this)).get(LevelViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val level = intent.getParcelableExtra<Level>("level")

        if (level != null) {
            // The section count comes from level_number, and the filled count from percent only
            // when percent is present.
            binding.progressBar.setSectionCount(level.level_number)
            if (level.percent != null) {
                binding.progressBar.setProgressCount(level.percent!!.toInt())
            }
            // The drawable is looked up by a name built from the level, e.g. level 3 gives
            // "icon_lv_p_3".
            binding.lvIcon.setImageResource(
                ResourceHelper.getDrawableResId(
                    this,
                    "icon_lv_p_" + level.level
                )
            )
        }
        binding.backBtn.setOnClickListener {
            finish()
        }

        // Each emission of the list builds a fresh adapter, marked current from the intent's level
        // id.
        model.levelDataList.observe(this) { list ->
            val adapter = LevelGridAdapter(list)
            if (level != null) {
                adapter.setCurrentLv(level.id)

            }
            adapter.setOnItemClickListener { _, _, position ->
                // Only unlocked levels other than the current one can be switched to
                if (list[position].isGet == 1) {
                    // currentLevelId changes through setCurrentLv after a switch, so the level
                    // just chosen can no longer be picked again.
                    if (list[position].id != adapter.currentLevelId) {
                        MyBottomSheetDialog(this)
                            .setDesc(getString(R.string.whether_to_switch_the_current_exercise_level))
                            .setTitle(getString(R.string.lv_change))
                            .isShowNoBtn(
                                true
                            )
                            .setNoBtnText(
                                getString(
                                    R.string.action_cancel
                                )
                            )
                            .setOkBtnText(
                                getString(R.string.sure)
                            )
                            .setOnOkBtnClickListener {
                                val id = list[position].id!!
                                // The lambda refreshes the screen and the cached user for the
                                // chosen level.
                                model.setLevel(id) {
                                    ToastUtil.show(
                                        this,
                                        getString(R.string.switch_successfully),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    adapter.setCurrentLv(id)
                                    // The saved user's now_level_id is changed too, so other
                                    // screens reading UserManager see the new level.
                                    val user = UserManager.getInstance().currentUser!!
                                    user.user!!.now_level_id = list[position].id!!
                                    UserManager.getInstance().updateUser(UserManager.getInstance().currentUser!!)
                                    // Repeats the intent-based setup from initView using the
                                    // tapped item's fields, levelNumber and percent.
                                    binding.progressBar.setSectionCount(list[position].levelNumber!!)
                                    binding.progressBar.setProgressCount(list[position].percent!!.toInt())
                                    binding.lvIcon.setImageResource(
                                        ResourceHelper.getDrawableResId(
                                            this,
                                            "icon_lv_p_" + list[position].level
                                        )
                                    )

                                }
                            }
                            .build()
                            .show()
                    }
                }
            }
            binding.lvList.adapter = adapter
        }
        // Called after observe so the first result reaches the adapter-building block.
        model.getLevelList()
    }
}
