package tech.torravel.walkfit.features.workout.ui.components

import com.airbnb.lottie.compose.LottieAnimatable

/**
 * Either requests a map snapshot or returns the animation progress;
 * [caseIndex] selects which.
 */
class MapSnapshotAction(
    val caseIndex: Int,
    val captured: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            // Case 0 requests the capture and returns Unit. Any other index returns the current
            // animation progress.
            0 -> {
                (captured as CompleteMapStateImpl).captureMapSnapshot()
                return Unit
            }

            else -> return (captured as LottieAnimatable).value
        }
    }
}
