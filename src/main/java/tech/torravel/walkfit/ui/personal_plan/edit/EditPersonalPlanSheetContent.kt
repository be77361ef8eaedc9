/*
 * Shows one of two confirmation alerts inside a sheet column, chosen from the current alertType:
 * the save-changes alert or the update-plan alert. Each alert gets dismiss and confirm handlers
 * that share the same dialogVisible state.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.features.history.ui.calendar.CalendarClickAction
import tech.torravel.walkfit.ui.onboarding.email.start.OnboardingStartAction
import tech.torravel.walkfit.ui.onboarding.weight.target.d.ClickDispatcher

@Composable
internal fun ColumnScope.EditPersonalPlanSheetContent(
    mutableState: ImmutableHolder<*>,
    viewModel: EditPersonalPlanViewModel,
    alertType: MutableState<AlertType>,
    dialogVisible: MutableState<Boolean>
) {
    // Reading alertType.value makes the sheet switch alerts on recomposition whenever the type
    // changes.
    when (alertType.value) {
        AlertType.SaveChanges ->
            SaveChangesAlert(
                onDismiss = remember { ClickDispatcher(dialogVisible, 23) },
                onConfirm = remember(mutableState) { CalendarClickAction(dialogVisible, mutableState, 5) }
            )
        AlertType.UpdatePlan ->
            UpdatePlanAlert(
                onDismiss = remember { ClickDispatcher(dialogVisible, 24) },
                onConfirm = remember(viewModel) { OnboardingStartAction(viewModel, 20, dialogVisible) }
            )
    }
}
