/*
 * Holds a login response: a status wrapping a result with user data, a url and a message.
 */
package com.quarovik.aiya.bean

data class LoginBean(
    val status: Int = 0,
    val result: Result = Result()
) {
    data class Result(
        val user: User = User(),
        val url: String = "",
        val message: String? = ""
    ) {
        /**
         * Only openid is a var, so it can be reassigned after construction.
         */
        data class User(
            val uid: String = "",
            val token: String = "",
            val nickname: String = "",
            val mobile: String = "",
            val avatar: String = "",
            var openid: String = "",
            val message: String? = ""
        )
    }
}
