/*
 * Holds a status code and one user profile whose fields are all strings defaulting to empty.
 */
package com.quarovik.aiya.bean

/**
 * Every parameter here and in Result has a default, so Kotlin also generates a no-argument
 * constructor for each.
 */
data class UserInfoBean(
    val status: Int = 0,
    val result: Result = Result()
) {
    data class Result(
        val id: String = "",
        val agentid: String = "", //代理ID
        val nickname: String = "", //用户昵称
        val createtime: String = "",
        val avatar: String = "", //头像
        val mobile: String = "", //手机号
        val realname: String = "", //真实姓名
        val birthyear: String = "", //出生日期年
        val birthmonth: String = "", //出生日期月
        val birthday: String = "", //出生日期日
        val province: String = "", //省
        val city: String = "", //城市
        val area: String = "", //区/县
        val uniacid: String = "",
        val shangji: String = "",
        val url: String = "",
        val message: String = "",
        val openid: String = ""
    )
}
