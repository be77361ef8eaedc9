/*
 * Composition local for ExtraColors; reads give null unless some ancestor provides one.
 */
package tech.torravel.fitapps_compose_material2.theme.extra

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalExtraColors: ProvidableCompositionLocal<ExtraColors?> =
    compositionLocalOf { null }
