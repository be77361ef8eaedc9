/*
 * Previews the policy consent content with the checkbox unchecked, filling the preview area. Every
 * handler is a no-op, so clicks in the preview do nothing.
 */
package tech.torravel.walkfit.ui.onboarding.policy_consent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PolicyConsentScreenPreviewFalse() {
    PolicyConsentScreenContent(
        onNextClick = { },
        onLinkClick = { },
        onCheckBoxClick = { },
        checked = false,
        modifier = Modifier.fillMaxSize()
    )
}
