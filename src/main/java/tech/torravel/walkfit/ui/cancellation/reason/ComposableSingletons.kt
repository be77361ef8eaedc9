/*
 * Composable lambdas stored as top-level values for the cancellation reason screen, which has a
 * top bar with only a close action and a centred title that fills the width.
 */
package tech.torravel.walkfit.ui.cancellation.reason

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.CloseTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Shows the shared close app bar with its default arguments.
 */
internal val cancellationReasonTopBar: @Composable () -> Unit = {
    CloseTopAppBar()
}

/**
 * Loads the title by resource id and styles it with the app's extra title typography. If the
 * theme's extra typography is missing or of another type, composing this throws
 * IllegalStateException. Padding is 16dp on the sides and bottom and 8dp on top.
 */
internal val cancellationReasonTitle: @Composable () -> Unit = {
    val text = stringResource(2132017448)
    MaterialTheme.typography
    // The extra typography must be provided by the app theme
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = typography.title,
    )
}
