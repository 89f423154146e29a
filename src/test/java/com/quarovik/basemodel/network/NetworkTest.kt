/*
 * Checks the network layer against a local JDK `HttpServer` that starts on a free port before each
 * test. `safeApiCall` turns a block into a flow of `Loading` followed by one outcome, and the two
 * interceptors map an offline state and HTTP failures to `ApiResult.Error` codes and messages. The
 * `call` helper builds a client with the connectivity interceptor first and the error interceptor
 * second, runs the request inside `safeApiCall`, and collects the whole flow into a list. After
 * each test the server stops and sticky events are cleared, because a status of 700 leaves one
 * behind that the next test would see.
 */
package com.quarovik.basemodel.network

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private lateinit var server: HttpServer

    /** Answers /status/<code> with that code, and /slow after two seconds. */
    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port. Any path that is not /status/<number> is
        // answered with 200, and every code sends the same JSON body, so only the status differs
        // between cases.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Two seconds outlasts the 500 ms read timeout that `call` sets, so /slow always times
            // out.
            if (path == "/slow") Thread.sleep(2000)
            val code = path.removePrefix("/status/").toIntOrNull() ?: 200
            val body = """{"status":1,"result":"ok"}""".toByteArray()
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        EventBusUtils.removeAllStickyEvents()
    }

    /**
     * `host` defaults to the test server; a test passes another host to reach a name that does not
     * resolve.
     */
    private fun call(path: String, host: String = "127.0.0.1:${server.address.port}"): List<ApiResult<DataBean>> {
        // Application interceptors run in the order they are added, so the connectivity check
        // comes before the error mapping and can refuse a call before any request goes out.
        val client = OkHttpClient.Builder()
            .readTimeout(500, TimeUnit.MILLISECONDS)
            .addInterceptor(NetworkConnectionInterceptor(RuntimeEnvironment.getApplication()))
            .addInterceptor(ErrorHandlingInterceptor.create())
            .build()
        return runBlocking {
            safeApiCall {
                // Both the request and the Gson parse run inside the block, so any exception they
                // throw reaches `safeApiCall` and comes out of the flow as an `Error`.
                val body = client.newCall(Request.Builder().url("http://$host$path").build()).execute().body!!.string()
                Gson().fromJson(body, DataBean::class.java)
            }.toList()
        }
    }

    @Test
    fun safeApiCallEmitsLoadingThenOneOutcome() {
        val results = call("/status/200")
        // Exactly two items are expected, and a status of 1 must leave no sticky event.
        assertEquals(listOf(ApiResult.Loading, ApiResult.Success(DataBean(1, "ok"))), results)
        assertNull(EventBusUtils.getStickyEvent(EventBusData::class.java))
    }

    @Test
    fun status700PostsStickyEventAndStillSucceeds() {
        val results = runBlocking { safeApiCall { DataBean(status = 700) }.toList() }
        assertEquals(ApiResult.Success(DataBean(status = 700)), results.last())
        assertEquals("700", EventBusUtils.getStickyEvent(EventBusData::class.java)?.tyep)
        // A result that is no JSON object has no status and is still a success.
        assertEquals(ApiResult.Success(listOf(1, 2)), runBlocking { safeApiCall { listOf(1, 2) }.toList() }.last())
    }

    @Test
    fun httpErrorsMapToCodesAsTheFlowSeesThem() {
        // 502, 503 and 504 all come out as code 503 with one message. A status with no mapping,
        // such as 418, gives code 0 with the raw status in the text.
        val expected = mapOf(
            401 to ApiResult.Error(401, "未授权，请登录"),
            403 to ApiResult.Error(403, "无权限访问"),
            404 to ApiResult.Error(404, "请求的资源不存在"),
            500 to ApiResult.Error(500, "服务器错误"),
            502 to ApiResult.Error(503, "服务不可用，请稍后再试"),
            503 to ApiResult.Error(503, "服务不可用，请稍后再试"),
            504 to ApiResult.Error(503, "服务不可用，请稍后再试"),
            418 to ApiResult.Error(0, "HTTP错误: 418")
        )
        for ((code, error) in expected) {
            val results = call("/status/$code")
            assertEquals("status $code", listOf(ApiResult.Loading, error), results)
        }

        // The refused response is closed, so its connection goes back to the pool.
        val client = OkHttpClient.Builder().addInterceptor(ErrorHandlingInterceptor.create()).build()
        // `runCatching` absorbs whatever the refused call throws, since only the pool count
        // matters here.
        runCatching { client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/status/404").build()).execute() }
        assertEquals(1, client.connectionPool.idleConnectionCount())
    }

    @Test
    fun timeoutAndUnknownHostMapToCodeZero() {
        // A timeout and an unresolvable host both get code 0 and differ only in their messages.
        // .invalid is a reserved top-level domain, so the name never resolves.
        assertEquals(ApiResult.Error(0, "请求超时，请检查网络连接"), call("/slow").last())
        assertEquals(ApiResult.Error(0, "无法连接到服务器，请稍后再试"), call("/", host = "no-such-host.invalid").last())
    }

    @Test
    fun offlineBlocksTheCallBeforeItIsSent() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, `NetworkStateManager` reports `Unavailable`, and the call
        // then ends in the offline error before reaching the server.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(NetworkState.Unavailable, NetworkStateManager.getInstance().getCurrentNetworkState(context))
        assertEquals(ApiResult.Error(0, "网络连接不可用，请检查网络设置"), call("/status/200").last())
    }

    @Test
    fun apiResponseToApiResult() {
        // Only code 200 with non-null data is a success. Null data gives an error that keeps code
        // 200, and any other code, even 201, gives an error carrying the response's message.
        assertEquals(ApiResult.Success("x"), ApiResponse(200, "ok", "x").toApiResult())
        assertEquals(ApiResult.Error(200, "数据为空"), ApiResponse<String>(200, "ok", null).toApiResult())
        assertEquals(ApiResult.Error(201, "created"), ApiResponse(201, "created", "x").toApiResult())
    }
}
