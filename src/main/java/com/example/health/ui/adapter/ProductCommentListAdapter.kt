/*
 * Binds product comments to review rows: the author's avatar with a default placeholder, nickname,
 * text and a star rating.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.ProductCommentData
import com.example.health.ui.view.StarView

class ProductCommentListAdapter (data: List<ProductCommentData>) :
    BaseQuickAdapter<ProductCommentData, BaseViewHolder>(R.layout.item_evaluation_list, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ProductCommentData) {
        Glide.with(holder.itemView).load(item.img).placeholder(R.drawable.default_avatar).into(holder.getView<ImageView>(R.id.avatarIv))
        holder.setText(R.id.nameTv,item.nickName)
            .setText(R.id.contentTv,item.describe)

        val starView = holder.getView<StarView>(R.id.startView)
        // The rating is reset to 5 on every bind, so a comment with no point shows five stars and
        // a reused row never keeps the previous comment's rating.
        starView.setMark(5f)
        item.point?.let {
            // A non-null point replaces the default, converted to a float for the star view.
            starView.setMark(it.toFloat())
        }
    }
}
