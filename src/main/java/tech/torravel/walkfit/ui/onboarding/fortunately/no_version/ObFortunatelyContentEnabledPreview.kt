/*
 * Design-time preview of ObFortunatelyContent with isKnownGender set to true, which selects the
 * male picture, and a navigateNext that does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.fortunately.no_version

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Modifier

@Preview
@Composable
private fun ObFortunatelyContentEnabledPreview() {
    ObFortunatelyContent(
        modifier = Modifier.fillMaxSize(),
        navigateNext = {},
        isKnownGender = true,
    )
}
