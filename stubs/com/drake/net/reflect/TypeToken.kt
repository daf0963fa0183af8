// Stand-in for the drake Net library: the Java type of T, generics included.
package com.drake.net.reflect

import java.lang.reflect.Type
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

inline fun <reified T> typeTokenOf(): Type = typeOf<T>().javaType
