/*
 * Binds each HighTrainData to a home list row, loading its cover image with Glide and filling the
 * title and short description.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.dp2px
import com.example.health.data.entity.HighTrainData

class HomeListAdapter(data: MutableList<HighTrainData>) : BaseQuickAdapter<HighTrainData, BaseViewHolder>(R.layout.item_home_list,data) {
    override fun convert(holder: BaseViewHolder, item: HighTrainData) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image; the 16 dp radius is converted to pixels through dp2px.
        Glide.with(holder.itemView).load(item.cover_url).apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(dp2px(16f))
            )).into(holder.getView<ImageView>(R.id.bgPic))
        holder.setText(R.id.title, item.title)
            .setText(R.id.desc, item.describe_simple)
    }
}
