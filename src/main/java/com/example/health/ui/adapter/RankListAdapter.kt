/*
 * Fills a ranking list where each row shows a name, a rank, an average time formatted by
 * TimeHelper and a progress bar. The first three positions show a cup image in place of the rank
 * number. Avatars load through Glide with a default image.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.ResourceHelper
import com.example.health.common.TimeHelper
import com.example.health.data.entity.RankItemData

class RankListAdapter(value: MutableList<RankItemData>) :
    BaseQuickAdapter<RankItemData, BaseViewHolder>(R.layout.item_rank_list, value) {


    override fun convert(holder: BaseViewHolder, item: RankItemData) {
        holder
            .setText(R.id.nicknameTv, item.name)
            .setText(R.id.rankTv, (holder.layoutPosition + 1).toString())
            .setText(
                R.id.scoreTv,
                String.format(
                    context.getString(R.string.average_s),
                    TimeHelper.secondToHMS(item.averageSecond)
                )
            )
            .getView<ProgressBar>(R.id.progressBar).apply {
                // Each bar is scaled against the first row's average, so the first row fills its
                // bar and the others are shown as fractions of it.
                max = data[0].averageSecond
                progress = item.averageSecond
            }
        // Positions 0 to 2 show only the cup and positions from 3 show only the number; both
        // visibilities are reset on each bind because rows are recycled.
        holder
            .setVisible(R.id.cupIv, holder.layoutPosition < 3)
            .setVisible(R.id.rankTv, holder.layoutPosition > 2)
        if (holder.layoutPosition < 3)
            holder
                .setImageResource(
                    R.id.cupIv,
                    ResourceHelper.getDrawableResId(context, "ic_cup_" + (holder.layoutPosition + 1))
                )

        // With no image, the default avatar replaces whatever a recycled row last loaded.
        Glide.with(holder.itemView)
            .load(item.img ?: R.drawable.default_avatar)
            .placeholder(R.drawable.default_avatar)
            .into(holder.getView<ImageView>(R.id.avatarPic))
    }

}
