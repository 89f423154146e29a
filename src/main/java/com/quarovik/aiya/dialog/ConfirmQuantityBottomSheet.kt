/*
 * Shows a bottom sheet where the user picks a quantity of one goods item, shown with its title,
 * price and thumbnail. The fragment owns quantity. Both stepper handlers change quantity and the
 * count label together, so the two stay in step. The buy handler hands the final count to the
 * caller's OnClickListener and then closes the sheet.
 */
package com.quarovik.aiya.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarovik.aiya.R
import com.quarovik.aiya.bean.DetailsBean

/**
 * The buy button's label comes from buttonText. The caller's setOnClickListener must run before the buy
 * button is tapped. The defaults give the no-argument form that the system recreates it with; a
 * recreated sheet has lost its goods and listener, so it closes.
 */
class ConfirmQuantityBottomSheet(val goods: DetailsBean.Result.Goods = DetailsBean.Result.Goods(),val buttonText: String = "") : BottomSheetDialogFragment() {
    /**
     * Shared by the stepper and buy handlers. It can never drop below 1, because decrease only
     * acts above 1, and increase has no upper bound.
     */
    private var quantity = 1 // 默认数量为1
    /**
     * Being lateinit, reading it before setOnClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_layout, container, false)
        val quantityTextView = view.findViewById<TextView>(R.id.quantity)

        // Each new view starts the label at the current count, which is 1 on first show.
        quantityTextView.text = quantity.toString()

        view.findViewById<TextView>(R.id.productName).text = goods.title
        // marketprice is shown as it is, after a yuan sign.
        view.findViewById<TextView>(R.id.productPrice).text = "¥${goods.marketprice}"
        // Corners are rounded with a 25 px radius, and the same drawable shows while loading and
        // on failure.
        Glide.with(view.context)
            .load(goods.thumb)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
            .placeholder(com.quarovik.basemodel.R.drawable.search_2ceae7_r18_bg)
            .error(com.quarovik.basemodel.R.drawable.search_2ceae7_r18_bg)
            .into(view.findViewById<ImageView>(R.id.productImage))



        val decreaseButton = view.findViewById<TextView>(R.id.decreaseButton)
        val increaseButton = view.findViewById<TextView>(R.id.increaseButton)
        val buyButton = view.findViewById<Button>(R.id.buyButton)
        buyButton.text = buttonText

        // Taps at 1 do nothing: 2 goes to 1, and a further tap leaves 1.
        decreaseButton.setOnClickListener {
            if (quantity > 1) {
                quantity--
                quantityTextView.text = quantity.toString()
            }
        }

        increaseButton.setOnClickListener {
            quantity++
            quantityTextView.text = quantity.toString()
        }

        buyButton.setOnClickListener {
             // The count goes out as a decimal string, so 3 becomes "3", and the listener runs
             // before the sheet closes.
             onClickListener.onClickListener(quantity.toString())
            dismiss()
        }

        // Closing here never calls the listener.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        return view
    }

    companion object {
            /**
             * Only forwards both arguments to the constructor.
             */
            fun newInstance(goods: DetailsBean.Result.Goods,buttonText: String): ConfirmQuantityBottomSheet {
            return ConfirmQuantityBottomSheet(goods,buttonText)
        }
    }


    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }
}
