/*
 * Renders ChallengeSectionTitle with a value text and enabled set to false.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName", "ktlint")
internal object ChallengeSectionTitlePreview2 {
    @Composable
    operator fun invoke() {
        ChallengeSectionTitle(text = "Test title", valueText = "Action", enabled = false)
    }
}
