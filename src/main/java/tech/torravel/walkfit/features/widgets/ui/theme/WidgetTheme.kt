/*
 * Groups widget colors, typography and color providers; none of the nested objects declares
 * members.
 */
package tech.torravel.walkfit.features.widgets.ui.theme

object WidgetTheme {

    object Colors

    object Typography

    object ColorProviders
}
