package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/**
 * Ignores the segment, so entering and leaving full-screen mode use the same spec.
 */
internal class WorkoutTrackerScreenContent1_2_1_collapsedSheetHeight_2 :
    (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Dp> {
    override fun invoke(
        p1: Transition.Segment<Boolean>,
        p2: Composer,
        p3: Int
    ): FiniteAnimationSpec<Dp> = sheetHeightAnimationSpec()

    companion object {
        // One shared instance, so no new spec provider is allocated on each recomposition.
        @JvmField
        val INSTANCE = WorkoutTrackerScreenContent1_2_1_collapsedSheetHeight_2()
    }
}
