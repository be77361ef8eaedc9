/*
 * Draws a SimpleAlert with fixed texts and one OK button, and leaves orientation at SimpleAlert's
 * default.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable

internal class SimpleAlertLambda3 : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    SimpleAlert(title = "Title", subTitle = "SubTitle", firstButtonText = "OK", onFirstButtonClick = {})
  }
}
