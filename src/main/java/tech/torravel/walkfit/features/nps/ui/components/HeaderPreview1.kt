/*
 * Implements the composable function type so that invoking it renders Header with the first title
 * string and the description string.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R

// Preview
private class HeaderPreview1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Header(
            title = stringResource(R.string.nps_header_title_1),
            subtitle = stringResource(R.string.nps_header_description)
        )
    }
}
