package tech.torravel.walkfit.ui.onboarding.social_proof.h

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@ShortThemeRefRatesPreview
@Composable
private fun ObSocialProofHScreenContentPreview() {
    // The content throws without a WalkExtraTypography in LocalExtraTypography, so it is previewed
    // inside WalkFitApp.
    WalkFitApp {
        ObSocialProofHScreenContent(onClick = remember { {} })
    }
}
