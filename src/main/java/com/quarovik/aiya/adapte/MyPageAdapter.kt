package com.quarovik.aiya.adapte

import com.quarovik.aiya.R
import com.quarovik.aiya.bean.MyPageBean
import com.quarovik.aiya.databinding.ItemMyPageBinding
import com.quarovik.basemodel.adapter.BaseAdapter
import com.quarovik.basemodel.adapter.createDiffCallback

/**
 * One Mine grid: each row is a MyPageBean.Result.One in item_my_page; a tap goes to the listener
 * with the item and its position.
 */
class MyPageAdapter : BaseAdapter<MyPageBean.Result.One, ItemMyPageBinding>(
    R.layout.item_my_page,
    createDiffCallback(
        itemsTheSame = { old, new -> old.id == new.id },
        contentsTheSame = { old, new -> old == new }
    )
) {

    override fun bind(binding: ItemMyPageBinding, item: MyPageBean.Result.One, position: Int) {
        binding.item = item
        binding.executePendingBindings()
    }
}
