package tech.torravel.fitapps_compose_core.state

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Passes a result from one screen to another through the activity's fragment manager, so the
 * screen that sets it and the one that listens need not share a parent. One request key serves all
 * results; a new listener replaces the previous one.
 */
class FragmentResultManager(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
) {
    fun setResult(vararg values: Pair<String, Any?>) {
        fragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(*values))
    }

    /** The listener gets a result while the owner is at least started, or as soon as it starts. */
    fun setListener(listener: (Bundle) -> Unit) {
        fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, result -> listener(result) }
    }

    private companion object {
        const val REQUEST_KEY = "fragment_result"
    }
}

/** The manager of the fragment whose view holds this composition. */
@Composable
fun fragmentResultManager(): FragmentResultManager = rememberFragmentResultManager()

@Composable
fun rememberFragmentResultManager(): FragmentResultManager {
    val view = LocalView.current
    return remember(view) {
        val fragment = FragmentManager.findFragment<Fragment>(view)
        FragmentResultManager(fragment.requireActivity().supportFragmentManager, fragment)
    }
}
