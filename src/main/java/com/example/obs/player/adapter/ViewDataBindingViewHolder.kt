/*
 * Row holder that keeps the data binding of its root view.
 */
package com.example.obs.player.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class ViewDataBindingViewHolder<B : ViewDataBinding>(root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Fails at construction if root carries no binding.
     */
    val binding: B = DataBindingUtil.bind(root)!!
}
