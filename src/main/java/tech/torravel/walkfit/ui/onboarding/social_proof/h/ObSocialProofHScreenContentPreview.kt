package tech.torravel.walkfit.ui.onboarding.social_proof.h

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.WalkFitPreviewTheme

@Preview
@Composable
private fun ObSocialProofHScreenContentPreview() {
    // The content throws without a WalkExtraTypography in LocalExtraTypography, so it is previewed
    // inside WalkFitPreviewTheme.
    WalkFitPreviewTheme {
        ObSocialProofHScreenContent(onClick = remember { {} })
    }
}
