/*
 * Holds the screen content as a composable value whose button does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.g

import androidx.compose.runtime.Composable

val ObSocialProofGScreenLambda: @Composable () -> Unit = {
    ObSocialProofGScreenContent(onClick = {})
}
