/*
 * Builds each page of the home learning pager from six fixed lists of titles, pictures and
 * descriptions, three entries per page. Each page gets its own nested list adapter over a slice of
 * those lists. A tap in the nested list opens the detail screen with the tapped entry's index
 * across the whole six-entry set.
 */
package com.example.health.ui.adapter

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.EventHelper
import com.example.health.ui.activity.LearnDetailActivity

class HomeLearnViewPagerViewPagerAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_learn_viewpager, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val rv = holder.getView<RecyclerView>(R.id.list)

        // The title, picture and description lists are kept in the same order, so one index picks
        // one matching entry from each list.
        val titleList =
            arrayListOf("什么是凯格尔？", "有什么好处？", "我可以做凯格尔运动吗？", "怎么做凯格尔运动？", "怎么找到骨盆底肌？", "请注意")

        val picList = arrayListOf(
            R.drawable.pic_learn_1, R.drawable.pic_learn_2, R.drawable.pic_learn_3,
            R.drawable.pic_learn_4, R.drawable.pic_learn_5, R.drawable.pic_learn_6
        )

        val descList = arrayListOf("凯格尔运动被认为是对女性治疗阴道脱垂以及预防子宫脱垂的好方法，以及治疗男性的前列腺疼痛、良性前列腺增生症肿大和前列腺炎。",
            "性生活：1.改善勃起障碍 2.改善阴道脱垂 3.获取更强烈的高潮", "可以从凯格尔运动中获益，如果你：有阴道脱垂或子宫脱垂", "凯格尔运动,称为骨盆运动,借由重复缩放部分的骨盆肌肉以进行",
            "第一种，中断尿流：当我们在小便的时候，中断排尿（夹紧），使用到的就是我们盆底肌。",
            "在膀胱是空着的时候进行凯格尔练习，在膀胱充满尿液的时候进行凯格尔练习会使你的骨盆底肌肉变弱")

        // Each page shows three consecutive entries
        val startPos = holder.layoutPosition * 3
        val endPos = startPos + 3

        // subList takes the end index as exclusive, so each slice holds exactly three entries.
        val pageTitles = titleList.subList(startPos, endPos)
        val pagePics = picList.subList(startPos, endPos)
        val pageDescs = descList.subList(startPos, endPos)
        val adapter = HomeLearnChildListAdapter(pageTitles, pagePics, pageDescs)
        rv.adapter = adapter
        // Layout is suppressed so the nested list doesn't scroll or relayout inside the pager
        // page; after setAdapter, which would lift it.
        rv.suppressLayout(true)
        adapter.setOnItemClickListener { _, _, position ->
            EventHelper.UMengEvent("Touch_Home_Knowledge")
            val intent = Intent(context, LearnDetailActivity::class.java)
            // The nested list reports a position within its own page, so startPos is added back;
            // tapping the third row on page 1 gives 2 + 3 = 5.
            intent.putExtra("itemId", position + startPos)
            context.startActivity(intent)
        }
    }
}
