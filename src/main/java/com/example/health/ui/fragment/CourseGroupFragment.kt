/*
 * Shows a paged list of course groups with pull-to-refresh and load-more, fetching pages of
 * totalSize through CourseListViewModel. currentPage is shared state: the refresh and load-more
 * listeners set it before requesting, the groupListData observer reads it to choose between
 * replacing and appending, and onRequestFailed rolls it back. A tap on a row opens
 * CourseGroupActivity with that group's id. Each resume reloads page 1.
 */
package com.example.health.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.health.base.BaseFragment
import com.example.health.data.entity.CourseGroup
import com.example.health.data.entity.CourseGroupData
import com.example.health.databinding.FragementCourseBinding
import com.example.health.ui.activity.CourseGroupActivity
import com.example.health.ui.adapter.CourseGroupListAdapter
import com.example.health.viewmodel.CourseListViewModel

class CourseGroupFragment : BaseFragment() {
    companion object {
        /**
         * One instance is created on first access, with its creation guarded by a lock, and it is
         * then shared by every caller.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CourseGroupFragment() }
    }

    lateinit var binding: FragementCourseBinding
    var currentPage = 1
    /**
     * Page size; a first page shorter than this means there is no more data.
     */
    private val totalSize = 10

    val model by lazy {
        ViewModelProvider(
            this,
            BaseFragment.BaseViewModelFactory(this)
        )[CourseListViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Resetting before the request makes the observer treat the reply as page 1 and replace
        // the list.
        currentPage = 1
        model.getCourseGroupList(lifecycleScope, currentPage, totalSize)
    }

    override fun getRootView(): View {
        binding = FragementCourseBinding.inflate(layoutInflater)
        return binding.root
    }

    private val courseGroupList = mutableListOf<CourseGroup>()
    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            model.getCourseGroupList(lifecycleScope, currentPage, totalSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            model.getCourseGroupList(lifecycleScope, currentPage, totalSize)
        }
        // Load-more stays off while the items do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        val adapter = CourseGroupListAdapter(courseGroupList)
        adapter.setOnItemClickListener { _, _, position ->
            CourseGroupActivity.toThis(requireContext(), courseGroupList[position].id.toString())
        }
        // The branch is chosen by currentPage when the reply arrives, so a reply counts as page 1
        // or a later page by the value current at that moment.
        model.groupListData.observe(viewLifecycleOwner) { data: CourseGroupData ->
            if (currentPage == 1) {
                courseGroupList.clear()
                binding.refreshLayout.finishRefresh()
                // E.g. a first page of 7 items, below 10, disables load-more at once.
                if (data.list.size < totalSize)
                    binding.refreshLayout.setNoMoreData(true)
            } else {
                // An empty later page ends paging; a non-empty one only finishes the loading
                // indicator.
                if (data.list.isEmpty())
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else
                    binding.refreshLayout.finishLoadMore(true)
            }
            // Page 1 was cleared above, so it replaces the list while later pages are appended.
            courseGroupList.addAll(data.list)
            adapter.notifyDataSetChanged()
        }
        binding.list.adapter = adapter

        model.getCourseGroupList(lifecycleScope, currentPage, totalSize, true)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // Stepping back means the next load-more retries the same page, e.g. a failed page 3
        // leaves currentPage at 2, and the next load-more asks for page 3 again.
        if (currentPage > 1) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else
            binding.refreshLayout.finishRefresh()
    }
}
