package com.quarovik.aiya.guanyu

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityGuanYuBinding
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils
import kotlinx.coroutines.launch

class GuanYuActivity : BaseDataBindingActivity<ActivityGuanYuBinding, GuanYuViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_guan_yu

    // data-binding variable id of the view model
    override fun getViewModelId(): Int = 7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.imageView.setOnClickListener {
            finish()
        }
        // Reads versionName of this app's own package; if the lookup throws, the label falls back
        // to 0.0 instead of keeping the view model's default.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            viewModel.version_cod.value = "版本：" + packageInfo.versionName
        } catch (e: Exception) {
            viewModel.version_cod.value = "版本：" + "0.0"
        }
        StatusBarUtils.setTransparentStatusBar(this)
        //设置状态栏是明亮模式
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()


        val statusbar = binding.viewStatus
        setStatusBarHeight(statusbar)

    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
        }
        // LiveData hands its last value to a new observer, so after the activity is recreated the
        // last chosen page opens again.
        viewModel.onDealClick.observe(this) {
            val intent = Intent(this, WebViewActivity::class.java)
            // Only 0 and 1 add extras; any other value still starts WebViewActivity, with no title
            // or url.
            when (it) {
                0 -> {
                    intent.putExtra("title", "用户协议")
                    intent.putExtra(
                        "url",
                        "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.agreement"
                    )
                }
                1 -> {
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra(
                        "url",
                        "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.privacy"
                    )
                }
            }
            startActivity(intent)
        }
    }


}
