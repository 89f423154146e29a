/*
 * Shows shopping-centre products in a RecyclerView through a ListAdapter, which diffs each
 * submitted list using DiffCallback. Each row inflates an ItemProductBinding. ViewHolder.bind
 * adjusts the product's price flag, hands the product to data binding and routes taps to the
 * caller's callback.
 */
package com.quarovik.aiya.adapte

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quarovik.aiya.bean.ShoppingCentreBean
import com.quarovik.aiya.databinding.ItemProductBinding

class ProductAdapter(
    private val onItemClick: (ShoppingCentreBean.Result.Item0) -> Unit
) : ListAdapter<ShoppingCentreBean.Result.Item0, ProductAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product)
    }

    class ViewHolder(
        private val binding: ItemProductBinding,
        private val onItemClick: (ShoppingCentreBean.Result.Item0) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ShoppingCentreBean.Result.Item0) {
            // A market price of zero or less marks the product as having no price
            product.marketprice?.toFloat()!!.takeIf { it <= 0.0 }?.let {
                // For example, a market price of 0 passes takeIf and clears isPrice, while 12.5
                // fails takeIf and leaves the flag as it was.
                product.isPrice = false
            }

            // 设置产品数据
            binding.product = product

            // 设置点击事件
            binding.tvSales.setOnClickListener {
                // Only tvSales reacts to taps, and it passes the product bound here to the
                // adapter's callback.
                onItemClick(product)
            }


            // 立即执行绑定
            binding.executePendingBindings()
        }

    }






    private class DiffCallback : DiffUtil.ItemCallback<ShoppingCentreBean.Result.Item0>() {
        override fun areItemsTheSame(
            oldItem: ShoppingCentreBean.Result.Item0,
            newItem: ShoppingCentreBean.Result.Item0
        ): Boolean {
            // Rows are matched by id. A product that keeps its id but changes its price is rebound
            // in place rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ShoppingCentreBean.Result.Item0,
            newItem: ShoppingCentreBean.Result.Item0
        ): Boolean {
            return oldItem == newItem
        }
    }
}
