/*
 * Exposes three example reads as Flows of ApiResult. Each read wraps one ExampleApiService call in
 * a different BaseRepository helper. The service is created once, on first use, and all three
 * methods share it.
 */
package com.quarovik.basemodel.network.example

import android.content.Context

import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.network.BaseRepository

import kotlinx.coroutines.flow.Flow

/**
 * 示例仓库类
 * 展示如何使用BaseRepository的封装功能
 */
class ExampleRepository(context: Context) : BaseRepository(context) {
    
    // 创建API服务
    private val apiService by lazy {
        // Runs on the first access to apiService, from whichever request method is called first.
        createService(ExampleApiService::class.java)
    }
    
    /**
     * 获取文章列表
     */
    fun getArticles(page: Int = 1): Flow<ApiResult<List<Article>>> {
        return executeApiCall {
            apiService.getArticles(page)
        }
    }
    
    /**
     * 获取文章详情
     */
    fun getArticleById(id: Int): Flow<ApiResult<Article>> {
        return executeApiCallWithResponse {
            apiService.getArticleById(id)
        }
    }
    
    /**
     * 获取用户信息
     */
    fun getUserById(id: Int): Flow<ApiResult<User>> {
        return executeApiCallWithApiResponse {
            apiService.getUserById(id)
        }
    }
}
