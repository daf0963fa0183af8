/*
 * Binding for a product list row that holds a layout and a nested list.
 */
package com.example.obs.player.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R

/**
 * Built from a row view that is already inflated; there is no inflate helper here.
 */
class ProductBdh3ListItemBinding(component: DataBindingComponent?, root: View) : PlainDataBinding(component, root) {
    val main: LinearLayout = root.findViewById(R.id.main)
    val recycler: RecyclerView = root.findViewById(R.id.recycler)
}
