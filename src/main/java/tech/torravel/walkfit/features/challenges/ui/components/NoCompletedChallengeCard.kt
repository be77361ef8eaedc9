/*
 * Shows an empty-state card with a small tinted icon above centered text, used when there is no
 * completed challenge to show. The caller's modifier gets a shadow that follows the theme's small
 * shape, and a Surface holds a padded column that fills the available space. The tint and text
 * style come from the Walk-specific extra theme values, read by direct casts.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import tech.torravel.walkfit.R.string as Strings
import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * Has no state and no callbacks; sizing and placement come only from the modifier passed in.
 */
@Composable
fun NoCompletedChallengeCard(
    modifier: Modifier,
) {
    // The shadow uses the same small shape as the Surface's theme, so its outline follows the
    // card's rounded corners.
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.small),
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 28.dp)
                    .fillMaxSize()
            ) {
                // The icon is decorative (contentDescription is null), so accessibility services
                // read only the message text below.
                Icon(
                    painter = painterResource(R.drawable.ic_challenges_4),
                    contentDescription = null,
                    tint = (LocalExtraColors.current as WalkExtraColors).primaryTint,
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    text = stringResource(Strings.challenges_no_completed),
                    style = (LocalExtraTypography.current as WalkExtraTypography).bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                )
            }
        }
    )
}
