/*
 * Wraps MaterialTheme with extra theme slots. It sets the content color to colors.onBackground
 * around MaterialTheme. Inside it, it provides any non-null extra colors, typography and shapes,
 * then a high content alpha, then the caller's providers, in that order.
 */
package tech.torravel.fitapps_compose_material2.theme.extra

import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

@Composable
fun ExtendedMaterialTheme(
    colors: Colors,
    typography: Typography,
    shapes: Shapes,
    extraColors: ExtraColors?,
    extraTypography: ExtraTypography?,
    extraShapes: ExtraShapes?,
    vararg providers: ProvidedValue<*>,
    content: @Composable () -> Unit,
) {

    CompositionLocalProvider(
        LocalContentColor provides colors.onBackground,
    ) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            shapes = shapes,
        ) {
            // listOfNotNull drops null extras, so those locals keep their outer value. For
            // example, two non-null extras plus one provider give four entries, counting the
            // content alpha.
            CompositionLocalProvider(
                *(listOfNotNull(
                    extraColors?.let { LocalExtraColors provides it },
                    extraTypography?.let { LocalExtraTypography provides it },
                    extraShapes?.let { LocalExtraShapes provides it },
                ) + LocalContentAlpha.provides(ContentAlpha.high) + providers).toTypedArray(),
                content = content,
            )
        }
    }
}
