/*
 * Builds the body of an alert that offers keeping or updating the plan. The layout follows the
 * save-changes alert: a centered title, a message under the medium-alpha wrapper, then two stacked
 * buttons. The keep-labelled button calls onConfirm and the update-labelled button calls onCancel,
 * so callers wire actions by these parameter names, not by the labels.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The column gets a bare Modifier, with no fillMaxWidth or imePadding, unlike the save-changes
 * alert. Its children still ask for full width themselves.
 */
internal fun UpdatePlanAlertContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This uses the same theme check as the other alert: if LocalExtraTypography does not hold
        // a WalkExtraTypography, composing this text throws IllegalStateException.
        Text(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.s223_personal_plan_alert_title),
            textAlign = TextAlign.Center,
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )).titleMedium,
        )
        // The message takes no style argument, so its look comes from MediumContentAlphaProvider
        // and the theme around it.
        MediumContentAlphaProvider {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.s202_personal_plan_alert_message),
            )
        }
        // Only this button sets the secondary colors explicitly. Its 28 dp top gap matches the
        // spacing above the message.
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 28.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.s212_personal_plan_alert_btn_keep),
            onClick = onConfirm,
            colors = WalkButtonColors.secondaryButtonColors(),
        )
        // No colors argument is given, so this button takes InnerWalkButton's default colors and
        // looks different from the secondary one above. It also closes the column with 32 dp
        // bottom padding.
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.s213_personal_plan_alert_btn_update),
            onClick = onCancel,
        )
    }
}
