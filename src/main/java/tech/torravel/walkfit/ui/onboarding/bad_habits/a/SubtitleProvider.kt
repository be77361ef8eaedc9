/*
 * Preview parameter provider for the BadHabits A_2 subtitle whose sequence is always empty, so a
 * preview bound to it receives no values to render.
 */
package tech.torravel.walkfit.ui.onboarding.bad_habits.a

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import tech.torravel.walkfit.models.testania.ScreenConfig

private class SubtitleProvider
    : PreviewParameterProvider<ScreenConfig.BadHabitsConfig.A_2.Subtitle> {
    override val values: Sequence<ScreenConfig.BadHabitsConfig.A_2.Subtitle>
        get() = emptySequence()
}
