/*
 * Holds one StateFlow per request for the UI to observe, and each one starts as ApiResult.Loading.
 * Each fetch method starts a coroutine through launchOnIO. That coroutine collects the repository
 * Flow and copies every emitted result into the matching state, so observers see the latest
 * emission. Calls are not deduplicated: calling a fetch twice starts two collectors writing to the
 * same state, and whichever emits last wins.
 */
package com.quarovik.basemodel.network.example

import android.app.Application

import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 示例ViewModel类
 * 展示如何在ViewModel中使用Repository
 */
class ExampleViewModel(application: Application) : BaseViewModel() {
    
    private val repository = ExampleRepository(application)
    
    // 文章列表状态
    private val _articlesState = MutableStateFlow<ApiResult<List<Article>>>(ApiResult.Loading)
    /**
     * Exposed as a read-only StateFlow, so only this class can change the value.
     */
    val articlesState: StateFlow<ApiResult<List<Article>>> = _articlesState
    
    // 文章详情状态
    private val _articleState = MutableStateFlow<ApiResult<Article>>(ApiResult.Loading)
    val articleState: StateFlow<ApiResult<Article>> = _articleState
    
    // 用户信息状态
    private val _userState = MutableStateFlow<ApiResult<User>>(ApiResult.Loading)
    val userState: StateFlow<ApiResult<User>> = _userState
    
    /**
     * 获取文章列表
     */
    fun getArticles(page: Int = 1) {
        launchOnIO {
            repository.getArticles(page).collect { result ->
                _articlesState.value = result
            }
        }
    }
    
    /**
     * 获取文章详情
     */
    fun getArticleById(id: Int) {
        launchOnIO {
            repository.getArticleById(id).collect { result ->
                _articleState.value = result
            }
        }
    }
    
    /**
     * 获取用户信息
     */
    fun getUserById(id: Int) {
        launchOnIO {
            repository.getUserById(id).collect { result ->
                _userState.value = result
            }
        }
    }
}
