// Stand-in for the drake Net library, which no registry here serves: only the members this app
// calls, written from those calls. Requests are real HTTP through OkHttp.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    /** Address that request paths are resolved against, e.g. http://127.0.0.1:8080 */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter { _, response -> response.body?.string() }
    var requestInterceptor: RequestInterceptor? = null
}
