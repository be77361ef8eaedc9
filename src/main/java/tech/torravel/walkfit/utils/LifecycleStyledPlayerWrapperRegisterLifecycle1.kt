/*
 * Lifecycle observer whose onStart override does nothing and whose onStop override only calls the
 * inherited implementation.
 */
package tech.torravel.walkfit.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStyledPlayerWrapperRegisterLifecycle1 : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
