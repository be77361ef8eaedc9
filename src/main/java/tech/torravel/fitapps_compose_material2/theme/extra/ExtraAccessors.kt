/*
 * Three extension readers fetch theme extras from composition locals and cast them to the caller's
 * reified type. The receiver (Colors, Typography or Shapes) is never read and only scopes the
 * call.
 */
package tech.torravel.fitapps_compose_material2.theme.extra

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The extras ExtendedMaterialTheme provides, as the theme's own type [T]; fails when the theme
 * provides none or another type.
 */
@Composable
@ReadOnlyComposable
inline fun <reified T> Colors.extraColors(): T = LocalExtraColors.current as? T
    ?: error("No instance of ${T::class.java.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/**
 * Works like extraColors but reads LocalExtraTypography. A value of the wrong type fails with the
 * same error as a missing one.
 */
@Composable
@ReadOnlyComposable
inline fun <reified T> Typography.extraTypography(): T = LocalExtraTypography.current as? T
    ?: error("No instance of ${T::class.java.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/**
 * Reads LocalExtraShapes the same way, with the same error on a missing or mistyped value.
 */
@Composable
@ReadOnlyComposable
inline fun <reified T> Shapes.extraShapes(): T = LocalExtraShapes.current as? T
    ?: error("No instance of ${T::class.java.simpleName} provided. Check your ExtendedMaterialTheme declaration")
