package tech.torravel.fitapps_compose_core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import tech.torravel.fitapps_compose_core.navigation.ProvideNavController

/**
 * A Fragment whose view is a ComposeView showing [Content] (by default [ScreenContent]), with the
 * fragment's NavController in LocalNavController.
 */
abstract class ComposeFragment : Fragment() {

    @Composable
    open fun ScreenContent() {
    }

    @Composable
    open fun Content() {
        ScreenContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ProvideNavController(this@ComposeFragment) { this@ComposeFragment.Content() } }
        }

    /** The fragment's argument stored under [ARGS_KEY], read on first use. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    protected fun <T> args(): Lazy<T> = lazy { requireArguments().get(ARGS_KEY) as T }

    companion object {
        const val ARGS_KEY = "params"
    }
}
