// Stand-in for the drake Net library: a POST whose result is converted into M by NetConfig.converter.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Post(
    path: String,
    noinline block: (BodyRequest.() -> Unit)? = null
): NetDeferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<M>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        request.converter.onConvert(typeTokenOf<M>(), response) as M
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
})
