/*
 * Binds purchase records to rows showing the plan name, expiry, order number, open time and paid
 * price.
 */
package com.example.health.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.PurchasingRecordData

class PurchasingRecordListAdapter(data: List<PurchasingRecordData>) :
    BaseQuickAdapter<PurchasingRecordData, BaseViewHolder>(R.layout.item_purchasing_record_list,data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: PurchasingRecordData) {
        holder.setText(R.id.typeTv,item.orderSetPriceName)
            .setText(R.id.expireDateTv, if (item.orderSetPriceIdType==3) "终身有效" else item.userExpireAt)
            .setText(R.id.orderNumTv,item.orderNumber)
            .setText(R.id.openTimeTv,item.createdAt)
            .setText(R.id.priceTv,"￥${item.orderPayPrice}")
    }
}
