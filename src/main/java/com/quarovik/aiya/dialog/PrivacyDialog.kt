/*
 * Shows a full-width privacy consent dialog that cannot be cancelled. Its body joins three text
 * parts around two tappable links, and each link opens WebViewActivity with a title and page.
 * Agree turns on only when the box is checked and the text is scrolled to at least 95% of its
 * range. If the text is shorter than the view, the threshold is negative, so checking the box
 * alone is enough. Agreeing stores consent and policyVersion in shared preferences, and rejecting
 * stores refusal and ends the process. shouldShow compares the stored version with a requested
 * one.
 */
package com.quarovik.aiya.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.quarovik.aiya.R
import com.quarovik.aiya.web.WebViewActivity

import kotlin.system.exitProcess

/**
 * policyVersion defaults to "1.0". This value is stored on agreement and later matched by
 * shouldShow.
 */
class PrivacyDialog(
    context: Context,
    private val policyVersion: String = "1.0"
) : Dialog(context, R.style.PrivacyDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this line comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_privacy)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The back key cannot dismiss it, so only the buttons can.
        setCancelable(false)
        initViews()
    }

    private fun initViews() {
        val titleView: TextView = findViewById(R.id.tv_privacy_title)
        val contentTextView: TextView = findViewById(R.id.tv_privacy_content)
        val scrollView: ScrollView = findViewById(R.id.sv_privacy_content)
        val checkBox: CheckBox = findViewById(R.id.cb_agree)
        val rejectButton: Button = findViewById(R.id.btn_reject)
        val agreeButton: Button = findViewById(R.id.btn_agree)

        titleView.text = context.getString(R.string.privacy_dialog_title)
        
        // 创建可点击的SpannableString
        val spannableString = SpannableStringBuilder()
        
        // 添加内容头部文本
        spannableString.append(context.getString(R.string.privacy_dialog_content_part1))
        // Both links share one Intent. Each tap overwrites the title and url extras before
        // starting the activity.
        val intent= Intent(context, WebViewActivity::class.java)
        // 添加可点击的"隐私政策"
        val privacyPolicyText = context.getString(R.string.privacy_policy_link)
        // The start is taken before appending, so the span covers exactly the link text. Its
        // exclusive end keeps text appended later out of the link.
        val privacyPolicyStart = spannableString.length
        spannableString.append(privacyPolicyText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.privacy")
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link colour and underline are set here rather than taken from the default
                // link style.
                ds.color = context.getColor(R.color.colorPrimary) // 使用主题色
                ds.isUnderlineText = true // 添加下划线
            }
        }, privacyPolicyStart, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        
        // 添加内容中间文本
        spannableString.append(context.getString(R.string.privacy_dialog_content_part2))
        
        // 添加可点击的"用户协议"
        val userTermsText = context.getString(R.string.user_terms_link)
        val userTermsStart = spannableString.length
        spannableString.append(userTermsText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.agreement")
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.colorPrimary)
                ds.isUnderlineText = true
            }
        }, userTermsStart, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        
        // 添加内容尾部文本
        spannableString.append(context.getString(R.string.privacy_dialog_content_part3))
        
        // 设置SpannableString
        contentTextView.text = SpannedString(spannableString)
        // ClickableSpan only gets taps when LinkMovementMethod is set.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        
        // 添加滚动监听：滚动到约95%且已勾选复选框时才可同意
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Agree is enabled only past 95% of the maximum scroll with the box checked. For
            // example, a 2000 px child in an 800 px view gives a maximum of 1200 and a threshold
            // of 1140. The checkbox listener below applies the same rule.
            agreeButton.isEnabled = scrollView.scrollY >= (scrollView.getChildAt(0).height - scrollView.height) * 0.95f &&
                checkBox.isChecked
        }
        
        // 添加复选框监听
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            agreeButton.isEnabled = isChecked &&
                scrollView.scrollY >= (scrollView.getChildAt(0).height - scrollView.height) * 0.95f
        }
        
        // Rejecting stores refusal first. It finishes the task only if the context is an Activity,
        // then exitProcess(0) ends the process in every case.
        rejectButton.setOnClickListener {
            saveAgreement(false)
            dismiss()
            // 点击拒绝按钮直接退出App
            (context as? Activity)?.finishAffinity()
            (context as? Activity)?.finishAndRemoveTask()
            exitProcess(0)
        }
        
        agreeButton.setOnClickListener {
            // The box is checked again here, and an unchecked box only shows a toast and keeps the
            // dialog open.
            if (checkBox.isChecked) {
                saveAgreement(true)
                dismiss()
            } else {
                Toast.makeText(context, R.string.privacy_agreement_required, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveAgreement(agreed: Boolean) {
        // This is the same preferences file that shouldShow reads. A refusal sets agreed to false
        // but leaves any stored agreed_version as it was.
        context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).edit().apply {
            putBoolean("agreed", agreed)
            if (agreed) {
                putString("agreed_version", policyVersion)
            }
            // apply() queues the write to run in the background rather than blocking.
            apply()
        }
    }

    private fun openWebPage(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            // 处理打开链接的异常
            Toast.makeText(context, R.string.privacy_link_open_failed, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Returns true whenever the stored version differs from policyVersion. For example, stored
         * "1.0" against a request for "1.1" gives true, so a new version shows the dialog again.
         */
        fun shouldShow(context: Context, policyVersion: String): Boolean {
            return context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)
                .getString("agreed_version", "") != policyVersion
        }
    }
}
