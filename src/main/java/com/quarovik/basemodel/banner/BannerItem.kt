package com.quarovik.basemodel.banner

/**
 * One banner page: the image shown and the link that a tap opens.
 */
data class BannerItem(val imageUrl: String, val url: String)
