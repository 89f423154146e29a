/*
 * Shows cart rows through the shared BaseAdapter. DiffUtil matches rows by id and rebinds when
 * equals differs, and bind hands each row's layout its item, the CartViewModel and its position,
 * then loads the thumbnail.
 */
package com.quarovik.aiya.adapte

import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.quarovik.aiya.R
import com.quarovik.aiya.bean.CartBean
import com.quarovik.aiya.databinding.ItemCartBinding
import com.quarovik.aiya.home.CartViewModel
import com.quarovik.basemodel.adapter.BaseAdapter

class CartAdapter(

    private val viewModel: CartViewModel
) : BaseAdapter<CartBean.Result.Item0, ItemCartBinding>(
    R.layout.item_cart,
    object : DiffUtil.ItemCallback<CartBean.Result.Item0>() {
        override fun areItemsTheSame(
            oldItem: CartBean.Result.Item0,
            newItem: CartBean.Result.Item0
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CartBean.Result.Item0,
            newItem: CartBean.Result.Item0
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    // 绑定ViewModel和数据
    override fun bind(binding: ItemCartBinding, item: CartBean.Result.Item0, position: Int) {
        binding.item = item
        binding.viewModel = viewModel
        binding.position = position
        // The same cart drawable stands in while the thumbnail loads and if the load fails.
        Glide.with(binding.root.context)
            .load(item.thumb)
            .placeholder(R.drawable.ic_cart_unselected) // 占位图
            .error(R.drawable.ic_cart_unselected) // 错误图
            .into(binding.ivProduct)
    }
}
