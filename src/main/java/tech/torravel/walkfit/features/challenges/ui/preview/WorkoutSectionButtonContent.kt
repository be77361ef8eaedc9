/*
 * Builds a composable slot that takes a Boolean and shows a full-width challenge button only when
 * the flag is true, emitting nothing otherwise. The onClick handler is captured when the factory
 * is called. The button's text and style are resolved later, inside composition, from string
 * resources and the extended theme's typography and colors.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal fun WorkoutSectionButtonContent(
    onClick: () -> Unit,
): @Composable (Boolean) -> Unit = { isWorkoutGoal: Boolean ->
    if (isWorkoutGoal) {
        InnerWalkButton(
            modifier = Modifier
                .padding(10.dp)
                .height(Dimens.Button.mediumHeight)
                .fillMaxWidth(),
            text = stringResource(id = R.string.challenges_button_text),
            onClick = onClick,
            shape = MaterialTheme.shapes.medium,
            colors = WalkButtonColors.tertiaryButtonColors(),
            textStyle = run {
                MaterialTheme.typography
                // Both casts throw IllegalStateException through error() if the theme locals are
                // not the Walk-specific types, so this button cannot render under a different
                // extended theme.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                MaterialTheme.colors
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // The first parameter of TextStyle.copy is the colour, so the large button style
                // is kept and only its text colour is replaced by extraColors.onButton.
                typography.buttonLarge.copy(
                    extraColors.onButton
                )
            },
        )
    }
}
