/*
 * Loads one reminder by the id in the saved state and exposes its time, days and custom message as
 * separate writable state flows for the edit screen. The load seeds those fields and publishes the
 * reminder last. That reminder drives the derived flows: whether it is personal, which icon and
 * message to show, and whether saving is enabled. Each derived flow is a small hand-written
 * Flow/FlowCollector pair that maps every reminder as it arrives. Save clicks are logged to
 * analytics with the current edit values.
 */
package tech.torravel.walkfit.ui.reminders.edit

import ad.g2_2
import tech.torravel.fitapps_analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import tech.torravel.fitapps_arch.BaseViewModel
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderText
import repository.ReminderHelper
import repository.ReminderNotificationManager
import repository.ReminderRepository
import tech.torravel.fitapps_arch.mvi.UiState

internal class EditReminderViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val reminderRepository: ReminderRepository,
    private val reminderHelper: ReminderHelper,
    private val notificationManager: ReminderNotificationManager,
    private val analyticsTracker: AnalyticsManager,
) : BaseViewModel(0) {

    /**
     * Stays null until the load finishes, and stays null if the repository finds no reminder;
     * every derived flow keys off it.
     */
    private val reminderState = MutableStateFlow<Reminder?>(null)
    val timeState = MutableStateFlow<LocalTime?>(null)
    val timeFlow = timeState.asStateFlow()
    val daysState = MutableStateFlow(emptySet<DayOfWeek>())
    val daysFlow = daysState.asStateFlow()
    val messageState = MutableStateFlow<String?>(null)
    val messageFlow = messageState.asStateFlow()
    val typeState = MutableStateFlow<UiState>(UiState.Initial)
    val typeFlow = typeState.asStateFlow()

    /**
     * Lazily shared, so the icon is computed only once something collects it; it holds null until
     * then.
     */
    val iconResIdFlow = IconResFlow(reminderState.filterNotNull())
        .stateIn(sharingScope, SharingStarted.Lazily, null)

    /**
     * Started eagerly so it is already collecting when other code reads its value directly instead
     * of subscribing.
     */
    val isPersonalFlow = PersonalFlow(reminderState)
        .stateIn(sharingScope, SharingStarted.Eagerly, false)

    // Saving is enabled once the personal message, the time or the days differ from the loaded reminder.
    val isSafeEnabledFlow = combine(timeFlow, daysFlow, messageFlow) { time, days, message ->
        val loadedReminder = reminderState.value
        // The reminder is read here, not combined, so a change to the reminder alone does not
        // recompute the result. For example, take a non-personal reminder at 08:00 on Monday whose
        // days are changed to Monday and Tuesday: the days differ, so the else branch enables
        // saving.
        when {
            loadedReminder == null -> false
            // A personal reminder whose edited text differs from the stored one enables saving
            // even when time and days are unchanged.
            isPersonalFlow.value && message != null &&
                ReminderText.Custom(message) != reminderState.value?.message -> true
            loadedReminder.time == time && loadedReminder.days == days -> false
            else -> true
        }
    }.stateIn(sharingScope, SharingStarted.Lazily, false)

    /**
     * The view model is passed so the emitter can read the personal flag at the moment it emits.
     */
    val messageSourceFlow = MessageFlow(reminderState.filterNotNull(), viewModel = this)
        .stateIn(sharingScope, SharingStarted.Lazily, null)

    init {
        launch {
            // The id may be stored as any Number type and is widened to Long; a missing id throws
            // with this message.
            val reminderId = requireNotNull(savedStateHandle.get<Number>("reminderId")) {
                "Reminder id for editing shouldn't be null"
            }.toLong()
            val reminder = reminderRepository.getReminder(reminderId)
            // Runs only when a reminder is found; otherwise the edit fields keep their empty
            // initial values.
            reminder?.also {
                timeState.value = it.time
                daysState.value = it.days
                // Only custom text is editable, so a predefined message leaves this null and skips
                // the personal branch of the save check.
                messageState.value = (it.message as? ReminderText.Custom)?.text
            }
            // Set after the edit fields so observers that react to the reminder already see its
            // seeded values.
            reminderState.value = reminder
        }
    }

    lateinit var settings: g2_2

    /**
     * Days are logged by short US names, so Monday and Wednesday give ["Mon", "Wed"] with
     * days_count 2; a null message logs length 0.
     */
    infix fun trackSaveClick(success: Boolean) = analyticsTracker.logEvent(
        "edit_reminder__save__click",
        "success" to success,
        "time" to timeFlow.value?.toString(),
        "days_count" to daysFlow.value.size,
        "days" to daysFlow.value.map { it.getDisplayName(TextStyle.SHORT, Locale.US) },
        "message_text" to messageFlow.value,
        "message_length" to (messageFlow.value ?: "").length
    )

    private class PersonalFlow(private val downstream: MutableStateFlow<Reminder?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            downstream.collect(PersonalEmitter(downstream = collector))
        }
    }

    private class PersonalEmitter(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Reminder?> {
        override suspend fun emit(value: Reminder?) {
            // A null reminder maps to false, just like a non-personal one.
            downstream.emit(value != null && value.category == ReminderCategory.Personal)
        }
    }

    private class MessageFlow(
        private val downstream: Flow<Reminder>,
        private val viewModel: EditReminderViewModel,
    ) : Flow<ReminderText?> {
        override suspend fun collect(collector: FlowCollector<ReminderText?>) {
            downstream.collect(
                MessageEmitter(downstream = collector, viewModel = viewModel)
            )
        }
    }

    private class MessageEmitter(
        private val downstream: FlowCollector<ReminderText?>,
        private val viewModel: EditReminderViewModel,
    ) : FlowCollector<Reminder> {
        override suspend fun emit(value: Reminder) {
            downstream.emit(
                if (viewModel.isPersonalFlow.value) value.message
                else null
            )
        }
    }

    private class IconResFlow(private val downstream: Flow<Reminder>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            downstream.collect(IconResEmitter(downstream = collector))
        }
    }

    private class IconResEmitter(private val downstream: FlowCollector<Int>) : FlowCollector<Reminder> {
        override suspend fun emit(value: Reminder) {
            downstream.emit(
                when (value.title) {
                    is ReminderText.Predefined -> (value.title as ReminderText.Predefined).item.id
                    else -> value.category.resId
                }
            )
        }
    }
}
