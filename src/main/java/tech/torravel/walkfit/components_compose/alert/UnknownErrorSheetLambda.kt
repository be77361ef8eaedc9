/*
 * Shows UnknownErrorSheet with retry and cancel callbacks that do nothing.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable

internal class UnknownErrorSheetLambda : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    UnknownErrorSheet(onRetryClick = {}, onCancelClick = {})
  }
}
