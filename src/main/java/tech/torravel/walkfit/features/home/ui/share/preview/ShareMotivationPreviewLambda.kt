/*
 * Preview content for sharing a motivation quote: one full-width subtitle line, styled with the
 * app's extra typography, which the surrounding theme must provide.
 */
package tech.torravel.walkfit.features.home.ui.share.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val ShareMotivationPreviewLambda: @Composable () -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.motivation_quote_preview_sub_title),
        style = walkExtraTypography().subtitle
    )
}

// Resolves the app's extra typography provided through the theme, failing if none is provided.
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast also gives null when the provided extra typography is of another type, so that
    // case throws the same exception as a missing one.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}
