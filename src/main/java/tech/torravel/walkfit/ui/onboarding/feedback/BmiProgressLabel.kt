/*
 * Shows a text label pinned to the parent end and centred vertically on anchorReference. It uses
 * the caption style from the extra typography supplied by the theme, and it fails with an
 * exception when that typography is absent.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun BmiProgressLabel(
    layoutScope: ConstraintLayoutScope,
    textReference: ConstrainedLayoutReference,
    anchorReference: ConstrainedLayoutReference,
) {
    // Keyed on anchorReference, so the constraint object is rebuilt only when the anchor changes.
    val constraints = remember(anchorReference) { BmiProgressAnchorConstraints(anchorReference) }
    // constrainAs is a member of ConstraintLayoutScope, so it must be called inside that scope.
    val modifier = with(layoutScope) { Modifier.constrainAs(textReference, constraints) }
    val text = stringResource(id = R.string.validationBmi_loseStart)
    // The theme must provide the app-specific extra typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )

    Text(
        text = text,
        modifier = modifier,
        style = typography.captionLarge,
    )
}
