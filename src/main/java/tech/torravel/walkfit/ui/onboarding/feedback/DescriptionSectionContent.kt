/*
 * Lays out the description text inside the caller's ConstraintLayoutScope, constrained below the
 * title and beside the icon, and auto-sizes it to at most three lines in the body style.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun DescriptionSectionContent(
    constraintLayoutScope: ConstraintLayoutScope,
    description: ConstrainedLayoutReference,
    title: ConstrainedLayoutReference,
    icon: ConstrainedLayoutReference,
    data: BmiDescriptionSectionState,
) {
    // Keyed on both references, so a new constraint block is built only when the title or icon
    // reference changes.
    val constraints = remember(title, icon) { TitleSubtitleConstraints(title, icon) }
    val modifier = with(constraintLayoutScope) {
        Modifier.constrainAs(
            ref = description,
            constrainBlock = constraints,
        )
    }
    val text = stringResource(data.descriptionRes)
    MaterialTheme.typography
    // Fails fast with IllegalStateException when the theme does not supply WalkExtraTypography.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    AutoSizeTextString(
        modifier = modifier,
        text = text,
        maxLines = 3,
        style = extraTypography.body,
    )
}
