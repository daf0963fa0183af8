/*
 * Builds a POST request through the Net library, runs it synchronously and converts the body into
 * a list of MigratePlatform. The order of setup matters: path, method, group and tag come first,
 * then the caller's block, then the global request interceptor, so the interceptor sees the final
 * request. A NetException is rethrown as is, and any other conversion failure is wrapped in a
 * ConvertException that carries the response.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.component.data.MigratePlatform
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

class MigratePlatformPostRequest(private val path: String, private val tag: Any?, private val block: (BodyRequest.() -> Unit)?) {
    suspend operator fun invoke(scope: CoroutineScope): List<MigratePlatform> {
        // Stops before any network work if the scope is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)

        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<List<MigratePlatform>>())
        // execute() blocks the calling thread until the response arrives.
        val okResponse = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            @Suppress("UNCHECKED_CAST")
            return converter.onConvert(typeOf<List<MigratePlatform>>().javaType, okResponse) as List<MigratePlatform>
        } catch (e: NetException) {
            throw e
        } catch (t: Throwable) {
            throw ConvertException(okResponse, null, t)
        }
    }
}
