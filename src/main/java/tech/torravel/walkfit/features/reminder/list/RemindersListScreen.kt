/*
 * Renders the reminders list and wires it to RemindersListViewModel in a one-way loop.
 * RemindersListScreen reads the model's state flow and hands it to RemindersListScreenContent.
 * That function draws a notice row, category headings and ReminderItem rows from uiState.items,
 * and reports each tap back through onAction as a RemindersUIEvent. The model answers with
 * effects, which the screen collects for as long as it is composed and maps to navigation, a toast
 * or this app's notification settings. The content and row functions take only plain state and
 * callbacks, never the view model.
 */
package tech.torravel.walkfit.features.reminder.list

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import java.time.format.TextStyle
import java.util.Locale
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.reminder.components.RemindersTopBar
import tech.torravel.walkfit.features.reminder.list.model.RemindersListItem
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEffect
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIState
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.features.reminder.utils.ReminderTextFormatter
import tech.torravel.walkfit.features.reminder.utils.composeText
import tech.torravel.walkfit.features.reminder.utils.getCategoryResId
import tech.torravel.walkfit.models.reminder.Reminder

/**
 * Start screen of the reminders flow: collects the list view model and turns its effects into
 * navigation, a toast or the system notification settings.
 */
@Composable
internal fun RemindersListScreen(
    modifier: Modifier = Modifier,
    model: RemindersListViewModel = hiltViewModel(),
) {
    // Read here, during composition, because the suspend block of LaunchedEffect below cannot read
    // a CompositionLocal itself.
    val navigator = LocalRemindersNavigator.current
    val context = LocalContext.current
    // collectAsState recomposes this screen whenever the model publishes a new state.
    val uiState by model.state.collectAsState()

    // Keyed on Unit, so the block starts once when the screen enters composition and is cancelled
    // when it leaves. ScreenLoaded is sent before collection begins.
    LaunchedEffect(Unit) {
        model.sendEvent(RemindersUIEvent.ScreenLoaded)
        // collect does not return while the effects flow stays open, so code placed after it in
        // this block would never run. The settings intent names this app's package through
        // EXTRA_APP_PACKAGE so that the app's own notification page opens. FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work when context is not an Activity.
        model.effects.collect { effect ->
            when (effect) {
                is RemindersUIEffect.NavigateBack -> navigator.navigateBack()
                is RemindersUIEffect.OpenCreateReminder -> navigator.navigateToCreateReminder()
                is RemindersUIEffect.OpenEditReminderScreen -> navigator.navigateToEditReminder(effect.reminder)
                is RemindersUIEffect.ShowError ->
                    Toast.makeText(context, effect.textResId, Toast.LENGTH_SHORT).show()
                is RemindersUIEffect.RequestNotificationPermission -> context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
    // Back goes through the model, which queues the unsynced reminders before leaving.
    BackHandler { model.sendEvent(RemindersUIEvent.BackClick) }
    // Coming back from the notification settings re-reads whether reminders may be shown.
    LifecycleEffect { event ->
        if (event == Lifecycle.Event.ON_RESUME) model.sendEvent(RemindersUIEvent.UpdateNotificationsEnable)
    }

    // Passing model::sendEvent as the only callback routes every user action in the content to the
    // model as an event.
    RemindersListScreenContent(uiState = uiState, onAction = model::sendEvent, modifier = modifier)
}

/**
 * Builds a single lazy column: a fixed intro item, then one entry per element of uiState.items,
 * then the add button. State comes in only through uiState, and user actions leave only through
 * onAction.
 */
@Composable
internal fun RemindersListScreenContent(
    uiState: RemindersUIState,
    onAction: (RemindersUIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scaffold supplies paddings that make room for the top bar. The list applies them so its
    // first item is not drawn under the bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { RemindersTopBar(titleResId = R.string.glp_reminders_screen_title_reminders) },
    ) { paddings ->
        LazyColumn(modifier = Modifier.padding(paddings).fillMaxSize()) {
            // This item is always the first in the list, above the notice and the reminders,
            // whatever uiState holds.
            item { screenTextLambda() }
            // Each item's title is its lazy-list key, and Compose requires keys to be unique, so
            // two entries in uiState.items must never share a title.
            items(uiState.items, key = { it.title }) { item ->
                when (item) {
                    is RemindersListItem.NotificationDisabled -> Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the notice text the width the button leaves free, so
                        // long text wraps instead of pushing the button out of the row.
                        Text(
                            text = stringResource(R.string.reminders_list_notifications_disabled),
                            modifier = Modifier.weight(1f),
                        )
                        // Only the event is sent. Any follow-up, such as opening settings, arrives
                        // later as an effect from the model.
                        TextButton(onClick = { onAction(RemindersUIEvent.EnabledNotificationClick) }) {
                            Text(stringResource(R.string.reminders_list_enable_notifications))
                        }
                    }
                    is RemindersListItem.CategoryTitle -> Text(
                        text = stringResource(item.category.getCategoryResId()),
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
                    )
                    is RemindersListItem.ReminderData -> ReminderItem(
                        itemData = item,
                        isEnabled = uiState.isReminderChannelEnabled,
                        onItemToggled = { onAction(RemindersUIEvent.ReminderToggleClick(it)) },
                        onItemClicked = { onAction(RemindersUIEvent.EditReminderClick(it)) },
                    )
                }
            }
            // The add button is the last lazy item, so it scrolls with the list and is not pinned
            // to the screen.
            item {
                Button(
                    onClick = { onAction(RemindersUIEvent.AddReminderClick) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Text(stringResource(R.string.reminders_list_add_reminder))
                }
            }
        }
    }
}

/**
 * One reminder row: title or message, time and days, and a switch. [isEnabled] false (the channel
 * is blocked) shows the switch off without hiding the reminder's own state.
 */
@Composable
internal fun ReminderItem(
    itemData: RemindersListItem.ReminderData,
    isEnabled: Boolean,
    onItemToggled: (Reminder) -> Unit,
    onItemClicked: (Reminder) -> Unit,
    modifier: Modifier = Modifier,
) {
    val reminder = itemData.reminder
    // clickable comes before padding, so the padded area also responds. A tap anywhere except the
    // switch passes the whole Reminder to onItemClicked.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClicked(reminder) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // The title is used when present; a null title falls back to the message.
            Text(
                text = (reminder.title ?: reminder.message).composeText(),
                style = MaterialTheme.typography.body1,
            )
            // The days are sorted by their natural order before naming, so the stored order does
            // not matter. Each day gets its short display name in the device locale, and the names
            // are joined with ", ". An empty set of days gives an empty string.
            val days = reminder.days.sorted()
                .joinToString { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
            // listOfNotNull drops a null time, and filter drops empty strings, so no separator is
            // left dangling. For example, if formatTime gave "7:30" and the days text were "Mon,
            // Wed", the caption reads "7:30 · Mon, Wed". With no days it reads just "7:30".
            Text(
                text = listOfNotNull(ReminderTextFormatter.formatTime(reminder.time), days)
                    .filter { it.isNotEmpty() }
                    .joinToString(" · "),
                style = MaterialTheme.typography.caption,
            )
        }
        // onCheckedChange ignores the new checked value and reports the reminder, so the model
        // decides the new state. Taps are still reported while the channel is blocked.
        Switch(
            checked = isEnabled && reminder.isEnabled,
            onCheckedChange = { onItemToggled(reminder) },
        )
    }
}
