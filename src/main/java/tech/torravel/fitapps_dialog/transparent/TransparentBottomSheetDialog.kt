/*
 * A base bottom sheet that gets its view from onCreateViewBinding and clears the sheet container's
 * background.
 */
package tech.torravel.fitapps_dialog.transparent

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose own background is cleared, so the layout's background shows; the binding
 * lives from onCreateView to onDestroyView.
 */
abstract class TransparentBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView; only this class sets it.
     */
    var binding: VB? = null
        private set

    abstract fun onCreateViewBinding(viewGroup: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateViewBinding(container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent is the container the sheet places the layout in. Its background would
        // otherwise show behind the layout's own background.
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so onDestroyView overrides that call super first can still use the
        // binding.
        binding = null
    }
}
