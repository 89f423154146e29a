/*
 * Draws a vertical wheel of strings with the selected row centred between two indicator lines,
 * while other rows fade and shrink with their distance from the centre. Drags add up in
 * currentOffset, and each full row height dragged moves selectedIndex by one; dragging down moves
 * toward lower indices. On release, the leftover offset is animated to the nearest row boundary.
 * The index is then settled, the offset cleared and onItemSelectedListener given the index.
 * setItems and setSelected reset the offset, and onDraw reads both fields.
 */
package com.quarovik.basemodel.view.city

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.darker_gray)
        textSize = 45f
        textAlign = Paint.Align.CENTER
    }

    private val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.black)
        textSize = 50f
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context,  android.R.color.darker_gray)
        strokeWidth = 2f
    }

    private var items: List<String> = ArrayList()
    private var selectedIndex = 0
    private var lastY = 0f
    private var currentOffset = 0f
    private var itemHeight = 0f
    private var itemCount = 5 // 显示的项目数量
    private var isScrolling = false
    private var snapAnimation: Runnable? = null

    var onItemSelectedListener: ((Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each row gets an equal share of the view height, so a 500px tall wheel with five rows
        // uses 100px per row. Drawing and all drag arithmetic depend on this value.
        itemHeight = measuredHeight.toFloat() / itemCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return

        val centerY = height / 2f
        val topLimit = centerY - itemHeight / 2
        val bottomLimit = centerY + itemHeight / 2

        // 绘制指示线
        canvas.drawLine(0f, topLimit, width.toFloat(), topLimit, indicatorPaint)
        canvas.drawLine(0f, bottomLimit, width.toFloat(), bottomLimit, indicatorPaint)

        // 绘制项目
        val startIndex = max(0, selectedIndex - itemCount / 2)
        val endIndex = min(items.size - 1, selectedIndex + itemCount / 2)

        for (i in startIndex..endIndex) {
            // Each index step puts a row one row height from the view centre, and the drag offset
            // shifts every row together.
            val offset = (i - selectedIndex) * itemHeight + centerY + currentOffset
            // Fade and shrink grow linearly with distance from the centre, measured against half
            // the wheel height. At rest, with 100px rows, a row two away is 200px off out of
            // 250px, giving alpha 1 - 0.7 * 0.8 = 0.44 and scale 0.76.
            val alpha = 1 - 0.7 * (abs(offset - centerY) / (itemHeight * itemCount / 2))
            val scale = 1 - 0.3f * (abs(offset - centerY) / (itemHeight * itemCount / 2))
            
            if (i == selectedIndex) {
                selectedTextPaint.alpha = (255 * alpha).toInt()
                canvas.save()
                canvas.scale(scale, scale, width / 2f, offset)
                canvas.drawText(items[i], width / 2f, offset + textHeightOffset(selectedTextPaint), selectedTextPaint)
                canvas.restore()
            } else {
                textPaint.alpha = (255 * alpha).toInt()
                canvas.save()
                canvas.scale(scale, scale, width / 2f, offset)
                canvas.drawText(items[i], width / 2f, offset + textHeightOffset(textPaint), textPaint)
                canvas.restore()
            }
        }
    }

    /**
     * Returns how far below a row's centre the baseline must go so the glyph box is vertically
     * centred; with ascent -40 and descent 10 that is 25 - 10 = 15.
     */
    private fun textHeightOffset(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return (metrics.descent - metrics.ascent) / 2 - metrics.descent
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new drag stops a snap that is still running.
                removeCallbacks(snapAnimation)
                isScrolling = true
                lastY = event.y
                // Stops a scrolling parent from taking over the gesture while the wheel is
                // dragged; this is released again on up or cancel.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isScrolling) return super.onTouchEvent(event)
                
                val deltaY = event.y - lastY
                currentOffset += deltaY
                lastY = event.y

                // 计算移动的项目数
                if (abs(currentOffset) >= itemHeight) {
                    // Whole rows move out of the offset and into the index, leaving the remainder.
                    // With 100px rows, an offset of 250 lowers the index by two and leaves 50.
                    val moveCount = (currentOffset / itemHeight).toInt()
                    selectedIndex -= moveCount
                    selectedIndex = selectedIndex.coerceIn(0, max(0, items.size - 1))
                    currentOffset -= moveCount * itemHeight
                }
                
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isScrolling = false
                smoothScrollToItem()
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun smoothScrollToItem() {
        // An empty wheel has nothing to select.
        if (items.isEmpty()) return
        val targetOffset = when {
            // Picks the nearest row boundary. With 100px rows, an offset of 70 travels 30 more to
            // land a full row down, while an offset of 30 travels -30 back to the current row.
            currentOffset > itemHeight / 2 -> itemHeight - currentOffset
            currentOffset < -itemHeight / 2 -> -(itemHeight + currentOffset)
            else -> -currentOffset
        }

        // Already aligned, so the selection is reported without starting an animation.
        if (targetOffset == 0f) {
            onItemSelectedListener?.invoke(selectedIndex)
            return
        }

        // 使用动画效果平滑滚动
        val startOffset = currentOffset
        val startTime = System.currentTimeMillis()
        val duration = 300L // 动画持续时间，单位毫秒

        // 创建动画更新器
        val animationRunnable = object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - startTime
                
                if (elapsedTime < duration) {
                    // 使用缓动函数计算当前偏移
                    val progress = elapsedTime.toFloat() / duration
                    // Cosine ease-in-out: progress 0, 0.5 and 1 give 0, 0.5 and 1, so movement is
                    // slowest at both ends.
                    val easedProgress = 0.5f - 0.5f * cos(progress * Math.PI).toFloat()
                    currentOffset = startOffset + targetOffset * easedProgress
                    invalidate()
                    // Reposts the same runnable each frame until the duration passes. Because it
                    // is the object kept in snapAnimation, removeCallbacks on a new touch stops
                    // the whole chain.
                    post(this)
                } else {
                    // 动画结束，设置最终位置
                    currentOffset = startOffset + targetOffset
                    
                    // 如果偏移量超过半个项目高度，则移动到相邻项目: landing a row down (a positive
                    // offset) selects the row above, as in ACTION_MOVE.
                    val itemOffset = currentOffset % itemHeight
                    if (abs(currentOffset) > itemHeight / 2) {
                        selectedIndex -= if (currentOffset > 0) 1 else -1
                        currentOffset = if (itemOffset > 0) itemOffset - itemHeight else itemOffset + itemHeight
                    } else {
                        currentOffset = itemOffset
                    }
                    
                    // 确保选中索引在有效范围内
                    selectedIndex = max(0, min(items.size - 1, selectedIndex))
                    currentOffset = 0f // 重置偏移量
                    
                    invalidate()
                    onItemSelectedListener?.invoke(selectedIndex)
                }
            }
        }
        
        // 启动动画
        snapAnimation = animationRunnable
        post(animationRunnable)
    }

    /**
     * A new list jumps to the first row without calling the listener.
     */
    fun setItems(items: List<String>) {
        this.items = items
        selectedIndex = 0
        currentOffset = 0f
        invalidate()
    }

    fun setSelected(index: Int) {
        // Out-of-range indices, including every index on an empty list, are ignored and nothing is
        // reported.
        if (index in items.indices) {
            selectedIndex = index
            currentOffset = 0f
            invalidate()
            onItemSelectedListener?.invoke(selectedIndex)
        }
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun getSelectedItem(): String? {
        return if (items.isEmpty() || selectedIndex !in items.indices) null else items[selectedIndex]
    }
}
