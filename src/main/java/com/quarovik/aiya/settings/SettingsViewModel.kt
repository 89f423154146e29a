/*
 * Backs a profile settings screen: it loads the user's info, holds editable form fields as
 * LiveData strings, and saves them. Loading and saving each get a uid and token from
 * getUidAndToken, call the repository, and copy every ApiResult it emits into a StateFlow that
 * starts at Loading. The date picker reads the birth fields to choose its starting date and writes
 * the picked date back into them. Saving sends whatever the field values are at that moment.
 */
package com.quarovik.aiya.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.UserInfoBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.view.DatePickerDialog
import com.quarovik.basemodel.viewmodel.BaseViewModel

import java.util.Calendar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

//region 数据源
class SettingsViewModel : BaseViewModel() {

    val apiService = HomeRepository(AppApplication())

    /**
     * 用户信息
     */
    private val _storeState =
        MutableStateFlow<ApiResult<UserInfoBean>>(ApiResult.Loading)
    /**
     * Read-only view of the load result; collectors see Loading until the first emission arrives.
     */
    val storeState: StateFlow<ApiResult<UserInfoBean>> = _storeState

    /**
     * 保存用户
     */
    private val _setUser =
        MutableStateFlow<ApiResult<UserInfoBean>>(ApiResult.Loading)
    val setUser: StateFlow<ApiResult<UserInfoBean>> = _setUser

    //数据model
    val data = MutableLiveData<UserInfoBean.Result>()
    val nickname = MutableLiveData<String>("")
    val realname = MutableLiveData<String>("")
    fun getUserInfo() {
        getUidAndToken { uid, token ->
            apiService.getUserInfo("member.userInfo", uid, token).collect {
                // Each emitted result replaces the previous one, so observers only ever see the
                // latest state.
                _storeState.value = it
            }
        }
    }
    //region 自定义日期选择器
    val birthyear = MutableLiveData<String>("")
    val birthmonth = MutableLiveData<String>("")
    val birthday = MutableLiveData<String>("")
    val hyr = MutableLiveData<String>("")


    fun onClickRiQi(context:Context) {
        showDatePickerDialog(context)
    }
    private fun showDatePickerDialog(context:Context) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12, matching the picker and the stored
        // month strings.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // 从ViewModel获取值并转换为Int
        val initialYear = birthyear.value?.takeIf { it.isNotBlank() }?.toInt() ?: currentYear
        val initialMonth = birthmonth.value?.takeIf { it.isNotBlank() }?.toInt() ?: currentMonth
        val initialDay = birthday.value?.takeIf { it.isNotBlank() }?.toInt() ?: currentDay

        val datePicker = DatePickerDialog.newInstance(
            year = initialYear,
            month = initialMonth,
            day = initialDay
        )

        // Limits picks to the range from 1900-01-01 through today, so no future birth date can be
        // chosen.
        datePicker.setDateRange(
            1900, 1, 1,  // 最小日期
            currentYear, currentMonth, currentDay  // 最大日期
        )

        // For example, picking 2001, 3, 7 sets birthyear "2001", birthmonth "03", birthday "07"
        // and hyr "2001-03-07".
        datePicker.onDateSelectedListener = { year, month, day ->
            calendar.set(year, month - 1, day)
            val formattedDate = "$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"

            // 更新ViewModel中的数据
            birthyear.value = year.toString()
            birthmonth.value = month.toString().padStart(2, '0')
            birthday.value = day.toString().padStart(2, '0')
            hyr.value = formattedDate
        }

        // The cast needs context to be a SettingsActivity; any other context throws
        // ClassCastException.
        datePicker.show((context as SettingsActivity).supportFragmentManager, "DatePickerDialog")
    }

    //endregion
    val province = MutableLiveData<String>("")
    val city = MutableLiveData<String>("")
    val area = MutableLiveData<String>("")
    /**
     * Starts as prompt text instead of an empty string.
     */
    val dizi = MutableLiveData<String>("请选择您的城市")
    //region 保存用户
    fun setSubmitOnClick(){

        //先获取登陆的用户信息
        getUidAndToken { uid, token ->
            apiService.setUser("member.setUser", uid, token,nickname.value,realname.value,birthyear.value,birthmonth.value,birthday.value,province.value,city.value,area.value)
                .collect {
                    // Receives Loading, then the save result, replacing the previous value each
                    // time.
                    _setUser.value = it
                }
        }
    }
    //endregion
}
//endregion
