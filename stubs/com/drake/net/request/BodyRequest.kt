// Stand-in for the drake Net library: a request as it is being built.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.reflect.KType

enum class Method { GET, POST }

open class BaseRequest {
    val okHttpRequest: Request.Builder = Request.Builder()
    var method = Method.GET
    var okHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    private var url = ""
    private var group: Any? = null
    private val form = FormBody.Builder()

    /** A path is resolved against [NetConfig.host]; a whole URL is taken as it is. */
    fun setPath(path: String?) {
        url = if (path.orEmpty().contains("://")) path.orEmpty() else NetConfig.host + path.orEmpty()
    }

    fun setGroup(id: Any?) {
        group = id
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun param(name: String, value: Any?) {
        form.add(name, value.toString())
    }

    fun buildRequest(): Request {
        val body = if (method == Method.GET) null else form.build().takeIf { it.size > 0 } ?: ByteArray(0).toRequestBody()
        return okHttpRequest.url(url).method(method.name, body).build()
    }
}

class BodyRequest : BaseRequest()

/** The type the response is to be converted into, kept with the request. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)
