/*
 * Holds a composable lambda that renders the award info title centered across the full width, with
 * 16 dp padding on top and both sides. It takes its style from the bodyLarge of the extra
 * typography in LocalExtraTypography.
 */
package tech.torravel.walkfit.features.achievements.ui.info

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
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The as? cast yields null when LocalExtraTypography holds anything other than
 * WalkExtraTypography, and that null throws an IllegalStateException during composition, so this
 * lambda only works under a theme that provides WalkExtraTypography.
 */
internal val TitleTextLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.screen_award_info_title),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.bodyLarge,
    )
}
