/*
 * Lists the user's purchase records by observing recordList from PurchasingRecordViewModel and
 * showing them through PurchasingRecordListAdapter. The load is requested at the end of initView,
 * after the observer is attached.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.base.BaseActivity
import com.example.health.databinding.ActivityPurchasingRecordBinding
import com.example.health.ui.adapter.PurchasingRecordListAdapter
import com.example.health.viewmodel.PurchasingRecordViewModel

class PurchasingRecordActivity : BaseActivity() {
    lateinit var binding: ActivityPurchasingRecordBinding
    val model: PurchasingRecordViewModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))[PurchasingRecordViewModel::class.java]
    }

    override fun getRootView(): View {
        binding = ActivityPurchasingRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        model.recordList.observe(this) {
            // A null or empty list shows the empty state, but the adapter is still created with
            // that same value.
            if (it.isNullOrEmpty()) {
                binding.stateView.showEmpty()
            }
            binding.recordList.adapter = PurchasingRecordListAdapter(it)
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
        model.getPurchasingRecordList()
    }
}
