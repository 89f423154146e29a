package com.quarovik.basemodel.network.example

/**
 * 用户数据
 */
data class User(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: String
)
