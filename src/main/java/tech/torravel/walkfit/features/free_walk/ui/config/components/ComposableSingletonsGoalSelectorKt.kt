package tech.torravel.walkfit.features.free_walk.ui.config.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.free_walk.R

// Content of the animated goal value: the value itself, or a placeholder when there is none
@JvmField
val lambda: @Composable AnimatedContentScope.(Number?) -> Unit = { value ->
    val textModifier: Modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
    val text: String = value?.toString()
        ?: stringResource(R.string.goal_value_placeholder)
    MaterialTheme.typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    AutoSizeTextString(
        text = text,
        modifier = textModifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = extraTypography.displaySmall,
    )
}
