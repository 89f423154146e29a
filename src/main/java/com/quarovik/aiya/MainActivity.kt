/*
 * Hosts the bottom-navigation shell around the nav host fragment. Each resume broadcasts an
 * app_update event, expired auth wipes WebView data and restarts at login, and back must be
 * pressed twice within two seconds to exit. The data-binding base class calls initView with the
 * layout and view-model ids given here.
 */
package com.quarovik.aiya

import android.content.Intent

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.quarovik.aiya.databinding.ActivityMainBinding
import com.quarovik.aiya.login.LoginActivity
import com.quarovik.aiya.web.WebViewCleaner
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast

import kotlinx.coroutines.launch

class MainActivity : BaseDataBindingActivity<ActivityMainBinding, MainViewModel>() {

    // 防止双击退出的时间戳
    private var firstBackPressTime: Long = 0
    /**
     * The first press stores its time, and a second press sooner than this many milliseconds later
     * finishes the activity.
     */
    private val DOUBLE_BACK_INTERVAL = 2000L // 2000毫秒双击间隔

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, false)
        super.initView()
        val navController = findNavController(R.id.nav_host_fragment)
        binding.bottomNavigation.setupWithNavController(navController);
        binding.bottomNavigation.itemIconTintList = null
        // 设置导航项选择监听器
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestinationId, false, false)
            .build()

        // Overrides the listener installed by setupWithNavController, so each tab switch is
        // single-top and pops back to the start destination, which stays. Going Home→Cart→Mine
        // thus leaves Home, Mine on the stack.
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            navController.navigate(menuItem.itemId, null, options)
            true
        }
    }


    override fun getViewModelId(): Int {
        return BR.vm
    }

    override fun onResume() {
        super.onResume()
        EventBusUtils.post(EventBusData("app_update", null))
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {

        }
    }

    override fun appUpdate() {
        super.appUpdate()

    }

    override fun handleAuthExpired() {
        super.handleAuthExpired()
        WebViewCleaner.clearAllWebViewData(this)
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so back from login
        // cannot return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()

//         如果上次返回时间距离现在不超过双击间隔
        if (currentTime - firstBackPressTime < DOUBLE_BACK_INTERVAL) {
            finish() // 执行退出 (super would pop a Cart/Mine tab back to Home instead)
        } else {
            // 第一次点击或间隔时间超过2秒
            firstBackPressTime = currentTime
            // 提示用户再按一次退出
            showToast("再按一次退出 App")
        }
    }
}
