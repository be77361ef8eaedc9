/*
 * Builds the screen for creating a reminder. The outer composable takes the navigator from
 * composition, collects the view model's state, time, days and message flows, and passes their
 * current values to a content composable, together with callback objects built from the model or
 * the navigator. The content composable keeps each callback in remembered state and lays out a
 * Scaffold with a clickable text action in its top bar. Its body is EditableReminderContent, which
 * gets the values and callbacks.
 */
package tech.torravel.walkfit.features.reminder.create

import tech.torravel.walkfit.R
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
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
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.reminder.components.RemindersTopBar
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState

@Composable
internal fun CreateReminderScreen(
    modifier: Modifier = Modifier,
    model: CreateReminderViewModel = hiltViewModel()
) {
    val navigator = LocalRemindersNavigator.current
    // BackHandler takes over the system back press while this screen is composed. The side key
    // effect on the next line uses the same action class, built from the model and navigator but
    // with a different selector number under a Unit key.
    BackHandler(onBack = BackOrLoadAction(model, navigator, 0))
    SideKeyEffect(Unit, BackOrLoadAction(model, navigator, 1))

    // collectAsState is called without an initial value, so each of these must be a StateFlow,
    // which means a value exists on the first frame; reading .value below makes this function
    // recompose when that flow emits.
    val state = model.state.collectAsState()
    val time = model.time.collectAsState()
    val days = model.days.collectAsState()
    val message = model.message.collectAsState()

    // This effect is keyed on the current reminder state, and its callback gets the State holder
    // itself rather than a snapshot, so it can read the latest state when it runs.
    SideKeyEffect(state.value, ReminderNavCallback(navigator, state, 0))


    // time goes through asStable to fit the ImmutableHolder parameter. The time-click callback
    // also gets the time State holder rather than its value.
    CreateReminderScreenContent(
        modifier = modifier,
        reminderState = state.value,
        time = time.value.asStable(),
        selectedDays = days.value,
        title = message.value,
        onTimeClick = ReminderNavCallback(navigator, time, 1),
        onBackClick = ReminderClickAction(2, model),
        onDayClick = ReminderInputHandler(0, model),
        onEnterMessage = ReminderInputHandler(1, model)
    )
}

/**
 * Stateless: every value arrives as a parameter and every user action leaves through a callback,
 * so the screen can be shown with fixed data.
 */
@Composable
internal fun CreateReminderScreenContent(
    reminderState: EditableReminderState,
    time: ImmutableHolder<LocalTime?>,
    title: String,
    selectedDays: PersistentSet<DayOfWeek>,
    onDayClick: (DayOfWeek) -> Unit,
    onTimeClick: () -> Unit,
    onBackClick: () -> Unit,
    onEnterMessage: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Callbacks are held in remembered state. The click lambda reads onBackClickAction.value only
    // when the click happens, so it uses the newest callback passed in.
    val onTimeClickAction = rememberLambdaState(onTimeClick)
    val onDayClickAction = rememberActionState(onDayClick)
    val onEnterMessageAction = rememberActionState(onEnterMessage)
    val onBackClickAction = rememberLambdaState(onBackClick)

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            RemindersTopBar(
                titleResId = R.string.new_reminder_title_compose,
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = { onBackClickAction.value() }
                            )
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        val text = stringResource(id = R.string.telegram_edit_action)
                        // as? yields null both when the theme's extra typography is missing and
                        // when it is another subclass, so either case fails fast with
                        // IllegalStateException. The colors check below works the same way.
                        val typography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        val colors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = text,
                            color = colors.text,
                            style = typography.titleSmall
                        )
                    }
                }
            )
        }
    ) { contentPaddings ->
        EditableReminderContent(
            modifier = Modifier.padding(contentPaddings),
            days = selectedDays,
            time = time,
            state = reminderState,
            message = title,
            onTimeClick = onTimeClickAction.value,
            onDayClick = onDayClickAction.value,
            onMessageChange = onEnterMessageAction.value
        )
    }
}
