// Stand-in for the drake Net library: turns a response into the type asked for.
package com.drake.net.convert

import okhttp3.Response
import java.lang.reflect.Type

fun interface NetConverter {
    fun onConvert(succeed: Type, response: Response): Any?
}
