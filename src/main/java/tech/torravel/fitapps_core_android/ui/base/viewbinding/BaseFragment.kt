package tech.torravel.fitapps_core_android.ui.base.viewbinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the root of a view binding. The binding lives from onCreateView to
 * onDestroyView; the system bar insets reach the insets hook, and the back button reaches
 * [onBackPressed] first.
 *
 * Screens name their hooks in several ways, so each way is an open function that by default
 * hands on to the next; a screen overrides the one it uses.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireBinding()

    val viewBinding: VB
        get() = requireBinding()

    fun requireBinding(): VB = checkNotNull(_binding) { "The binding is used outside the view's lifetime" }

    // Binding hooks: the screen inflates its binding, unattached, into the given container.

    open fun inflateBinding(container: ViewGroup?): ViewBinding = createBinding(container)

    open fun createBinding(container: ViewGroup?): ViewBinding = createViewBinding(container)

    open fun createViewBinding(container: ViewGroup?): ViewBinding = onCreateViewBinding(container)

    open fun onCreateViewBinding(container: ViewGroup?): ViewBinding = inflate(container)

    open fun inflate(container: ViewGroup?): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} does not create its view binding")

    // Insets hooks: the system bar insets in pixels, to pad the screen's views with.

    open fun applyWindowInsets(start: Int, top: Int, end: Int, bottom: Int) = applyInsets(start, top, end, bottom)

    open fun applyInsets(left: Int, top: Int, right: Int, bottom: Int) = onInsetsChanged(left, top, right, bottom)

    open fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) = onApplyWindowInsets(left, top, right, bottom)

    open fun onApplyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) = applyToolbarInsets(left, top, right, bottom)

    open fun applyToolbarInsets(left: Int, top: Int, right: Int, bottom: Int) = applyPadding(left, top, right, bottom)

    open fun applyPadding(left: Int, top: Int, right: Int, bottom: Int) = Unit

    /** Called after each layout of the fragment's view, with its new bounds. */
    open fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) = Unit

    /** Called when a layout changes the size of the fragment's view. */
    open fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) = Unit

    /** Handles the back button; false lets the activity go back as usual. */
    open fun onBackPressed(): Boolean = false

    /** An intent delivered to the hosting activity for this screen. */
    open fun handleIntent(intent: Intent) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(container) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            applyWindowInsets(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        view.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(left, top, right, bottom)
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                onSizeChanged(right - left, bottom - top, oldRight - oldLeft, oldBottom - oldTop)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) return
                // Not handled here: let the next callback (or the activity) go back.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
