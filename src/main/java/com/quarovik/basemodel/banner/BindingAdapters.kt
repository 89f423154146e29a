/*
 * Lets layouts set an ImageView's picture from a URL through the imageUrl attribute, loaded by
 * Glide.
 */
package com.quarovik.basemodel.banner

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
