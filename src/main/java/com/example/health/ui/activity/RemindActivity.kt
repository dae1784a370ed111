/*
 * Shows the user's reminder times in a list fed by MineViewModel's notifyDataList and asks the
 * model to load them again on every resume. Each emission of the list builds a fresh adapter and
 * wires its delete and item-click handlers to that same snapshot of data. Adding and editing both
 * go through one bottom-sheet time picker after a login check. The picked value goes to
 * addReminder when no existing item was given, or to updateReminder with that item's id otherwise.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.health.base.BaseActivity
import com.example.health.common.UserManager
import com.example.health.data.entity.NotifyData
import com.example.health.databinding.ActivityRemindBinding
import com.example.health.ui.adapter.ReminderListAdapter
import com.example.health.ui.view.NotifyTimeBottomSheetDialog
import com.example.health.viewmodel.MineViewModel

class RemindActivity : BaseActivity() {

    lateinit var binding: ActivityRemindBinding

    val model: MineViewModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(MineViewModel::class.java)
    }

    override fun getRootView(): View {
        binding = ActivityRemindBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initView fetches the list again each time the screen returns
        // to the foreground.
        model.getNotifyTime(lifecycleScope)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            finish()
        }
        // The add button hides once the list has more than four entries: five entries hide it,
        // four keep it visible.
        model.notifyDataList.observe(this) { data ->
            binding.addBtn.visibility = if (data.size > 4) View.GONE else View.VISIBLE
            val adapter = ReminderListAdapter(data)
            binding.reminderList.adapter = adapter
            adapter.onDelClick = {
                model.delReminder(lifecycleScope, it)
            }
            adapter.setOnItemClickListener { _, _, position ->
                val item = data[position]
                addOrEditReminder(
                    item
                )
            }
        }
        binding.addBtn.setOnClickListener {
            addOrEditReminder(null)
        }
    }

    private fun addOrEditReminder(
        data: NotifyData?,
    ) {
        // A user who is not logged in is sent to login, and no picker opens.
        if (!UserManager.getInstance().isLogin()) {
            UserManager.getInstance().toLoginActivity(this)
            return
        }
        NotifyTimeBottomSheetDialog(this).setTime(data?.time).setOnAgreeClickListener {
            // A null item means the add button started this, so a new reminder is created.
            if (data == null) {
                model.addReminder(lifecycleScope,it)
            }else {
                model.updateReminder(lifecycleScope,data.id,it)
            }
        }.build().show()
    }
}
