/*
 * On dispose, detaches the given NavBarColorObserver from its lifecycle, so later resumes and
 * pauses stop changing the color.
 */
package tech.torravel.walkfit.core_compose.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

class NavBarObserverDisposable(
    private val lifecycle: Lifecycle,
    val observer: NavBarColorObserver
) : DisposableEffectResult {

    override fun dispose() = lifecycle.removeObserver(observer)
}
