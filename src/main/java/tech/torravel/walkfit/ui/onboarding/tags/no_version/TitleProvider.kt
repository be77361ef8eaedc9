/*
 * Feeds every Title entry of the tags screen config to a parameterised Compose preview, one
 * rendering per entry in declaration order.
 */
package tech.torravel.walkfit.ui.onboarding.tags.no_version

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.models.testania.ScreenConfig

private class TitleProvider : PreviewParameterProvider<ScreenConfig.Tags.NoVersion.Title> {
    override val values: Sequence<ScreenConfig.Tags.NoVersion.Title>
        get() = ScreenConfig.Tags.NoVersion.Title.entries.asSequence()
}
