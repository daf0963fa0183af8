// Stand-in for the drake Tooltip library, which no registry here serves: a short system toast.
package com.drake.tooltip

import android.content.Context
import android.widget.Toast

object ToastConfig {
    lateinit var context: Context
}

fun toast(text: CharSequence?) {
    Toast.makeText(ToastConfig.context, text, Toast.LENGTH_SHORT).show()
}
