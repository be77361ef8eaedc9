/*
 * Draws a SimpleImageAlert with fixed test texts, the ic_delete drawable as its image, and two
 * buttons whose handlers do nothing.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.torravel.walkfit.components_compose.R

internal class SimpleImageAlertLambda : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    // painterResource is itself composable, so the painter has to be created here inside invoke
    // and not in a constructor.
    SimpleImageAlert(title = "Test title", subtitle = "Test subtitle", imagePainter = painterResource(R.drawable.ic_delete), primaryButtonText = "Primary button", onPrimaryButtonClick = {}, secondaryButtonText = "Secondary button", onSecondaryButtonClick = {})
  }
}
