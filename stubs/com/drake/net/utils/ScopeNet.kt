// Stand-in for the drake Net library: a coroutine on the main thread that ends with the lifecycle;
// its failures are logged, not thrown.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(CoroutineExceptionHandler { _, e -> Log.e("Net", "request failed", e) }) { block() }
