/*
 * Defines a composable lambda that draws the challenge-accepted screen. It shows a square
 * illustration above a centered caption, and both sit at the bottom of a full-screen column that
 * is kept clear of the status and navigation bars. The caption style comes from the extra
 * typography supplied through a composition local, and that typography must be a
 * WalkExtraTypography.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val contentLambda: @Composable () -> Unit =
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // The icon spans about 38.6% of the column width, and aspectRatio(1f) makes its height
            // equal to that width; Color.Unspecified keeps the drawable's own colors instead of
            // tinting it.
            Icon(
                modifier = Modifier
                    .fillMaxWidth(0.3861111f)
                    .aspectRatio(1f),
                painter = painterResource(id = R.drawable.img_challenge_accepted),
                contentDescription = null,
                tint = Color.Unspecified
            )
            val text = stringResource(id = R.string.challenge_accepted)
            // The base theme typography is read before the extra typography lookup
            MaterialTheme.typography
            // Throws an IllegalStateException when the provided extra typography is missing or of
            // another type, so this screen only renders under a theme that supplies
            // WalkExtraTypography.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The caption sits 34dp below the icon with 16dp side margins, is capped at two lines,
            // and adds paragraph line breaking to the displayLarge style.
            AutoSizeTextString(
                modifier = Modifier
                    .padding(top = 34.dp)
                    .padding(horizontal = 16.dp),
                text = text,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = typography.displayLarge.copy(
                    lineBreak = LineBreak.Paragraph
                )
            )
        }
    }
