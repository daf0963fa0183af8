/*
 * Binding for the tip dialog layout: a title, a message, a close image and two buttons, each
 * looked up by id once when the binding is built.
 */
package com.example.obs.player.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R

class DialogTipBinding(component: DataBindingComponent?, root: View) : PlainDataBinding(component, root) {
    val title: TextView = root.findViewById(R.id.title)
    val message: TextView = root.findViewById(R.id.message)
    val imgClose: ImageView = root.findViewById(R.id.imgClose)
    val negative: Button = root.findViewById(R.id.negative)
    val positive: Button = root.findViewById(R.id.positive)

    companion object {
        // With no parent given, the root's layout params are not applied until it is attached.
        fun inflate(inflater: LayoutInflater): DialogTipBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false)
    }
}
