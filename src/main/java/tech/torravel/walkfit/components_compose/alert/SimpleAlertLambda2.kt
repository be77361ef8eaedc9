/*
 * Draws a horizontal SimpleAlert with fixed texts, an OK button that does nothing, and a Cancel
 * label passed without its own click handler.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable

internal class SimpleAlertLambda2 : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    SimpleAlert(title = "Title", subTitle = "SubTitle", firstButtonText = "OK", onFirstButtonClick = {}, orientations = ButtonsOrientations.Horizontal, secondButtonText = "Cancel")
  }
}
