package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_material2.ui.ProgressButton

/**
 * Full-width [ProgressButton] drawn with the theme's background color and shape.
 */
@Composable
fun InnerProgressButton(
    enabled: Boolean,
    button: @Composable () -> Unit,
    modifier: Modifier,
) = ProgressButton(
    enabled,
    modifier.fillMaxWidth(1f).background(MaterialTheme.colors.primary, MaterialTheme.shapes.large),
    { LinearProgressIndicator() },
    button,
)
