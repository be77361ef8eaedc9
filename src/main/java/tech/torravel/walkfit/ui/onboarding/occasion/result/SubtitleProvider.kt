/*
 * Preview parameter provider for occasion subtitles. Its sequence is empty, so it supplies no
 * subtitle values.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import tech.torravel.walkfit.models.testania.ScreenConfig

private class SubtitleProvider: PreviewParameterProvider<ScreenConfig.Occasion.NoVersion.Subtitle> {
    override val values: Sequence<ScreenConfig.Occasion.NoVersion.Subtitle>
        get() = emptySequence()
}
