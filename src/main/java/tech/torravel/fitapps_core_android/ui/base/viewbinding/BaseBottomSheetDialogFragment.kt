package tech.torravel.fitapps_core_android.ui.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose view is the root of a view binding, kept from onCreateView to onDestroyView. */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireBinding()

    fun requireBinding(): VB = checkNotNull(_binding) { "The binding is used outside the view's lifetime" }

    // Sheets name their binding hook in several ways; each hands on to the next by default.

    open fun inflateBinding(container: ViewGroup?): ViewBinding = createBinding(container)

    open fun createBinding(container: ViewGroup?): ViewBinding = createViewBinding(container)

    open fun createViewBinding(container: ViewGroup?): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} does not create its view binding")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(container) as VB
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
