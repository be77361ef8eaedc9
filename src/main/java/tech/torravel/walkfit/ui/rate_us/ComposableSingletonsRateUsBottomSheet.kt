/*
 * Holds reusable composable lambdas for the rate-us bottom sheet: a fixed-size, untinted icon
 * drawn from a drawable resource the caller passes in, and a centered title. The title must be
 * composed inside a theme that provides WalkExtraTypography.
 */
package tech.torravel.walkfit.ui.rate_us

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Color.Unspecified keeps the drawable's own colors rather than applying a content tint, and the
 * null content description marks the icon as decorative for accessibility.
 */
internal val rateUsIcon: @Composable (Int) -> Unit = { iconRes ->
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        tint = Color.Unspecified
    )
}

/**
 * Throws IllegalStateException during composition when LocalExtraTypography is null or another
 * typography type, since the safe cast yields null in both cases.
 */
internal val rateUsTitle: @Composable () -> Unit = {
    // The extra typography has to be provided by the surrounding theme
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(tech.torravel.walkfit.R.string.rate_us_title),
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth(1.0f),
        textAlign = TextAlign.Center,
        style = typography.bodyLarge
    )
}
