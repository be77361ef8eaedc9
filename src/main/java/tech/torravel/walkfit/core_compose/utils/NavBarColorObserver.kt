/*
 * Applies color to the window's navigation bar while the owner is resumed, and sets navBarColor
 * back on each pause.
 */
package tech.torravel.walkfit.core_compose.utils

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NavBarColorObserver(
    private val window: Window,
    val color: Color,
    val navBarColor: Int
) : DefaultLifecycleObserver {

    /**
     * Runs on every resume, so the color is applied again after returning to the screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        window.navigationBarColor = color.toArgb()
    }

    override fun onPause(owner: LifecycleOwner) {
        window.navigationBarColor = navBarColor
    }
}
