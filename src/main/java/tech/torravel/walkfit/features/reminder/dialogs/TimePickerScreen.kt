/*
 * Lets the user pick a reminder time as hours and minutes, plus an AM/PM column when the device
 * uses a 12-hour clock, and hands the chosen LocalTime back to the previous screen.
 * TimePickerScreen works out the starting period and connects confirmation to navigation.
 * TimePickerContent keeps the working time and period as Compose state and draws the header with
 * the apply action. TimeValuePicker turns each wheel's selection into a new LocalTime and reports
 * it upward through callbacks into that state, which the apply action reads when tapped.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.horizontalRoundedCornerShape
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.core_android.extensions.setCurrentResult
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.shared.utils.rememberActionState

/**
 * Entry point for the picker destination; it reads the reminders navigator and Android context
 * from composition locals, so it must run inside a scope that provides LocalRemindersNavigator.
 */
@Composable
internal fun TimePickerScreen(
    selectedTime: ImmutableHolder<LocalTime>,
    modifier: Modifier = Modifier,
) {
    val navigator = LocalRemindersNavigator.current

    val context = LocalContext.current
    // Worked out once and remembered: a null period means 24-hour mode, which makes
    // TimeValuePicker drop the AM/PM column and offer hours 0 to 23.
    val initialPeriod = remember {
        val localTime = selectedTime.value
        val is24Hours = DateFormat.is24HourFormat(context)

        if (is24Hours) {
            null
        } else {
            // Noon and later count as PM, so 12:00 gives Pm and 00:30 gives Am.
            if (localTime.hour < 12) TimePeriod.Am else TimePeriod.Pm
        }
    }

    // The result is stored under the key before navigateBack pops this screen, and the whole
    // confirm step is wrapped by rememberDebouncedAction.
    TimePickerContent(
        holder = selectedTime,
        period = initialPeriod,
        onTimeConfirmed = rememberDebouncedAction { time: LocalTime ->
            // The screen that opened the picker reads this key when it resumes.
            navigator.navController.setCurrentResult("KEY_TIME_RESULT", time)
            navigator.navigateBack()
        },
        modifier = modifier,
    )
}

/**
 * Holds the in-progress time and period locally and hands the time out only when the apply text is
 * tapped; wheel changes alone never reach onTimeConfirmed.
 */
@Composable
internal fun TimePickerContent(
    holder: ImmutableHolder<LocalTime>,
    period: TimePeriod?,
    onTimeConfirmed: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda below calls onTimeConfirmedState.value instead of capturing onTimeConfirmed
    // directly.
    val onTimeConfirmedState = rememberActionState(onTimeConfirmed)

    // Both states are seeded once from the arguments; later changes to holder or period from the
    // caller do not reset them.
    val selectedTimeState = remember { mutableStateOf(holder.value) }
    val selectedPeriodState = remember { mutableStateOf(period) }

    // The column has a fixed 360.dp height; the wheel row gets whatever the header leaves through
    // weight(1f).
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(360.dp),
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val title = stringResource(R.string.reminder_dialog_time_title)
            MaterialTheme.typography
            // LocalExtraTypography must hold a WalkExtraTypography, otherwise composition fails
            // with IllegalStateException; the same cast rule repeats for every typography and
            // color lookup below.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                text = title,
                style = titleTypography.subtitleLarge
            )

            // "Apply" button on the right
            val applyModifier = Modifier
                .padding(16.dp)
                .clickable(onClick = {
                    onTimeConfirmedState.value(selectedTimeState.value)
                })
            val applyText = stringResource(R.string.change_selection)
            MaterialTheme.typography
            val applyTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            MaterialTheme.colors
            // LocalExtraColors must provide WalkExtraColors, whose accent colors the apply text.
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Tapping this text passes the current selectedTimeState value to the confirm action,
            // so only an applied time is returned.
            Text(
                text = applyText,
                style = applyTypography.subtitleLarge,
                color = colors.accent,
                modifier = applyModifier
            )
        }

        // Hours and minutes
        TimeValuePicker(
            hours = rememberImmutableHolder(selectedTimeState.value),
            period = selectedPeriodState.value,
            onHoursChanged = { time ->
                selectedTimeState.value = time
            },
            onPeriodChanged = { newPeriod ->
                val time = selectedTimeState.value
                selectedPeriodState.value = newPeriod
                selectedTimeState.value = when {
                    // Switching to AM moves an afternoon time back 12 hours, e.g. 14:30 becomes
                    // 02:30, with minutes unchanged.
                    newPeriod == TimePeriod.Am && time.hour >= 12 -> time.minusHours(12)
                    // Switching to PM moves a morning time forward, e.g. 09:15 becomes 21:15; a
                    // time already on the matching side falls through to else unchanged.
                    newPeriod == TimePeriod.Pm && time.hour < 12 -> time.plusHours(12)
                    else -> time
                }
            },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Builds the hours and minutes wheels, plus AM/PM when a period is given, and converts each wheel
 * value into a LocalTime based on the time held in hours, reporting it through onHoursChanged or
 * onPeriodChanged.
 */
@Composable
internal fun TimeValuePicker(
    hours: ImmutableHolder<LocalTime>,
    period: TimePeriod?,
    onHoursChanged: (LocalTime) -> Unit,
    onPeriodChanged: (TimePeriod) -> Unit,
    modifier: Modifier
) {
    val onHoursChangedState = rememberActionState(onHoursChanged)
    val onPeriodChangedState = rememberActionState(onPeriodChanged)

    // Without a period the hours are shown in the 24-hour range
    val is24Hours = period == null

    val localTime = hours.value
    // The shown hour follows the device clock setting: in 12-hour form 0 shows as 12, 13 to 23
    // wrap through % 12 (17 shows 5), and 1 to 12 show as they are.
    val displayedHour = if (DateFormat.is24HourFormat(LocalContext.current)) {
        localTime.hour
    } else {
        when {
            localTime.hour == 0 -> 12
            localTime.hour > 12 -> localTime.hour % 12
            else -> localTime.hour
        }
    }

    // <--- States
    val onHourSelected: (Int) -> Unit = { hour ->
        val newHour = when (period) {
            // Maps the wheel value back to a 24-hour hour using the period; withHour then keeps
            // the minute and seconds of hours.value.
            null -> hour
            // AM: 12 becomes 0 and 1 to 11 stay, so 12 on the wheel means midnight.
            TimePeriod.Am -> hour % 12
            // PM: 12 stays 12 and 5 becomes 17.
            TimePeriod.Pm -> hour % 12 + 12
        }
        onHoursChangedState.value(hours.value.withHour(newHour))
    }
    val onHourSelectedState = rememberActionState(onHourSelected)
    // The wheel offers 0 to 23 without a period and 1 to 12 with one, matching the ranges of
    // displayedHour.
    val hourValues = remember(is24Hours) {
        if (is24Hours) (0..23).toList() else (1..12).toList()
    }
    // Only the first displayedHour seeds the wheel; later updates such as an AM/PM switch don't
    // move it, and that switch keeps the 12-hour value anyway, e.g. 14:30 and 02:30 both show 2.
    val initialHour = remember { displayedHour }
    val hoursState = rememberValuePickerState(
        values = hourValues,
        initialValue = initialHour,
        visibleItemsCount = 2,
    )
    // Until the wheel reports a selection, the seeded hour stands in as the selected value.
    val selectedHour = hoursState.selectedValue ?: initialHour
    // SideKeyEffect receives the selected hour as its key and forwards it to onHourSelected, the
    // only route from this wheel to the parent's time.
    SideKeyEffect(selectedHour) {
        onHourSelectedState.value(selectedHour)
    }

    val minute = hours.value.minute
    // LocalTime.of with two arguments sets seconds to zero, so 21:15 with minute 40 chosen becomes
    // 21:40:00, keeping the hour from hours.value.
    val onMinuteSelected: (Int) -> Unit = { newMinute ->
        onHoursChangedState.value(LocalTime.of(hours.value.hour, newMinute))
    }
    val onMinuteSelectedState = rememberActionState(onMinuteSelected)
    // The minute wheel lists all 60 values in both clock formats.
    val minuteValues = remember { (0..59).toList() }
    val initialMinute = remember { minute }
    val minutesState = rememberValuePickerState(
        values = minuteValues,
        initialValue = initialMinute,
        visibleItemsCount = 2,
    )
    val selectedMinute = minutesState.selectedValue ?: initialMinute
    // As with hours, every selected minute is forwarded to the parent through onMinuteSelected.
    SideKeyEffect(selectedMinute) {
        onMinuteSelectedState.value(selectedMinute)
    }

    // UI
    Row(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Column widths: without a period, hours and minutes split the row 0.5 and 0.5; with one,
        // hours and AM/PM each get 1/3 and minutes 0.2.
        val hoursModifier = Modifier
            .weight(if (period == null) 0.5f else 1f / 3, true)
            .fillMaxHeight()
        MaterialTheme.typography
        val textStyle = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val contentColor = mediumContentColor()
        MaterialTheme.typography
        val remarkTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The ":" postfix follows the hours wheel in titleMedium with 26.dp; the minutes wheel
        // uses the same 26.dp as its start padding.
        val remark = ValuePickerPostfix(":", remarkTypography.titleMedium, 26.dp)

        // The highlight box behind this wheel rounds only its start corners and is inset 16.dp
        // from the start edge, opening the band across the columns.
        ValuePicker(
            state = hoursState,
            modifier = hoursModifier,
            textStyle = textStyle.titleMedium,
            selectedTextColor = contentColor,
            fontSize = 18.sp,
            postfix = remark,
            horizontalAlignment = Alignment.End,
            prefixContent = {
                MaterialTheme.colors
                val colors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )

                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .fillMaxSize()
                        .background(
                            colors.pickerHighlight,
                            horizontalRoundedCornerShape(start = Dimens.Shapes.cornerSmall)
                        )
                )
            }
        )

        val minutesModifier = Modifier
            .weight(if (period != null) 0.2f else 0.5f, true)
            .fillMaxHeight()
        MaterialTheme.typography
        val minutesTextStyle = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val minutesContentColor = mediumContentColor()

        // The minutes highlight rounds its end corners and takes 16.dp end padding only when it is
        // the last column; with an AM/PM column it stays square so the band runs on.
        ValuePicker(
            state = minutesState,
            modifier = minutesModifier,
            contentPadding = PaddingValues(
                start = 26.dp,
                end = if (period == null) 16.dp else 0.dp,
            ),
            textStyle = minutesTextStyle.titleMedium,
            selectedTextColor = minutesContentColor,
            fontSize = 18.sp,
            horizontalAlignment = Alignment.Start,
            prefixContent = {
                val highlightModifier = Modifier
                    .padding(end = if (period == null) 16.dp else 0.dp)
                    .fillMaxSize()
                MaterialTheme.colors
                val colors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val shape = horizontalRoundedCornerShape(
                    end = if (period == null) Dimens.Shapes.cornerSmall else 0.dp
                )

                Box(
                    modifier = highlightModifier.background(colors.pickerHighlight, shape)
                )
            }
        )

        // The period column exists only in 12-hour mode, when a period was passed in.
        if (period != null) {
            val onPeriodSelected: (TimePeriod) -> Unit = { newPeriod ->
                onPeriodChangedState.value(newPeriod)
            }
            val onPeriodSelectedState = rememberActionState(onPeriodSelected)
            val context = LocalContext.current
            val initialPeriod = remember { period }
            // Labels come from each TimePeriod's resId string resource through context.getString.
            val periodState = rememberValuePickerState(
                values = TimePeriod.entries,
                labelFormatter = { timePeriod: TimePeriod -> context.getString(timePeriod.resId) },
                initialValue = initialPeriod,
                visibleItemsCount = 2,
            )
            // Falls back to the period seeded at first composition until the wheel reports a
            // selection.
            val selectedPeriod = periodState.selectedValue ?: initialPeriod
            // Each selected period goes to onPeriodChanged, where TimePickerContent shifts the
            // time by 12 hours when needed.
            SideKeyEffect(selectedPeriod) {
                onPeriodSelectedState.value(selectedPeriod)
            }

            val periodModifier = Modifier
                .weight(1f / 3, true)
                .fillMaxHeight()
            MaterialTheme.typography
            val periodTextStyle = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val periodContentColor = mediumContentColor()

            // As the last column, its highlight rounds the end corners and stops 16.dp from the
            // edge, closing the band the hours wheel began.
            ValuePicker(
                state = periodState,
                modifier = periodModifier,
                textStyle = periodTextStyle.titleMedium,
                selectedTextColor = periodContentColor,
                fontSize = 18.sp,
                horizontalAlignment = Alignment.Start,
                prefixContent = {
                    MaterialTheme.colors
                    val colors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )

                    Box(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .fillMaxSize()
                            .background(
                                colors.pickerHighlight,
                                horizontalRoundedCornerShape(end = Dimens.Shapes.cornerSmall)
                            )
                    )
                }
            )
        }
    }
}
