/*
 * Wraps each home-module network request in a Flow of ApiResult by handing a call on a lazily
 * created HomeApiService to BaseRepository's executeApiCall. Every request starts with the same
 * five API constants (IS_APP, I, C, M, DO), followed by the caller's url and its own parameters.
 * Most methods pass their arguments straight through. The two checkout calls, getCaculateApp and
 * setPay, instead pack totals, the address and a JSON-encoded goods list into a form body.
 */
package com.quarovik.aiya

import android.content.Context
import com.google.gson.Gson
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
import com.quarovik.aiya.home.HomeApiService
import com.quarovik.basemodel.network.API
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.network.BaseRepository
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody

class HomeRepository(context: Context) : BaseRepository(context) {

    /**
     * Built once, on first use, through BaseRepository's createService. Kotlin's default lazy is
     * synchronized, so concurrent first calls get the same instance.
     */
    private val apiService: HomeApiService by lazy {
        createService(HomeApiService::class.java)
    }

    /**
     * The service call sits inside the lambda given to executeApiCall, so executeApiCall decides
     * when the request actually runs.
     */
    fun getBanner(url: String): Flow<ApiResult<BannerBean>> = executeApiCall {
        apiService.getBanner(API.IS_APP, API.I, API.C, API.M, API.DO, url)
    }

    fun getStore(url: String): Flow<ApiResult<StoreBean>> = executeApiCall {
        apiService.getStore(API.IS_APP, API.I, API.C, API.M, API.DO, url)
    }

    fun getStoreDetails(url: String, id: String): Flow<ApiResult<StoreDetailsBean>> = executeApiCall {
        apiService.getStoreDetails(API.IS_APP, API.I, API.C, API.M, API.DO, url, id)
    }

    fun getUserInfo(url: String,uid: String,token: String): Flow<ApiResult<UserInfoBean>> = executeApiCall {
        apiService.getUserInfo(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token)
    }

    /**
     * The profile fields are nullable and go to the service unchanged; HomeApiService's
     * declaration decides how a null is sent.
     */
    fun setUser(url: String,uid: String,token: String,nickname: String?,realname: String?,birthyear: String?,birthmonth: String?,birthday: String?,province: String?,city: String?,area: String?): Flow<ApiResult<UserInfoBean>> = executeApiCall {
        apiService.setUser(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token,nickname,realname,birthyear,birthmonth,birthday,province,city,area)
    }

    fun getLoginApp(url: String,mobile: String,code: String): Flow<ApiResult<LoginBean>> = executeApiCall {
        apiService.getLoginApp(API.IS_APP, API.I, API.C, API.M, API.DO, url,mobile,code)
    }

    fun getCartList(url: String,uid: String,token: String): Flow<ApiResult<CartBean>> = executeApiCall {
        apiService.getCartList(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token)
    }

    fun setDeleteTheCart(url: String,uid: String,token: String,ids: String): Flow<ApiResult<CartBean>> = executeApiCall {
        apiService.setDeleteTheCart(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token,ids)
    }

    fun getShoppingCentre(url: String,mid: String,page: String,keywords: String,cate: String,order: String,by: String): Flow<ApiResult<ShoppingCentreBean>> = executeApiCall {
        apiService.getShoppingCentre(API.IS_APP, API.I, API.C, API.M, API.DO, url,mid,page,keywords,cate,order,by)
    }

    fun getDetail(url: String,uid: String,id: String): Flow<ApiResult<DetailsBean>> = executeApiCall {
        apiService.getDetail(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,id)
    }


    fun addToCart(url: String,uid: String,token: String,id: String,total: String): Flow<ApiResult<DetailsBean>> = executeApiCall {
        // The last service argument is always an empty string, so callers cannot set it. The reply
        // is typed as DetailsBean, the same as getDetail.
        apiService.addToCart(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token,id,total,"")
    }

    /**
     * dflag defaults to "0". Because list comes after it, a caller that leaves out dflag must pass
     * list by name. The form body is built here, at call time, outside the executeApiCall lambda.
     */
    fun getCaculateApp(url: String,uid: String,token: String,totalprice: String,addressid: String,dflag:String="0",list: List<Map<String, String>>): Flow<ApiResult<CaculateAppBean>> {

            val addBody: FormBody.Builder = FormBody.Builder()
            addBody.add("totalprice",totalprice).add("addressid",addressid).add("dflag",dflag)
            // Each map becomes a JSON object inside one array under a single "goods" field. For
            // example, a list holding one map with id 5 and total 2 is sent as
            // [{"id":"5","total":"2"}].
            addBody.add("goods",Gson().toJson(list))
            val body = addBody.build()

        return executeApiCall {
            apiService.getCaculateApp(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token,body)
        }
    }

    /**
     * Uses the same body layout as getCaculateApp, but dflag is fixed at "0" and orderid, appid
     * and fromcart are added.
     */
    fun setPay(url: String,uid: String,token: String,totalprice: String,addressid: String,orderid: String,appid: String,fromcart: String,list: List<Map<String, String>>): Flow<ApiResult<PayBean>> {

        val addBody: FormBody.Builder = FormBody.Builder()
        addBody.add("totalprice",totalprice).add("addressid",addressid).add("dflag","0")
            .add("orderid",orderid).add("appid",appid).add("fromcart",fromcart)
        addBody.add("goods",Gson().toJson(list))
        val body = addBody.build()

        return executeApiCall {
            apiService.setPay(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token,body)
        }
    }

    fun getAddress(url: String,uid: String,token: String,addressid: String): Flow<ApiResult<AddressBean>> = executeApiCall {
        apiService.getAddress(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token,addressid)
    }

    fun getAppUpdate(url: String): Flow<ApiResult<AppUpdateBean>> = executeApiCall {
        apiService.getAppUpdate(API.IS_APP, API.I, API.C, API.M, API.DO, url)
    }

    /**
     * temp defaults to "sms_login", so a caller that leaves it out must pass mobile by name. The
     * reply is parsed as AppUpdateBean.
     */
    fun verifycodeApp(url: String,temp: String="sms_login",mobile: String): Flow<ApiResult<AppUpdateBean>> = executeApiCall {
        apiService.verifycodeApp(API.IS_APP, API.I, API.C, API.M, API.DO, url,temp,mobile)
    }

    fun getMyPage(url: String,uid: String,token: String): Flow<ApiResult<MyPageBean>> = executeApiCall {
        apiService.getMyPage(API.IS_APP, API.I, API.C, API.M, API.DO, url,uid,token)
    }

}
