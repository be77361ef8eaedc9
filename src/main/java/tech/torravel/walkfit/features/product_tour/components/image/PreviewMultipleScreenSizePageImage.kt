/*
 * Defines one annotation that renders a composable in four system-UI previews at 320, 411, 840 and
 * 1200dp wide, instead of repeating the four @Preview entries.
 */
package tech.torravel.walkfit.features.product_tour.components.image

import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.RUNTIME)
@Preview(
    name = "Narrow screen",
    showSystemUi = true,

    widthDp = 320,
)
@Preview(
    name = "Regular screen",
    showSystemUi = true,
    widthDp = 411,
)
@Preview(
    name = "Large screen",
    showSystemUi = true,
    widthDp = 840,
)
@Preview(
    name = "Large screen",
    showSystemUi = true,
    widthDp = 1200,
)
annotation class PreviewMultipleScreenSizePageImage
