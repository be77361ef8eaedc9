/*
 * Draws a SimpleAlert with fixed texts, OK and Cancel labels, and default orientation, and passes
 * no Cancel click handler.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable

internal class SimpleAlertLambda4 : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    SimpleAlert(title = "Title", subTitle = "SubTitle", firstButtonText = "OK", onFirstButtonClick = {}, secondButtonText = "Cancel")
  }
}
