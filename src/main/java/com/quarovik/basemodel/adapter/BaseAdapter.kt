/*
 * Backs a RecyclerView list with a ListAdapter, which diffs each submitted list through the given
 * DiffUtil.ItemCallback. onCreateViewHolder inflates layoutId through DataBindingUtil and wraps
 * the binding in a BaseViewHolder. onBindViewHolder first wires the tap on the row root and then
 * hands the binding, item and position to the subclass's bind. createDiffCallback builds the item
 * callback from two lambdas.
 */
package com.quarovik.basemodel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are the data-binding layout layoutId; subclasses fill a row in bind,
 * and a tap on a row goes to the item click listener.
 */
abstract class BaseAdapter<T, B : ViewDataBinding>(
    private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseAdapter.BaseViewHolder<B>>(diffCallback) {

    /**
     * Stays null until setOnItemClickListener is called; until then, taps on rows do nothing.
     */
    private var onItemClickListener: ((T, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (item: T, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    class BaseViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<B>, position: Int) {
        val item = getItem(position)
        /**
         * The item and position are captured when the row is bound, but the listener is read at
         * tap time, so a listener set later still applies.
         */
        holder.binding.root.setOnClickListener { onItemClickListener?.invoke(item, position) }
        bind(holder.binding, item, position)
    }

    abstract fun bind(binding: B, item: T, position: Int)
}

/**
 * DiffUtil calls contentsTheSame only for pairs where itemsTheSame returned true.
 */
fun <T : Any> createDiffCallback(
    itemsTheSame: (T, T) -> Boolean,
    contentsTheSame: (T, T) -> Boolean
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = itemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = contentsTheSame(oldItem, newItem)
}
