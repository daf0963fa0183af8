package com.example.obs.player.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** What the generated bindings of layouts without variables share: they have nothing to bind. */
abstract class PlainDataBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}
