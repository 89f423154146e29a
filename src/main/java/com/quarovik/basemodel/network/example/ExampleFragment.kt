/*
 * Shows one article: a button click checks connectivity through NetworkStateManager and then asks
 * the view model for article 1. A coroutine tied to the view's lifecycle collects the view model's
 * articleState and maps each ApiResult case onto a progress bar and two text views. The views are
 * found by id after inflation and kept in nullable fields, so every UI update uses safe calls.
 * Observation starts in onViewCreated because viewLifecycleOwner exists only once the view has
 * been created.
 */
package com.quarovik.basemodel.network.example

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quarovik.basemodel.R
import com.quarovik.basemodel.databinding.FragmentExampleBinding
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.network.NetworkState
import com.quarovik.basemodel.network.NetworkStateManager
import com.quarovik.basemodel.ui.BaseFragment
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Example Fragment showing how to observe ApiResult state.
 */
class ExampleFragment : BaseFragment<FragmentExampleBinding>() {

    // Use viewModels() delegate to get ExampleViewModel instance
    private val viewModel: ExampleViewModel by viewModels()

    // Views are looked up with findViewById in onViewCreated
    private var tvArticleTitle: TextView? = null
    private var tvArticleContent: TextView? = null
    private var progressBar: ProgressBar? = null
    private var btnLoadArticle: Button? = null
    private var tvNetworkStatus: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_example, container, false)
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState) // Call BaseFragment's onViewCreated

         // Find views manually using the root view
         tvNetworkStatus = view.findViewById<TextView>(R.id.tv_network_status)
         // The fields are nullable, so if an id is missing from the layout, the safe calls below
         // skip that update instead of crashing.
         tvArticleTitle = view.findViewById<TextView>(R.id.tv_article_title)
         tvArticleContent = view.findViewById<TextView>(R.id.tv_article_content)
         progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
         btnLoadArticle = view.findViewById<Button>(R.id.btn_load_article)

         // The listener is attached again each time a new view is created, so it always belongs to
         // the current view.
         btnLoadArticle?.setOnClickListener {
             loadArticle()
         }

         // Each created view gets its own collector, which stops when that view is destroyed, so a
         // recreated view never gets duplicate collectors.
         observeArticleState()
     }

    private fun loadArticle() {
        // 检查网络状态
        val networkState = NetworkStateManager.getInstance().getCurrentNetworkState(requireActivity().baseContext)
        // Only Unavailable is rejected here; any other network state lets the request go ahead.
        if (networkState == NetworkState.Unavailable) {
            requireContext().showToast("网络不可用，请检查网络设置")
            return
        }
        
        // The id is fixed, so every click requests the same article again through getArticleById.
        val articleId = 1
        viewModel.getArticleById(articleId)
    }

    private fun observeArticleState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment's view is at least STARTED, restarts when it
            // returns there and ends with the view. collectLatest drops an unfinished handler when
            // a newer result arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each branch sets the progress bar and both text views. For example, Loading
                // followed by Error first shows the spinner with the loading title, then hides it
                // and shows the failure text.
                viewModel.articleState.collectLatest { result ->
                    when (result) {
                        is ApiResult.Loading -> {
                            // 显示加载状态
                            progressBar?.visibility = View.VISIBLE
                            tvArticleTitle?.text = "加载中..."
                            tvArticleContent?.text = ""
                        }
                        is ApiResult.Success -> {
                            // 基于返回的数据更新UI
                            progressBar?.visibility = View.GONE
                            // The Success payload is read as an article exposing title and
                            // content.
                            val article = result.data
                            tvArticleTitle?.text = article.title
                            tvArticleContent?.text = article.content
                        }
                        is ApiResult.Error -> {
                            // 处理API错误
                            progressBar?.visibility = View.GONE
                            tvArticleTitle?.text = "加载失败"
                            tvArticleContent?.text = "错误：${result.message}"
                            // The toast is raised once for every Error result collected, in
                            // addition to the text shown in the view.
                            requireContext().showToast("加载失败：${result.message}")
                        }
                        is ApiResult.NetworkError -> {
                            // 处理网络错误
                            progressBar?.visibility = View.GONE
                            tvArticleTitle?.text = "网络错误"
                            // If the exception has no message, the string template prints the
                            // literal text null.
                            tvArticleContent?.text = "错误：${result.exception.message}"
                            requireContext().showToast("网络错误：${result.exception.message}")
                        }
                    }
                }
            }
        }
    }
    
}
