package tech.torravel.walkfit.core_compose

import androidx.compose.runtime.DisposableEffectResult

class LifecycleEventStateDisposable : DisposableEffectResult {
    // Disposing this result always fails.
    override fun dispose(): Unit = throw NullPointerException()
}
