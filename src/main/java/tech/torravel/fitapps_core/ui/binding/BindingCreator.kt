package tech.torravel.fitapps_core.ui.binding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Makes the view binding of a screen, inflated for [container] when there is one. */
interface BindingCreator<B : ViewBinding> {
    fun createBinding(container: ViewGroup?): B
}
