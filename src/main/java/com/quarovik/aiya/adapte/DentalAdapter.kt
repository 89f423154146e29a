/*
 * Lays out category entries two per row: row p shows entries 2p and 2p+1 of dataList. A click
 * reports the entry with its index in dataList rather than the row position. The row count rounds
 * up, so an odd-length list ends with a half-filled row.
 */
package com.quarovik.aiya.adapte

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.quarovik.aiya.R
import com.quarovik.aiya.bean.BannerBean

class DentalAdapter(private val dataList: List<BannerBean.Result.Category>) :
    RecyclerView.Adapter<DentalAdapter.DentalViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, so taps before that do nothing.
     */
    private var onItemClickListener: ((BannerBean.Result.Category, Int) -> Unit)? = null

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DentalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout, parent, false)
        return DentalViewHolder(view)
    }

    // 绑定数据到ViewHolder
    override fun onBindViewHolder(holder: DentalViewHolder, position: Int) {
        // 每行显示两个条目
        val index = position * 2
        // The row count keeps index within bounds: for 5 entries, rows 0 to 2 read indexes 0, 2
        // and 4.
        val item = dataList[index]

        // 绑定第一个Item
        Glide.with(holder.itemView.context)
            .load(item.thumb)
            .into(holder.ivIcon)
        holder.tvText.text = item.name
        holder.cl.setOnClickListener {
            onItemClickListener?.invoke(item, index)
        }
        // 绑定第二个Item（如果存在）; a recycled holder hides its old second item when there is none.
        holder.cl2.visibility = if (index + 1 <= dataList.size - 1) View.VISIBLE else View.INVISIBLE
        if (index + 1 <= dataList.size - 1) {
            val item2 = dataList[index + 1]
            Glide.with(holder.itemView.context)
                .load(item2.thumb)
                .into(holder.ivIcon2)
            holder.tvText2.text = item2.name
            // Each click listener captures the item and index of this bind, and rebinding replaces
            // it.
            holder.cl2.setOnClickListener {
                onItemClickListener?.invoke(item2, index + 1)
            }
        }

    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // 添加点击监听器
    fun setOnItemClickListener(listener: (BannerBean.Result.Category, Int) -> Unit) {
        this.onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        // Ceiling of size/2: 5 entries give (5+1)/2 = 3 rows, 4 entries give 2, and an empty list
        // gives 0.
        return (if (dataList.size % 2 == 0) dataList.size else dataList.size + 1) / 2
    }

    // ViewHolder类
    class DentalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ShapeableImageView = itemView.findViewById(R.id.iv_icon)
        val tvText: TextView = itemView.findViewById(R.id.tv_text)
        val ivIcon2: ShapeableImageView = itemView.findViewById(R.id.iv_icon2)
        val tvText2: TextView = itemView.findViewById(R.id.tv_text2)
        val cl: ConstraintLayout = itemView.findViewById(R.id.cl)
        val cl2: ConstraintLayout = itemView.findViewById(R.id.cl2)
    }
}
