package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.Composable

/**
 * Shows the hint alone, without the picker screen around it.
 */
@PreviewWalkFit
@Composable
private fun ObHeightDScreenPreview() {
    HeightHint()
}
