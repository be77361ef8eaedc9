/*
 * Builds the no-network error sheet from SimpleAlert and fills its title, description and both
 * button labels from string resources.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.WalkButtonColors

/**
 * Arguments up to the orientation go by position, so their order must follow SimpleAlert's
 * parameters: title, subtitle, first button text, its click handler, modifier and orientation. The
 * retry button is given primaryButtonColors explicitly.
 */
@Composable
fun NoNetworkErrorSheetContent(
  onRetryClick: () -> Unit,
  onCancelClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Cancel is the primary action, retry the secondary one
  SimpleAlert(
    stringResource(R.string.component_no_network_error_title),
    stringResource(R.string.component_no_network_error_description),
    stringResource(R.string.component_no_network_cancel),
    onCancelClick,
    modifier,
    ButtonsOrientations.Horizontal,
    secondButtonText = stringResource(R.string.component_no_network_retry),
    secondButtonColors = WalkButtonColors.primaryButtonColors(),
    onSecondButtonClick = onRetryClick
  )
}
