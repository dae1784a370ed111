/*
 * Binds purchase options to rows and highlights one of them as selected, showing the best choice
 * badge on the main recommended option.
 */
package com.example.health.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.ProductData

class ProductListAdapter (data: List<ProductData>) :
    BaseQuickAdapter<ProductData, BaseViewHolder>(R.layout.item_product_list, data.toMutableList()) {
    /**
     * A currentPos of -1 means nothing has been picked yet, which makes the main recommended
     * option the highlighted one.
     */
    private var currentPos: Int = -1
    override fun convert(holder: BaseViewHolder, item: ProductData) {
        holder.setText(R.id.titleTv, item.describeTime)
            .setText(R.id.priceTv, String.format(context.getString(R.string.price_s),item.describeMoney))
            .setText(R.id.descTv,item.describeWord)

        // The plain background is set first on every bind, so a reused row loses any earlier
        // highlight before the checks below.
        holder.setBackgroundResource(R.id.root,R.drawable.product_item_bg)
        holder.setGone(R.id.bestChoice,item.isMainRecommend!=1)

        // Before any pick, every row with isMainRecommend 1 is highlighted; after a pick, only the
        // row whose layout position equals currentPos is.
        if(currentPos<0 && item.isMainRecommend == 1){
            holder.setBackgroundResource(R.id.root,R.drawable.product_item_bg_p)
        }else if(currentPos>=0 && holder.layoutPosition == currentPos){
            holder.setBackgroundResource(R.id.root,R.drawable.product_item_bg_p)
        }
    }

    private fun getCycleText(priceCycle:String):String{
        return when(priceCycle){
            "1" -> "1周"
            "2" ->"1个月"
            "3" ->"3个月"
            "4" ->"6个月"
            "5" -> "1年"
            "6" -> "永久"
            else -> ""
        }
    }

    fun setCurrentPos(position: Int){
        currentPos = position
        // All rows are redrawn so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged()
    }
}
