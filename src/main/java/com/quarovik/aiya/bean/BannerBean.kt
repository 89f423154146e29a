/*
 * Models a response whose result lists banners and categories plus a url; every field has a
 * default, so a missing value becomes an empty string, an empty list or zero.
 */
package com.quarovik.aiya.bean

import java.io.Serializable

data class BannerBean(
        val status: Int=0,
        val result: Result = Result()
) {
    data class Result(
            val banner: List<Banner> = emptyList(),
            val category: List<Category> = emptyList(),
            val url: String = ""
    ) {
        data class Banner(
                val link: String = "",
                val thumb: String = "",
                val displayorder: String = "",
                val id: String = "",
                val enabled: String = ""
        )

        /**
         * Only Category implements Serializable, so it alone can go through Java serialization;
         * Banner and the outer classes do not implement it.
         */
        data class Category(
                val thumb: String = "",
                val displayorder: String = "",
                val id: String = "",
                val enabled: String = "",
                val name: String = "",
                val in_image: String = ""
        ):Serializable
    }
}
