/*
 * Draws a one-line caption with the user data alert text when isVisible is true, and an empty
 * string otherwise. Either way the Text keeps its padding and theme styling. Because it is an
 * extension on AnimatedContentScope, it can only be called from inside AnimatedContent content.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun AnimatedContentScope.DeleteUserDataBottomSheetContent(isVisible: Boolean) {
    // When isVisible is false, an empty Text is still composed, so the caption keeps its padded
    // slot instead of disappearing from the layout.
    val text = if (isVisible) stringResource(R.string.delete_user_data_alert) else ""
    // The theme must provide the app's own extra typography and colors
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // maxLines of 1 with ellipsis cuts a long localized alert to a single line.
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp).padding(horizontal = 16.dp),
        color = colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.captionLarge,
    )
}
