/*
 * Shows paged training history as one flat list, turning each day's group into a header row
 * followed by its entries. Page 1 is requested at startup, and each load-more gesture increments
 * currentPage before requesting the next page. The LiveData observer appends every result to the
 * adapter's list and turns off load-more once countPage is reached. currentPage is rolled back
 * after an empty later page or a failed request, so the next pull asks for the same page again.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.base.BaseActivity
import com.example.health.data.entity.TrainHistoryItemData
import com.example.health.databinding.ActivityTrainHistoryBinding
import com.example.health.ui.adapter.TrainHistoryListAdapter
import com.example.health.viewmodel.TrainHistoryViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter

class TrainHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityTrainHistoryBinding

    /**
     * Lazy, so the ViewModel is created on first use inside initView, after the activity exists.
     */
    val model by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this))[TrainHistoryViewModel::class.java]
    }

    /**
     * One-based number of the page last requested.
     */
    private var currentPage = 1

    override fun getRootView(): View {
        binding = ActivityTrainHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            model.getHistory(currentPage)
        }
        // The adapter holds this same list, which is only appended to and never cleared, so each
        // page's rows land below the previous ones.
        val list = mutableListOf<TrainHistoryItemData>()
        val adapter = TrainHistoryListAdapter(list)
        model.historyData.observe(this) {
            if (it != null && it.list?.isNotEmpty() == true) {
                it.list?.forEach { history ->
                    // Date header row followed by that day's entries
                    list.add(TrainHistoryItemData(0, date = history.date))
                    // Entry rows get itemType 1, and header rows are built with 0, so the adapter
                    // can tell them apart.
                    history.list?.forEach { item ->
                        item.itemType = 1
                        list.add(item)
                    }
                }
                adapter.notifyDataSetChanged()
                binding.smartRefreshLayout.finishLoadMore(true)
                // For example, with countPage 3 the footer stops offering load-more once page 3
                // has arrived.
                if (it.countPage <= currentPage) {
                    binding.smartRefreshLayout.setNoMoreData(true)
                }
            } else if (currentPage > 1) {
                // An empty later page ends loading; the rows already loaded stay.
                currentPage--
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // A null or empty first page shows the empty state.
                binding.stateView.showEmpty()
            }
        }
        binding.listView.adapter = adapter
        model.getHistory(currentPage)
    }

    /**
     * Only pages after the first are rolled back. If page 4 fails, currentPage returns to 3 and
     * the next pull requests 4 again. finishLoadMore(false) ends the footer's loading state as a
     * failure.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage > 1) {
            currentPage--
        }
        binding.smartRefreshLayout.finishLoadMore(false)
    }
}
