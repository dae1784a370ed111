/*
 * Shows a pull-to-refresh list of courses. Each resume starts a refresh, and the refresh listener
 * asks CourseListViewModel to load through lifecycleScope. Each courseListData emission ends the
 * refresh and replaces the adapter's items. A failed request also ends the refresh, so the
 * indicator is not left spinning. Tapping an item opens that course's detail.
 */
package com.example.health.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.health.base.BaseFragment
import com.example.health.common.EventHelper
import com.example.health.databinding.FragementCourseNewBinding
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.adapter.NewHomeHotCourseListAdapter
import com.example.health.viewmodel.CourseListViewModel

class NewCourseFragment : BaseFragment() {

    lateinit var binding: FragementCourseNewBinding
    private val model by lazy {
        ViewModelProvider(this, BaseFragment.BaseViewModelFactory(this)).get(CourseListViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the listener set in initView, so the list reloads every time the
        // screen is resumed.
        binding.refreshLayout.autoRefresh()
    }

    override fun getRootView(): View {
        binding = FragementCourseNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener {
            model.getCourseList(lifecycleScope)
        }
        // The adapter starts with no items until the first emission fills it.
        val adapter = NewHomeHotCourseListAdapter(null)
        binding.list.adapter = adapter
        model.courseListData.observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.finishRefresh()
            // The listener is rebound on each emission so that position indexes the newest list.
            adapter.setOnItemClickListener { adapter, view, position ->
                EventHelper.UMengEvent("Touch_List_Lesson")
                CourseDetailActivity.toThis(requireContext(), list[position])
            }
            adapter.setNewInstance(list.toMutableList())
        }
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        binding.refreshLayout.finishRefresh()
    }

    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a new fragment.
         */
        val instance: NewCourseFragment get() = NewCourseFragment()
    }
}
