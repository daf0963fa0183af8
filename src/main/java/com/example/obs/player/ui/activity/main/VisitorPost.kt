/*
 * Sends a blocking POST through a Net BodyRequest and converts the reply to VisitorModel. The
 * caller's block runs before the global request interceptor, so the interceptor sees its changes.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.VisitorModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

internal suspend inline fun postVisitor(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): VisitorModel {
    // Stops before any network work if the coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    val customRequest = BodyRequest()
    customRequest.setPath(path)
    customRequest.method = Method.POST
    // The request is grouped under the context's exception handler, or under null when the context
    // has none.
    customRequest.setGroup(currentCoroutineContext()[CoroutineExceptionHandler])
    customRequest.tag(tag)
    block?.invoke(customRequest)
    NetConfig.requestInterceptor?.interceptor(customRequest)
    customRequest.okHttpRequest.setKType(typeOf<VisitorModel>())
    val request = customRequest.buildRequest()
    // execute() blocks this thread, so callers must use a background dispatcher such as IO.
    val response = customRequest.okHttpClient.newCall(request).execute()
    val converter = customRequest.converter
    try {
        return converter.onConvert(typeTokenOf<VisitorModel>(), response) as VisitorModel
    } catch (e: NetException) {
        // A NetException is rethrown as it is, so callers keep its specific type.
        throw e
    } catch (e: Throwable) {
        // Any other failure while converting is reported as a conversion error
        throw ConvertException(response, cause = e)
    }
}
