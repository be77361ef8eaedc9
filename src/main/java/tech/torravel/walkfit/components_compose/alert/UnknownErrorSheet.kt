package tech.torravel.walkfit.components_compose.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.WalkButtonColors

/**
 * The sheet shown when a request failed for an unknown reason: cancel is the primary action and
 * retry the secondary one, laid out like NoNetworkErrorSheetContent.
 */
@Composable
fun UnknownErrorSheet(
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SimpleAlert(
        stringResource(R.string.common_something_went_wrong),
        stringResource(R.string.unknown_error),
        stringResource(R.string.component_no_network_cancel),
        onCancelClick,
        modifier,
        ButtonsOrientations.Horizontal,
        secondButtonText = stringResource(R.string.component_no_network_retry),
        secondButtonColors = WalkButtonColors.primaryButtonColors(),
        onSecondButtonClick = onRetryClick,
    )
}
