/*
 * Shows each good of the calculated order as an item_order row bound through its data variable;
 * list updates match rows by goodsid and redraw a row only when the old and new items are not
 * equal.
 */
package com.quarovik.aiya.order

import com.quarovik.aiya.R
import com.quarovik.aiya.bean.CaculateAppBean
import com.quarovik.aiya.databinding.ItemOrderBinding
import com.quarovik.basemodel.adapter.BaseAdapter
import com.quarovik.basemodel.adapter.createDiffCallback

class OrderAdapter : BaseAdapter<CaculateAppBean.Result.Good, ItemOrderBinding>(
    R.layout.item_order,
    createDiffCallback(
        { a, b -> a.goodsid == b.goodsid },
        { a, b -> a == b }
    )
) {

    override fun bind(binding: ItemOrderBinding, item: CaculateAppBean.Result.Good, position: Int) {
        binding.data = item
    }
}
