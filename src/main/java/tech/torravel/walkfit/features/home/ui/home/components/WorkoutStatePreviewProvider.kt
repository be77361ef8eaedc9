/*
 * Hands Compose previews a sequence of today-workout data states through PreviewParameterProvider.
 * Here that sequence is empty.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.emptySequence
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

class WorkoutStatePreviewProvider : PreviewParameterProvider<HomeScreenItem.TodayWorkout.Data.State> {
    override val values = emptySequence<HomeScreenItem.TodayWorkout.Data.State>()
}
