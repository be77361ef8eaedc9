package tech.torravel.walkfit.core_compose.utils

import android.app.Activity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import tech.torravel.fitapps_compose_core.extensions.navigationBarHeight

/**
 * updates screen bottom navigation bar color
 * */
@Suppress("DEPRECATION")
@Composable
fun UpdateScreenNavBarColor(color: Color) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current

    // The bar color before the first observer, which onPause restores whatever color came later.
    val restoredColor = remember { arrayOfNulls<Int>(1) }

    // Keyed on color, so a new observer is created when the color changes.
    DisposableEffect(color) {
        // Throws IllegalArgumentException when the context is not an Activity.
        val window = requireNotNull(context as? Activity).window
        // Captures the current bar color before any change so onPause can restore it.
        val observer = NavBarColorObserver(window, color, restoredColor[0] ?: window.navigationBarColor.also { restoredColor[0] = it })

        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        NavBarObserverDisposable(lifecycle, observer)
    }
}

/**
 * Remembers the navigation bar height and restores it when the screen is recreated.
 * */
@Composable
fun WindowInsets.Companion.rememberNavigationBarHeight(): Dp {
    val currentHeight by rememberUpdatedState(WindowInsets.navigationBarHeight())
    // Keyed on currentHeight, so a new height replaces the saved one. A Dp is saved as its float,
    // e.g. 48.dp as 48f.
    return rememberSaveable(
        currentHeight,
        saver = Saver<Dp, Float>(
            save = { it.value },
            restore = { Dp(it) }
        )
    ) {
        currentHeight
    }
}
