/*
 * Builds the reminder edit screen. EditReminderScreen collects the view model's flows, routes back
 * presses and delete through navigation actions, and passes plain values and callbacks to
 * EditReminderScreenContent. The content draws a Scaffold whose top bar holds the update action
 * and whose body is the shared EditableReminderContent form. Message editing and delete are passed
 * as null while the view model reports content as disabled, and reaching the Success state
 * navigates back.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.asStable
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.reminder.components.RemindersTopBar
import tech.torravel.walkfit.features.reminder.create.EditableReminderContent
import tech.torravel.walkfit.features.reminder.create.EditableReminderState
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.features.reminder.utils.composeText
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState

/**
 * Defaults to a Hilt view model scoped to the current navigation back stack entry; the navigator
 * is read from LocalRemindersNavigator.
 */
@Composable
internal fun EditReminderScreen(
    modifier: Modifier = Modifier,
    model: EditReminderViewModel = hiltViewModel()
) {
    val navigator = LocalRemindersNavigator.current

    // Back press and navigation result handling
    BackHandler(onBack = EditReminderNavigationAction(model, navigator, 1))
    // Keyed on Unit, so the key never changes between recompositions, although a new action object
    // is built on each one.
    SideKeyEffect(Unit, EditReminderNavigationAction(model, navigator, 0))

    // State collection
    val state by model.state.collectAsState()
    val time by model.time.collectAsState()
    val daysState by model.days.collectAsState()
    val reminderCategoryLabelRes by model.titleRes.collectAsState()
    val customMessage by model.messageText.collectAsState()
    val isContentEnabled by model.isEnabled.collectAsState()
    // This flag only becomes the enabled parameter of the content, where it recolours the update
    // label.
    val isSaveButtonEnabled by model.isSafeEnabled.collectAsState()
    val errorMessage by model.textMessage.collectAsState()

    // A derived Boolean keys the effect below, so changes inside the state that keep it
    // non-success or keep it Success do not restart it.
    val isSuccess = state is EditableReminderState.Success
    // Runs on first composition and whenever isSuccess flips: a non-success state followed by
    // Success navigates back once, while further recompositions in Success do nothing.
    LaunchedEffect(isSuccess) { if (isSuccess) navigator.navigateBack() }
    // The custom message wins: with customMessage null and an error message present, the text from
    // composeText() is shown instead, and with both null the message is null.
    EditReminderScreenContent(
        modifier = modifier,
        state = state,
        categoryLabelRes = reminderCategoryLabelRes,
        message = customMessage ?: errorMessage?.composeText(),
        onMessageChange = if (isContentEnabled) EditReminderInputHandler(model, 0) else null,
        enabled = isSaveButtonEnabled,
        onUpdateClick = EditReminderSaveAction(0, model),
        onDeleteClick = if (isContentEnabled) {
            // The debounced wrapper is created only while content is enabled; otherwise null is
            // passed for delete.
            rememberDebouncedAction {
                EditReminderNavigationAction(model, navigator, 2).invoke()
            }
        } else null,
        time = time.asStable(),
        days = daysState,
        onTimeClick = { navigator.navigateToReminderTimePicker(time) },
        onDayClick = EditReminderInputHandler(model, 1)
    )
}

/**
 * Holds no view model and reads only its parameters, so every value and callback must come from
 * the caller.
 */
@Composable
internal fun EditReminderScreenContent(
    state: EditableReminderState,
    enabled: Boolean,
    time: ImmutableHolder<LocalTime?>,
    categoryLabelRes: Int?,
    message: String?,
    days: PersistentSet<DayOfWeek>,
    onDayClick: (DayOfWeek) -> Unit,
    onTimeClick: () -> Unit,
    onUpdateClick: () -> Unit,
    onMessageChange: ((String) -> Unit)?,
    onDeleteClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val updatedOnTimeClick by rememberLambdaState(onTimeClick)
    val updatedOnDayClick by rememberActionState(onDayClick)
    // rememberUpdatedState keeps the latest nullable callback, so a switch between null and a
    // lambda reaches EditableReminderContent on the next recomposition.
    val updatedOnMessageChange by rememberUpdatedState(onMessageChange)
    val updatedOnUpdateClick by rememberLambdaState(onUpdateClick)
    val updatedOnDeleteClick by rememberUpdatedState(onDeleteClick)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            RemindersTopBar(
                titleResId = categoryLabelRes,
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                onClick = { updatedOnUpdateClick() }
                            )
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Composition fails with an error if the theme supplies no
                        // WalkExtraTypography. The safe cast turns any other ExtraTypography
                        // implementation into that same error.
                        val typography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                                    "Check your ExtendedMaterialTheme declaration"
                            )
                        // Same rule for colours: anything other than WalkExtraColors fails
                        // composition.
                        val colors = LocalExtraColors.current as? WalkExtraColors
                            ?: error(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                                    "Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = stringResource(R.string.reminder_edit_action_update),
                            color = if (enabled) colors.primary else colors.disabled,
                            style = typography.titleSmall
                        )
                    }
                }
            )
        }
    ) { paddings ->
        EditableReminderContent(
            modifier = Modifier.padding(paddings),
            state = state,
            message = message,
            onMessageChange = updatedOnMessageChange,
            time = time,
            days = days,
            onDayClick = updatedOnDayClick,
            onTimeClick = updatedOnTimeClick,
            onDeleteClick = updatedOnDeleteClick
        )
    }
}
