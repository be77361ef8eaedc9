/*
 * One-shot layout listener that resumes a waiting coroutine on the first layout change it sees.
 */
package tech.torravel.walkfit.core_android.extensions

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LayoutChangeListener(
    private val continuation: Continuation<Unit>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed before resuming, so a later layout pass cannot resume the same continuation a
        // second time, which would throw.
        view.removeOnLayoutChangeListener(this)
        continuation.resume(Unit)
    }
}
