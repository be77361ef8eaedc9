/*
 * Renders ChallengeSectionTitle with a value text and enabled set to true, the counterpart of
 * Preview2.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName", "ktlint")
internal object ChallengeSectionTitlePreview3 {
    @Composable
    operator fun invoke() {
        ChallengeSectionTitle(text = "Test title", valueText = "Action", enabled = true)
    }
}
