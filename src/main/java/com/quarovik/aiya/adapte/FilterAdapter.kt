/*
 * Shows filter categories via BaseAdapter, matched by id and compared with equals. Clicks go to a
 * single listener, set either through the public field or through setOnItemClickListener. That
 * listener gets the row's text view together with the item and position.
 */
package com.quarovik.aiya.adapte

import android.widget.TextView

import com.quarovik.aiya.R
import com.quarovik.aiya.bean.BannerBean
import com.quarovik.aiya.databinding.ItemFilterBinding
import com.quarovik.basemodel.adapter.BaseAdapter
import com.quarovik.basemodel.adapter.createDiffCallback

class FilterAdapter : BaseAdapter<BannerBean.Result.Category, ItemFilterBinding>(
    R.layout.item_filter,
    createDiffCallback(
        itemsTheSame = { old, new -> old.id == new.id },
        contentsTheSame = { old, new -> old == new }
    )
) {
    // 点击事件监听器，用于外部设置
    var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItem(textView: TextView, item: BannerBean.Result.Category, position: Int)
    }

    // 设置点击监听器的方法
    fun setOnItemClickListener(onItem: OnItemClickListener) {
        this.mOnItemClickListener = onItem
    }

    override fun bind(
        binding: ItemFilterBinding,
        item: BannerBean.Result.Category,
        position: Int
    ) {
        // 绑定数据
        binding.data = item
        // 绑定 tag
        binding.tvItem.tag = item.id
    }

    // 重写点击事件绑定
    override fun onBindViewHolder(holder: BaseViewHolder<ItemFilterBinding>, position: Int) {
        // super runs bind first. The click lambda then captures this bind's item and position, and
        // a later rebind replaces it.
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItem(holder.binding.tvItem, item, position)
        }
    }

}
