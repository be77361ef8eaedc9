/*
 * The two background variants AppTheme switches between: white and grey.
 */
package tech.torravel.walkfit.components_compose.theme

enum class ThemeType {
    White,
    Grey
}
