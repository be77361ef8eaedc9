/*
 * Holds a constraint layout Measurer and, when invoked on a semantics receiver, passes that
 * receiver and the stored measurer to ToolingUtilsKt.a, doing nothing else.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt
import kotlin.jvm.internal.Lambda

class WorkoutVideoPlayerConstraintLayout4(
    @JvmField val measurer: Measurer
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(receiver, measurer)
    }
}
