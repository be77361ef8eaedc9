/*
 * Composable lambda that renders guideBookName for a fixed sample title. The title text is sized
 * through a multi-text auto-size state seeded with the Walk title style.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_foundation.auto_size.rememberMultiTextAutoSizeState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * If the extra typography in scope is not a WalkExtraTypography, the safe cast yields null and
 * error throws IllegalStateException, so composition stops.
 */
internal val guideBookNamePreview: @Composable () -> Unit = {
    // The Material theme is read before the extended typography is resolved
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val multiTextAutoSizeState = rememberMultiTextAutoSizeState(typography.titleStyle)

    guideBookName(
        book = "Super interesting book",
        multiTextAutoSizeState = multiTextAutoSizeState,
    )
}
