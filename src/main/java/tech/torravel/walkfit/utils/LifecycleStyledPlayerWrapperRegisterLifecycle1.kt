/*
 * Lifecycle observer whose W override does nothing and whose h0 override only calls the inherited
 * implementation.
 */
package tech.torravel.walkfit.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStyledPlayerWrapperRegisterLifecycle1 : DefaultLifecycleObserver {
    override fun W(owner: LifecycleOwner) {
    }

    override fun h0(owner: LifecycleOwner) {
        super.h0(owner)
    }
}
