/*
 * Lets a subclass build a Material bottom sheet dialog in Compose by overriding ScreenContent, or
 * Content to wrap it, instead of inflating a layout. onCreateView builds a new ComposeView each
 * time the fragment's view is created. rememberNavControllerState looks up this fragment's
 * NavController once and keeps it across recompositions.
 */
package tech.torravel.fitapps_compose_material2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.torravel.fitapps_compose_core.navigation.ProvideNavController

/**
 * A material bottom sheet dialog whose view is a ComposeView showing [Content] (by default
 * [ScreenContent]), with the fragment's NavController in LocalNavController.
 */
abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** This dialog's NavController, held in a remembered state. */
    @Composable
    fun rememberNavControllerState(): MutableState<NavController> = remember { mutableStateOf(findNavController()) }

    /**
     * Empty by default, so a subclass that overrides neither this nor Content gets an empty sheet.
     */
    @Composable
    open fun ScreenContent() {
    }

    /**
     * Override to wrap ScreenContent, for example in a theme; the default only calls it.
     */
    @Composable
    open fun Content() {
        ScreenContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Inside apply the implicit receiver is the ComposeView, which has its own Content, so
            // the qualified this is needed to call the fragment's overridable Content.
            setContent { ProvideNavController(this@ComposeBottomSheetDialogFragment) { this@ComposeBottomSheetDialogFragment.Content() } }
        }
}
