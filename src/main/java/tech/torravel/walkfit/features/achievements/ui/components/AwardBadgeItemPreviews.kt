/*
 * Supplies two composable lambdas for an award badge: a line of title text and a small tinted
 * icon. Each reads a Walk-specific extra from a composition local, typography for the title and
 * colors for the icon, and casts it with as?. Calling either one outside a theme that provides
 * WalkExtraTypography or WalkExtraColors throws IllegalStateException instead of drawing. The
 * lambdas take no parameters, so the badge text and image are fixed resources.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object AwardBadgeItemPreviews {
    /**
     * Text is drawn in the theme's surface color with the awardBadgeTitle style, with 12dp of
     * padding at each side and 2dp above and below.
     */
    internal val badgeTitleLambda: @Composable () -> Unit = {
        // Reads the theme typography; the value itself is not used
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
            text = stringResource(R.string.achievement_streaks_center_title),
            color = MaterialTheme.colors.surface,
            style = extraTypography.awardBadgeTitle
        )
    }
    /**
     * The 16dp icon plus 8dp of padding on every side fills a 32dp square. The null
     * contentDescription means accessibility services do not announce it.
     */
    internal val badgeIconLambda: @Composable () -> Unit = {
        val icon = painterResource(R.drawable.ic_start_streak_badge_title)
        // Reads the theme colors; the value itself is not used
        MaterialTheme.colors
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(all = 8.dp)
                .size(size = 16.dp),
            tint = extraColors.awardBadgeIcon
        )
    }
}
