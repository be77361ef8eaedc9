package tech.torravel.walkfit.components_compose.theme

/**
 * Alpha levels for foreground content. HIGH is fully opaque and MEDIUM keeps 80% opacity.
 */
object AppContentAlpha {

    const val HIGH_CONTENT_ALPHA = 1.0f
    const val MEDIUM_CONTENT_ALPHA = 0.8f

}
