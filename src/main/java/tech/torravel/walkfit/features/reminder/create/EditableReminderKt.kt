/*
 * Compose UI for editing a reminder: a tappable time row, seven weekday toggles, an optional
 * message field with its error line, and an optional delete button. All values and callbacks come
 * from the caller; no selection or edit is stored here, and taps and edits are forwarded so the
 * caller can pass updated values back. Validation errors show only when the state is
 * EditableReminderState.ErrorState, and each section checks its errorSet for its own ErrorType.
 * Every section reads the theme extras through composition locals and throws if they are not the
 * Walk variants, so this UI must be placed under a theme that provides WalkExtraColors,
 * WalkExtraTypography and WalkExtraShapes.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentList

import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.mediumAlphaContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.reminder.utils.ReminderTextFormatter
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState

/**
 * One tappable weekday cell. Both colors animate between the selected and unselected looks, and a
 * tap reports the cell's own weekDay, so a single handler can serve all seven cells.
 */
@Composable
private fun DayItem(
    weekDay: DayOfWeek,
    isSelected: Boolean,
    onClick: (DayOfWeek) -> Unit,
    modifier: Modifier,
) {
    // The clickable lambda reads this delegate each time it is invoked, so a tap calls the handler
    // given in the latest composition rather than the one captured when the modifier was built.
    val currentOnClick by rememberActionState(onClick)
    // A single transition drives both animateColor calls, so the text color and the background
    // change together when isSelected flips.
    val state = updateTransition(targetState = isSelected, label = "DayItemAnimationTag")
    val contentColor by state.animateColor { selected ->
        if (selected) MaterialTheme.colors.onPrimary else mediumAlphaContentColor()
    }
    val background by state.animateColor { selected ->
        if (selected) {
            MaterialTheme.colors.primary
        } else {
            // error() throws IllegalStateException when the provided extra colors are not
            // WalkExtraColors, so composing this cell fails outside a theme that supplies them.
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: error(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            colors.backgroundSecondary
        }
    }
    // The label is the first character of the full localized day name, uppercased; for example,
    // MONDAY in an English locale gives "M", and TUESDAY and THURSDAY both give "T". The value is
    // keyed only on weekDay, so a locale change while the cell stays composed keeps the old
    // letter.
    val name = remember(weekDay) {
        weekDay.getDisplayName(TextStyle.FULL, Locale.getDefault()).take(1).uppercase()
    }
    Box(
        modifier = modifier
            .background(background)
            .clickable {
                currentOnClick(weekDay)
            },
        contentAlignment = Alignment.Center
    ) {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        Text(
            textAlign = TextAlign.Center,
            text = name,
            color = contentColor,
            style = typography.bodyMedium,
        )
    }
}

/**
 * Shows a title, the seven day cells in the locale's week order, and an error line. Each cell is
 * marked selected when its day is in days, and taps are forwarded unchanged, so adding or removing
 * a day is up to the caller.
 */
@Composable
private fun DaysSection(
    state: EditableReminderState,
    days: PersistentSet<DayOfWeek>,
    onDayClick: (DayOfWeek) -> Unit,
    modifier: Modifier = Modifier,
) {
    val currentDayClick by rememberActionState(onDayClick)
    // Days of the week in the order of the current locale, starting from its first day
    val weekDays = remember {
        // DayOfWeek.plus wraps modulo 7: with SUNDAY as the first day, indices 0 to 6 give SUNDAY,
        // MONDAY and so on through SATURDAY. values() supplies only the count of seven. remember
        // has no keys, so the order stays fixed while this section remains composed.
        WeekFields.of(Locale.getDefault()).firstDayOfWeek.let { firstDayOfWeek ->
            DayOfWeek.values().mapIndexed { index, _ ->
                firstDayOfWeek + index.toLong()
            }.toPersistentList()
        }
    }
    Column(
        modifier = modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top
    ) {
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeTextString(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            text = stringResource(R.string.features_reminder_create_days_section_title),
            style = titleTypography.subtitle,
            maxLines = 1,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each cell is a 38dp square clipped to the theme's small shape. SpaceBetween spreads
            // the seven cells across the row width, which has 16dp of padding on each side.
            weekDays.forEach { dayOfWeek ->
                val shape = LocalExtraShapes.current as? WalkExtraShapes
                    ?: error(
                        "No instance of ${WalkExtraShapes::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                DayItem(
                    weekDay = dayOfWeek,
                    isSelected = dayOfWeek in days,
                    onClick = currentDayClick,
                    modifier = Modifier.size(38.dp).clip(shape.small)
                )
            }
        }
        val errorTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        val errorColors = LocalExtraColors.current as? WalkExtraColors
            ?: error(
                "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        // This Text is emitted even when there is no Days error, with an empty string, so the line
        // keeps its height and the section does not change size when the error appears.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            text = if (state is EditableReminderState.ErrorState && state.errorSet.contains(EditableReminderState.ErrorType.Days)) {
                stringResource(R.string.features_reminder_create_error_days_not_selected)
            } else {
                ""
            },
            style = errorTypography.caption,
            color = errorColors.textError
        )
    }
}

/**
 * The whole box is one click target that asks the caller to pick a time. The value text shows the
 * holder's time through ReminderTextFormatter, or a placeholder string when the holder contains
 * null.
 */
@Composable
private fun TimeSection(
    state: EditableReminderState,
    holder: ImmutableHolder<LocalTime?>,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val currentOnClick by rememberLambdaState(onClick)
    Box(
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
            .clickable {
                currentOnClick()
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            AutoSizeTextString(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                text = stringResource(R.string.features_reminder_time_section_name),
                style = titleTypography.subtitle,
                maxLines = 1,
            )
            MediumContentAlphaProvider {
                val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                AutoSizeTextString(
                    modifier = Modifier.padding(16.dp),
                    text = holder.value?.let { ReminderTextFormatter.formatTime(it) }
                        ?: stringResource(id = R.string.features_reminder_create_reminder_time_placeholder),
                    style = valueTypography.bodyMedium,
                    maxLines = 1,
                )
            }
        }
        // The error line is emitted only for a Time error. As a child of a Box aligned to
        // BottomCenter, it is drawn over the bottom edge of the row rather than placed below it,
        // end-aligned with 3dp of bottom padding.
        if (state is EditableReminderState.ErrorState && state.errorSet.contains(EditableReminderState.ErrorType.Time)) {
            val errorTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            val errorColors = LocalExtraColors.current as? WalkExtraColors
                ?: error(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 3.dp),
                text = stringResource(R.string.features_reminder_create_error_time_not_selected),
                style = errorTypography.captionSmall,
                color = errorColors.textError,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * A null onChange disables the field, because enabled depends on whether the latest callback is
 * null. With a callback, each edit is only forwarded: the field shows whatever message the caller
 * passes back, so text that is not fed back does not appear.
 */
@Composable
private fun MessageSection(
    message: String,
    onChange: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState keeps the newest onChange, including null, so the field's onValueChange
    // lambda always calls the current callback.
    val onMessageChange by rememberUpdatedState(onChange)
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
    ) {
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 18.dp, end = 16.dp),
            text = stringResource(R.string.features_reminder_message_title),
            style = titleTypography.bodyMedium,
        )
        val fieldTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        BasicTextField(
            modifier = Modifier
                .padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(77.dp),
            value = message,
            onValueChange = { onMessageChange?.invoke(it) },
            enabled = onMessageChange != null,
            textStyle = fieldTypography.bodyRegular,
            decorationBox = { innerTextField ->
                if (message.isEmpty()) {
                    // The hint is emitted before innerTextField in the decoration box, so it sits
                    // behind the input and goes away as soon as message is no longer empty.
                    MediumContentAlphaProvider {
                        val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                                    "Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = stringResource(R.string.features_reminder_create_reminder_message_hint),
                            style = hintTypography.subtitle
                        )
                    }
                }
                innerTextField()
            }
        )
    }
}

/**
 * Shows at most one message error, and length is checked first. A message of 200 or more
 * characters shows the too-long label even when the state also has a Message error. For example,
 * 150 characters with a Message error shows the empty-message label, and 199 characters with no
 * error shows nothing.
 */
@Composable
private fun MessageErrorText(
    state: EditableReminderState,
    message: String,
    modifier: Modifier = Modifier,
) {
    // The resource id is recomputed only when state or message changes.
    val errorText = remember(state, message) {
        when {
            message.length >= 200 -> R.string.features_reminder_error_to_long_label
            state is EditableReminderState.ErrorState && state.errorSet.contains(EditableReminderState.ErrorType.Message) -> R.string.features_reminder_error_message_empty_label
            else -> null
        }
    }
    // Nothing is emitted when no error applies, so unlike the days error line, this one takes no
    // space when empty.
    errorText?.let {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error(
                "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        Text(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 4.dp),
            text = stringResource(id = it),
            style = typography.caption,
            color = colors.textError
        )
    }
}

/**
 * Reminder editor laid out top to bottom as time, days, then message, with the message block
 * present only when message is non-null. The delete button is added only when onDeleteClick is
 * given.
 */
@Composable
internal fun EditableReminderContent(
    state: EditableReminderState,
    time: ImmutableHolder<LocalTime?>,
    message: String?,
    days: PersistentSet<DayOfWeek>,
    onDayClick: (DayOfWeek) -> Unit,
    onTimeClick: () -> Unit,
    onMessageChange: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
    onDeleteClick: (() -> Unit)? = null,
) {
    val currentOnTimeClick by rememberLambdaState(onTimeClick)
    val currentOnDayClick by rememberActionState(onDayClick)
    // rememberUpdatedState keeps the latest message callback, including null, and MessageSection
    // uses a null value to disable its field.
    val currentOnMessageChange by rememberUpdatedState(onMessageChange)
    val currentOnDeleteClick = onDeleteClick?.let { rememberLambdaState(it) }
    // The column scrolls vertically and adds navigation-bar insets as padding, so the lowest
    // content, such as the delete button, is not drawn under the system navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Every section receives the same state, so one ErrorState can flag time, day and message
        // errors at once, and each section reacts only to its own ErrorType.
        TimeSection(
            state = state,
            holder = time,
            onClick = currentOnTimeClick,
            modifier = Modifier.fillMaxSize()
        )
        DaysSection(
            state = state,
            days = days,
            onDayClick = currentOnDayClick
        )
        // A null message removes both the field and its error line. An empty string still shows
        // the field with its hint.
        if (message != null) {
            MessageSection(
                message = message,
                onChange = currentOnMessageChange
            )
            MessageErrorText(
                state = state,
                message = message
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // No button is emitted when onDeleteClick is null, as on the create screen.
        currentOnDeleteClick?.let {
            // onClick receives it.value, which is the lambda held by the state that
            // rememberLambdaState returned for onDeleteClick.
            InnerWalkButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 42.dp),
                colors = WalkButtonColors.secondaryButtonColors(),
                onClick = it.value,
                text = stringResource(R.string.delete_reminder_confirmation_delete)
            )
        }
    }
}
