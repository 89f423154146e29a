/*
 * Shows a list of BannerItem values as swipeable pages in a ViewPager2, with one indicator dot per
 * item in a LinearLayout. setBannerItems copies the list, refreshes the inner adapter, rebuilds
 * the dots and restarts the autoScroll runnable, which moves the pager on and reposts itself on
 * this view's message queue. A page-change callback marks only the dot at the selected position.
 * The click listener is read when a page is clicked, so it can be set before or after the items.
 */
package com.quarovik.basemodel.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quarovik.basemodel.R
import com.quarovik.basemodel.databinding.ItemBannerBinding
import com.quarovik.basemodel.databinding.ViewBannerBinding

/**
 * Paged image banner with a row of indicators; turns to the next page every autoScrollInterval
 * milliseconds while it has more than one page.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached, so the pager and indicator row become
     * children of this FrameLayout.
     */
    private val binding = ViewBannerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Milliseconds between page turns, read once in init; 3000 when the layout sets no
     * autoScrollInterval attribute.
     */
    private val autoScrollInterval: Long
    /**
     * Holds its own copy of the last list given to setBannerItems; the adapter reads its size and
     * elements from here.
     */
    private var items: List<BannerItem> = emptyList()
    private var onItemClick: ((BannerItem) -> Unit)? = null

    /**
     * Wraps to the first page after the last: with 3 items, page 2 gives (2 + 1) % 3 = 0. With 0
     * or 1 item it does not turn, but it still reposts itself, so the loop runs until
     * removeCallbacks.
     */
    private val autoScroll = object : Runnable {
        override fun run() {
            if (items.size > 1) {
                binding.viewPager.currentItem = (binding.viewPager.currentItem + 1) % items.size
            }
            postDelayed(this, autoScrollInterval)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
        autoScrollInterval = a.getInt(R.styleable.BannerView_autoScrollInterval, 3000).toLong()
        // The TypedArray is released as soon as the one value is read and is not used again.
        a.recycle()
        binding.viewPager.adapter = Adapter()
        // Keeps the dots in step with swipes and with the auto-scroll, since both change the
        // selected page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.indicatorContainer.childCount) {
                    binding.indicatorContainer.getChildAt(i).isSelected = i == position
                }
            }
        })
    }

    fun setBannerItems(items: List<BannerItem>) {
        // toList gives a new list, so later changes to the caller's list cannot reach the adapter
        // without a notify.
        this.items = items.toList()
        // Every page is rebound, because the whole list may differ from the previous one.
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Old dots go first, so the row always has exactly one dot per current item.
        binding.indicatorContainer.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.indicator_size)
        val margin = resources.getDimensionPixelSize(R.dimen.indicator_margin)
        items.forEachIndexed { index, _ ->
            binding.indicatorContainer.addView(View(context).apply {
                setBackgroundResource(R.drawable.selector_indicator)
                // Marks the current page's dot while the row is built, so the row matches before
                // any page change fires the callback.
                isSelected = index == binding.viewPager.currentItem
                // Each dot is indicator_size square, with indicator_margin on left and right only,
                // so neighbouring dots sit two margins apart.
                layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) }
            })
        }
        // Removing before posting keeps a single pending runnable; repeated calls would otherwise
        // stack loops and turn pages faster.
        removeCallbacks(autoScroll)
        postDelayed(autoScroll, autoScrollInterval)
    }

    fun setOnBannerItemClickListener(listener: (BannerItem) -> Unit) {
        onItemClick = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop when the view leaves the window; only setBannerItems posts it again.
        removeCallbacks(autoScroll)
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.bannerItem = item
            holder.binding.executePendingBindings()
            // The listener passes the item bound at this position, and the next bind of this
            // holder replaces it.
            holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    private class Holder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
