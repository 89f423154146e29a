/*
 * Login screen that builds a tappable agreement sentence and shows the login result held by
 * LoginViewModel. The two agreement links and a successful login each open WebViewActivity,
 * passing a title and a url as Intent extras. Changes to mobile, code and the agreement flag each
 * make the view model recompute loginEnabled, which only switches the button background. Login
 * outcomes arrive through the storeState flow: on success uid, token and openid are saved and the
 * screen is replaced by the web view. SMS replies arrive through storeSms, and only their message
 * is shown.
 */
package com.quarovik.aiya.login

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityLoginBinding
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.DataStoreUtil
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LoginActivity : BaseDataBindingActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_login;
    }

    /**
     * BR.lvm is the data-binding variable id that takes the view model.
     */
    override fun getViewModelId(): Int {
        return BR.lvm
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()

        val stringBuilder = SpannableStringBuilder()

        // Both spans share this one Intent, and each click overwrites the same "title" and "url"
        // extras before starting it.
        val intent = Intent(this, WebViewActivity::class.java)

        stringBuilder.append("已阅读并同意")
        val yonghuxieyi = object : ClickableSpan() {
            override fun onClick(widget: View) {
                intent.putExtra("title", "用户协议")
                intent.putExtra(
                    "url",
                    "https://wxapp.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.agreement"
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(getColor(R.color.colorPrimary))
                ds.setUnderlineText(true);
            }
        }
        // "已阅读并同意" has 6 chars, so start is 6; appending " 用户协议" (5 chars, leading space included)
        // makes end 11, and the span covers indices 6 to 10.
        var start = stringBuilder.length
        stringBuilder.append(" 用户协议")
        var end = stringBuilder.length
        // With INCLUSIVE_EXCLUSIVE, text appended at the span's end stays outside it, so "与" is
        // not clickable.
        stringBuilder.setSpan(yonghuxieyi, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        stringBuilder.append("与")
        val yinsizhengce = object : ClickableSpan() {
            override fun onClick(widget: View) {
                intent.putExtra("title", "隐私政策")
                intent.putExtra(
                    "url",
                    "https://wxapp.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.privacy"
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(getColor(R.color.colorPrimary))
                ds.setUnderlineText(true);
            }
        }
        // After "与", start is 12 and "隐私政策" makes end 16.
        start = stringBuilder.length
        stringBuilder.append("隐私政策")
        end = stringBuilder.length
        stringBuilder.setSpan(yinsizhengce, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.append("未注册的手机号码将自动注册")

        // SpannedString takes an immutable copy, so later changes to the builder would not reach
        // the view.
        binding.tvAgreement.text = SpannedString(stringBuilder)

        // Without LinkMovementMethod the TextView passes no touches to the ClickableSpans and
        // their onClick never runs.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun initData() {
        super.initData()
    }

    override fun initObservers() {
        super.initObservers()

        // Any one of the three inputs changing reruns the same recompute, so the button state
        // follows whichever field changed last.
        viewModel.mobile.observe(this) {
            viewModel.updateLoginButtonState()
        }
        viewModel.code.observe(this) {
            viewModel.updateLoginButtonState()
        }
        viewModel.agreementChecked.observe(this) {
            viewModel.updateLoginButtonState()
        }

        // Only the background changes here; btnLogin is not disabled when loginEnabled is false.
        viewModel.loginEnabled.observe(this) {
            if (it) {
                binding.btnLogin.setBackgroundResource(com.quarovik.basemodel.R.drawable.search_02c1ba_r23_bg)
            } else {
                binding.btnLogin.setBackgroundResource(com.quarovik.basemodel.R.drawable.search_he_r23_bg)
            }
        }


        //菊花转动效果
        viewModel.jiazai.observe(this) {
            // Only "1" starts the spinner. This observer never hides it; the outcomes below do.
            if (it == "1") {
                showLoading()
            }
        }



        //登录
        lifecycleScope.launch {
            // collectLatest would cancel an unfinished block when a newer state arrives, but every
            // branch below runs without suspending.
            viewModel.storeState.collectLatest {
                when (it) {
                    is ApiResult.Loading -> {
                        //加载中
                    }
                    is ApiResult.Success -> {
                        //成功
                        hideLoading()
                        // A status of 0 counts as a failed login: the server message is shown and
                        // nothing is saved.
                        if (it.data.status == 0) {
                            it.data.result.message?.let { showToast(it) }
                            return@collectLatest
                        }
                        val user = it.data.result.user

                        // Both uid and token must be non-empty, or nothing is stored and the
                        // screen stays open.
                        if (user.uid.isNullOrEmpty() || user.token.isNullOrEmpty()) {
                            showToast("登录失败")
                            return@collectLatest
                        }

                        // The credentials are saved before navigating, so they are stored by the
                        // time the web view starts.
                        DataStoreUtil.getInstance().saveString("uid", user.uid)
                        DataStoreUtil.getInstance().saveString("token", user.token)
                        DataStoreUtil.getInstance().saveString("openid", user.openid)

                        // This Intent is separate from the agreement one, and openid goes into the
                        // url query as it stands.
                        val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                        intent.putExtra("title", "爱牙世家")
                        intent.putExtra(
                            "url",
                            "https://wxapp.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&sign=doukangapp&openid=${user.openid}"
                        )
                        startActivity(intent)
                        // finish() removes the login screen, so pressing back from the web view
                        // does not return here.
                        finish()
                    }
                    is ApiResult.Error -> {
                        //失败
                        hideLoading()
                        showToast("登录异常")
                    }
                    is ApiResult.NetworkError -> {
                        //网络错误
                        hideLoading()
                        showToast("网络异常")
                    }
                }
            }
        }

        //解析验证码
        lifecycleScope.launch {
            // Only Success is handled, and its result and message may both be null, in which case
            // no toast appears.
            viewModel.storeSms.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        //成功
                        it.data.result?.message?.let { showToast(it) }

                    }
                    else -> {}
                }
            }
        }
    }
    }
