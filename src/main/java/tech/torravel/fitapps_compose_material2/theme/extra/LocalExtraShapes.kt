/*
 * Composition local for ExtraShapes; reads give null unless some ancestor provides one.
 */
package tech.torravel.fitapps_compose_material2.theme.extra

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalExtraShapes: ProvidableCompositionLocal<ExtraShapes?> =
    compositionLocalOf { null }
