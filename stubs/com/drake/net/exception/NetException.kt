// Stand-in for the drake Net library: request failures.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException(val response: Response?, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response, message, cause)
