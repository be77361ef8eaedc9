/*
 * Shows NoNetworkErrorSheetContent with retry and cancel callbacks that do nothing.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable

internal class NoNetworkErrorSheetLambda : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    NoNetworkErrorSheetContent(onRetryClick = {}, onCancelClick = {})
  }
}
