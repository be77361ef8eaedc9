/*
 * Draws a SimpleAlert with fixed texts, one OK button that does nothing, and horizontal
 * orientation.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable

internal class SimpleAlertLambda1 : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    SimpleAlert(title = "Title", subTitle = "SubTitle", firstButtonText = "OK", onFirstButtonClick = {}, orientations = ButtonsOrientations.Horizontal)
  }
}
