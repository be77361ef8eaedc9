/*
 * Holds reusable composable lambdas for the delete-data warning screen: a top app bar wired to a
 * back button and two warning texts. The text lambdas read LocalExtraTypography and cast it to
 * WalkExtraTypography. They must therefore run inside a theme that provides the app's own
 * typography, or they throw IllegalStateException.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.BaseTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val backButtonIcon: @Composable () -> Unit = {
    BackButton()
}

/**
 * Passes backButtonIcon as the bar's back button, so the bar and the icon share one definition.
 */
internal val topAppBar: @Composable () -> Unit = {
    BaseTopAppBar(backButton = backButtonIcon)
}

/**
 * The two padding calls give 12dp above and 16dp on each side; fillMaxWidth comes after them, so
 * the text fills the width left inside that padding.
 */
internal val bodyLargeText: @Composable () -> Unit = {
    // The provided extra typography must be the app's own implementation
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(id = R.string.app_delete_data_warning_message_first),
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = typography.bodyLarge,
    )
}

/**
 * Unlike bodyLargeText, this adds only 2dp of top padding and no side padding, so it sits flush
 * with its container's edges.
 */
internal val bodyMediumText: @Composable () -> Unit = {
    // The provided extra typography must be the app's own implementation
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(id = R.string.app_delete_data_warning_message_second),
        modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth(),
        style = typography.bodyMedium,
    )
}
