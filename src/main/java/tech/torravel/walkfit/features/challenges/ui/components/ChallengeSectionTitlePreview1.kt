/*
 * Renders ChallengeSectionTitle with only its text, leaving every other parameter at its default.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName", "ktlint")
internal object ChallengeSectionTitlePreview1 {
    @Composable
    operator fun invoke() {
        ChallengeSectionTitle(text = "Test title")
    }
}
