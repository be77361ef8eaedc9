/*
 * Builds the body of a save-or-discard alert. It is a centered column with a title, a message and
 * two stacked buttons, one bound to onSave and one to onDiscard. The alert keeps no state of its
 * own. The caller owns both actions and decides how the alert is shown and dismissed.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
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
 * imePadding adds padding for the on-screen keyboard while one is open. The update-plan alert in
 * this package does not use it.
 */
internal fun SaveChangesAlertContent(
    onSave: () -> Unit,
    onDiscard: () -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title needs LocalExtraTypography to hold a WalkExtraTypography. Any other value
        // throws IllegalStateException during composition, so the alert must be composed inside
        // the theme that provides one.
        Text(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.s210_personal_plan_alert_plan_edited_message),
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )).titleMedium,
            textAlign = TextAlign.Center
        )
        // The message is composed inside MediumContentAlphaProvider and gets no style of its own,
        // so its look comes from that wrapper and the surrounding theme.
        MediumContentAlphaProvider {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.s147_save),
            )
        }
        // The 28 dp top gap matches the gap above the message. Both buttons use the secondary
        // colors, so neither is styled differently from the other.
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 28.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.common_keep_changes),
            onClick = onSave,
            colors = WalkButtonColors.secondaryButtonColors()
        )
        // This last element carries the 32 dp bottom padding that closes the column, matching the
        // 32 dp above the title.
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.s204_training_cancel_workout_alert_btn_discard_changes),
            onClick = onDiscard,
            colors = WalkButtonColors.secondaryButtonColors()
        )
    }
}
