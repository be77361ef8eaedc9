/*
 * Design-time preview that renders only HeightHint, called with no arguments.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ObHeightDScreenPreview() {
    HeightHint()
}
