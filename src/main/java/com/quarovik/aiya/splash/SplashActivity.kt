/*
 * Chooses the first screen after launch. If the privacy dialog is needed for the current policy
 * version, it is shown first, and its dismissal either closes the app or continues. Continuing
 * opens login when the token is empty. Otherwise it fetches an openid, appends it to the shop URL
 * and opens WebViewActivity, then finishes the splash and every activity tracked by
 * ActivityManager.
 */
package com.quarovik.aiya.splash

import android.content.Intent
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivitySplashBinding
import com.quarovik.aiya.dialog.PrivacyDialog
import com.quarovik.aiya.login.LoginActivity
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.ui.ActivityManager
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils

class SplashActivity : BaseDataBindingActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * The same value goes to the dialog and to both shouldShow checks, so they judge the same
     * version.
     */
    private val currentPolicyVersion = "1.0"
    override fun getLayoutId() = R.layout.activity_splash
    override fun getViewModelId() = BR.vm

    override fun initView() {
        super.initView()
        StatusBarUtils.setImmersiveMode(this, true)
    }

    override fun initData() {
        super.initData()
        // 检查是否需要重新显示协议弹窗（版本号变化）
        if (PrivacyDialog.shouldShow(this, currentPolicyVersion)) {
            showPrivacyDialog()
            // Returning here leaves further navigation to the dismiss listener.
            return
        }

        proceedToMain()
    }

    /**
     * 继续到主页面的逻辑
     */
    private fun proceedToMain() {
        viewModel.getUidAndToken { uid, token ->
            if (token.isEmpty()) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            } else {
                //获取openid
                viewModel.getOpenid { openid ->
                    val intent = Intent(this, WebViewActivity::class.java).apply {
                        putExtra("title", "爱牙世家")
                        val webUrl = "https://wxapp.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&sign=demoshopapp&openid="+openid
                        putExtra("url", webUrl)
                    }
                    startActivity(intent)
                }
            }

            // Runs right after the branch, but the web page is started from getOpenid's callback,
            // so its timing relative to this depends on when that callback runs.
            ActivityManager.finishAll()
            finish()
        }
    }

    /**
     * 显示隐私协议弹窗
     */
    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this, currentPolicyVersion)
        dialog.setOnDismissListener {
            // If the dialog is still required after dismissal, it was not accepted, so the splash
            // closes instead of continuing.
            if (PrivacyDialog.shouldShow(this, currentPolicyVersion)) {
                finish()
            } else {
                proceedToMain()
            }
        }
        dialog.show()
    }

}
