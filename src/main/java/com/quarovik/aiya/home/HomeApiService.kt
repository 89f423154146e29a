/*
 * Declares the Retrofit endpoints of one HTTP backend. Every method targets index.php and repeats
 * the same fixed query parameters (is_app, i, c, m, do), while r names the server action and
 * differs per method. Each method is a suspend function, so Retrofit runs the call and returns the
 * body parsed into the given bean type, throwing on transport errors or non-2xx responses. A
 * default of an empty string still sends the parameter with an empty value, whereas null
 * parameters are left out of the URL. Only getCaculateApp and setPay are POST calls with a request
 * body; the rest use GET.
 */
package com.quarovik.aiya.home

import com.quarovik.aiya.bean.AddressBean
import com.quarovik.aiya.bean.AppUpdateBean
import com.quarovik.aiya.bean.BannerBean
import com.quarovik.aiya.bean.CaculateAppBean
import com.quarovik.aiya.bean.CartBean
import com.quarovik.aiya.bean.DetailsBean
import com.quarovik.aiya.bean.LoginBean
import com.quarovik.aiya.bean.MyPageBean
import com.quarovik.aiya.bean.PayBean
import com.quarovik.aiya.bean.ShoppingCentreBean
import com.quarovik.aiya.bean.StoreBean
import com.quarovik.aiya.bean.StoreDetailsBean
import com.quarovik.aiya.bean.UserInfoBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApiService {
    /**
     * Logs in with a mobile number and code. These two have no default, so every caller must
     * supply them, and the request carries no uid or token.
     */
    @GET("index.php")
    suspend fun getLoginApp(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String = "member.login",
        @Query("mobile") mobile: String,
        @Query("code") code: String
    ): LoginBean

    /**
     * Fetches the cart for uid and token. CartViewModel.loadCartItems asks HomeRepository for the
     * same r value, member.cart.getList.
     */
    @GET("index.php")
    suspend fun getCartList(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.cart.getList",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
    ): CartBean

    /**
     * Reads the user profile. The empty uid and token defaults still go out as empty parameters.
     */
    @GET("index.php")
    suspend fun getUserInfo(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.getUserInfo",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
    ): UserInfoBean

    /**
     * POSTs the body while identity stays in the query string. How the body is encoded is set by
     * whoever builds the RequestBody.
     */
    @POST("index.php")
    suspend fun getCaculateApp(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.caculate.app",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
        @Body body: RequestBody
    ): CaculateAppBean

    /**
     * Same shape as getCaculateApp under r member.pay, returning a PayBean.
     */
    @POST("index.php")
    suspend fun setPay(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.pay",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
        @Body body: RequestBody
    ): PayBean

    /**
     * Reads the member page data for uid and token.
     */
    @GET("index.php")
    suspend fun getMyPage(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.getMyMember",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
    ): MyPageBean


    /**
     * Takes no uid or token; only the fixed parameters and r are sent.
     */
    @GET("index.php")
    suspend fun getStore(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="merchant.recently",
    ): StoreBean


    /**
     * id defaults to null, and Retrofit drops null query values, so calling without an id sends no
     * id parameter at all.
     */
    @GET("index.php")
    suspend fun getStoreDetails(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="merchant.detail",
        @Query("id") id: String?=null
    ): StoreDetailsBean

    /**
     * uid is required here, but there is no token parameter. As in getStoreDetails, id is omitted
     * when null.
     */
    @GET("index.php")
    suspend fun getDetail(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="goods.gdetail",
        @Query("uid") uid: String,
        @Query("id") id: String?=null
    ): DetailsBean
    /**
     * ids is passed through as one string. CartViewModel.removeSelectedItems builds it by
     * prefixing each selected id with a comma, as in ",5,9". The reply is parsed as a CartBean.
     */
    @GET("index.php")
    suspend fun setDeleteTheCart(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.cart.del",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
        @Query("ids") ids: String="",
    ): CartBean

    /**
     * Every profile field is nullable with a null default, so only the fields a caller sets appear
     * in the URL. uid and token are always sent, empty if not given.
     */
    @GET("index.php")
    suspend fun setUser(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.setUser",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
        @Query("nickname") nickname: String?=null,
        @Query("realname") realname: String?=null,
        @Query("birthyear") birthyear: String?=null,
        @Query("birthmonth") birthmonth: String?=null,
        @Query("birthday") birthday: String?=null,
        @Query("province") province: String?=null,
        @Query("city") city: String?=null,
        @Query("area") area: String?=null,
    ): UserInfoBean

    /**
     * Adds goods id with quantity total and optionid, all as strings; empty defaults are sent as
     * empty values. The reply is parsed as a DetailsBean.
     */
    @GET("index.php")
    suspend fun addToCart(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.cart.add",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
        @Query("id") id: String="",
        @Query("total") total: String="",
        @Query("optionid") optionid: String="",
    ): DetailsBean

    /**
     * Paging, search and sort values are all strings defaulting to empty, so each is sent even
     * when unused. There is no token here.
     */
    @GET("index.php")
    suspend fun getShoppingCentre(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="merchant.pageBusinessInfo",
        @Query("mid") mid: String="",
        @Query("page") page: String="",
        @Query("keywords") keywords: String="",
        @Query("cate") cate: String="",
        @Query("order") order: String="",
        @Query("by") by: String="",
        ): ShoppingCentreBean
    /**
     * addressid defaults to empty and is still sent with uid and token.
     */
    @GET("index.php")
    suspend fun getAddress(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="member.addressList",
        @Query("uid") uid: String="",
        @Query("token") token: String="",
        @Query("addressid") addressid: String="",
    ): AddressBean


    /**
     * Like getStore, takes no user parameters.
     */
    @GET("index.php")
    suspend fun getBanner(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="goods.getbannerApp",
    ): BannerBean

    /**
     * Requests a code for mobile, with temp defaulting to "new". The reply is parsed as an
     * AppUpdateBean.
     */
    @GET("index.php")
    suspend fun verifycodeApp(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="util.verifycode.app",
        @Query("temp") temp: String="new",
        @Query("mobile") mobile: String="",
    ): AppUpdateBean
    ///appAppUpdate
    @GET("index.php")
    suspend fun getAppUpdate(
        @Query("is_app") isApp: Int = 1,
        @Query("i") i: Int = 3,
        @Query("c") c: String = "site",
        @Query("m") m: String = "tg_plugin_community_tenxun",
        @Query("do") action: String = "memberApi",
        @Query("r") r: String ="memberupdate.appAppUpdate",
    ): AppUpdateBean

}
