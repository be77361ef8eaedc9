/*
 * Loads one reminder by the id in the saved state, seeds the editable time, days and message flows
 * from it, and derives the title, personal flag, save-enabled flag and shown message from those
 * flows. The UI writes to the mutable flows. editReminder builds an updated copy from their
 * current values and passes it to the update interactor. deleteReminder removes the loaded
 * reminder instead. Both set uiState to Success when they finish. Analytics events cover the save
 * click and the screen load, and the screen-load event waits until a reminder has loaded.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.reminder.interactors.DeleteReminderInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.interactors.GetReminderByIdInteractorImpl
import tech.torravel.walkfit.domain_impl.reminder.interactors.UpdateReminderInteractorImpl
import tech.torravel.walkfit.features.reminder.create.EditableReminderState
import tech.torravel.walkfit.features.reminder.utils.getCategoryResId
import tech.torravel.walkfit.features.reminder.utils.toStringResId
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderText

@HiltViewModel
@Stable
class EditReminderViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getReminderByIdInteractor: GetReminderByIdInteractorImpl,
    private val updateReminderInteractor: UpdateReminderInteractorImpl,
    private val deleteReminderInteractor: DeleteReminderInteractorImpl,
    internal val analyticsTracker: AppAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Stays null until the init lookup finishes, and stays null for good if the lookup returns
     * null.
     */
    internal val reminderState: MutableStateFlow<Reminder?> = MutableStateFlow(null)

    val timeState: MutableStateFlow<LocalTime?> = MutableStateFlow(null)
    val time: StateFlow<LocalTime?> = timeState.asStateFlow()

    val daysState: MutableStateFlow<PersistentSet<DayOfWeek>> = MutableStateFlow(persistentSetOf())
    val days: StateFlow<PersistentSet<DayOfWeek>> = daysState.asStateFlow()

    val messageTextState: MutableStateFlow<String?> = MutableStateFlow(null)
    val messageText: StateFlow<String?> = messageTextState.asStateFlow()

    internal val uiState: MutableStateFlow<EditableReminderState> =
        MutableStateFlow(EditableReminderState.Default)
    val state: StateFlow<EditableReminderState> = uiState.asStateFlow()

    internal var saveJob: Job? = null

    /**
     * A TextResource title wins and is mapped through toStringResId. Any other title falls back to
     * the category's resource. The value is null until a reminder loads and something collects the
     * flow.
     */
    val titleRes: StateFlow<Int?> = reminderState
        .filterNotNull()
        .map { reminder ->
            val customTitle = (reminder.title as? ReminderText.TextResource)?.stringRes
            customTitle?.toStringResId() ?: reminder.category.getCategoryResId()
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Started eagerly because isSafeEnabled and textMessage read isEnabled.value synchronously, so
     * it must already be current when they do. It is true only for personal reminders.
     */
    val isEnabled: StateFlow<Boolean> = reminderState
        .map { it?.isPersonal == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Example: a loaded reminder at 08:00 on {MON}. Changing the time to 09:00 yields true, and
     * setting it back to 08:00 yields false. The result is false whenever no reminder is loaded.
     */
    val isSafeEnabled: StateFlow<Boolean> = combine(
        time,
        days,
        messageText,
    ) { newTime, newDays, newMessage ->
        val currentReminder = reminderState.value ?: return@combine false
        // A message edit counts only for personal reminders with non-null text. The text is
        // wrapped as TextMessage so it compares against the stored message.
        if (isEnabled.value && newMessage != null) {
            val currentMessage = ReminderText.TextMessage(newMessage)
            if (currentMessage != reminderState.value?.message) {
                return@combine true
            }
        }
        currentReminder.time != newTime || currentReminder.days != newDays
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Non-personal reminders emit null here, so their stored message is hidden.
     */
    val textMessage: StateFlow<ReminderText?> = reminderState
        .filterNotNull()
        .map { if (isEnabled.value) it.message else null }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        launch {
            // Accepts any Number argument and widens it to Long. A missing id throws inside the
            // launched coroutine.
            val id = savedStateHandle.get<Number>("reminderId")
                ?.toLong()
                ?: throw IllegalArgumentException("Reminder id for editing shouldn't be null")

            val reminder = getReminderByIdInteractor.getReminderById(id)

            // The edit flows are seeded only when the reminder exists. Otherwise they keep their
            // empty defaults.
            if (reminder != null) {
                timeState.value = reminder.time
                daysState.value = reminder.days.toPersistentSet()
                messageTextState.value = (reminder.message as? ReminderText.TextMessage)?.text
            }

            // Assigned after the edit flows are seeded.
            reminderState.value = reminder
        }
    }

    /**
     * Records the edit flows' current values rather than the saved reminder. Days use short
     * US-English names, so MONDAY is sent as "Mon" whatever the device locale. The message length
     * is 0 when there is no text.
     */
    fun trackSaveClick(success: Boolean) {
        val currentTime = timeState.value
        val currentDays = daysState.value
        val currentMessage = messageTextState.value
        analyticsTracker.trackEventWithParams(
            event = "edit_reminder__save__click",
            "success" to success,
            "time" to currentTime?.toString(),
            "days_count" to currentDays.size,
            "days" to currentDays.map { it.getDisplayName(TextStyle.SHORT, Locale.US) },
            "message_text" to currentMessage,
            "message_length" to currentMessage.orEmpty().length,
        )
    }

    /**
     * Does nothing if no reminder has loaded. Success is set only after the delete call returns.
     */
    fun deleteReminder(): Job {
        return launch {
            reminderState.value?.let { reminder ->
                deleteReminderInteractor.invoke(reminder)
                uiState.value = EditableReminderState.Success
            }
        }
    }

    /**
     * Uses the reminder passed in, not reminderState, as the base for the copy.
     */
    fun editReminder(reminder: Reminder): Job {
        return launch {
            val newTime: LocalTime? = timeState.value
            val newDays: Set<DayOfWeek> = daysState.value
            val newCustomMessage: String? = messageTextState.value

            // A null edited text keeps the reminder's existing message.
            val newMessage = newCustomMessage?.let { ReminderText.TextMessage(newCustomMessage) }
                ?: reminder.message
            // The saved copy keeps the reminder's enabled state. It is marked synced unless its
            // type is in Reminder.unsyncedTypes.
            val newReminder = reminder.copy(
                message = newMessage,
                time = newTime,
                days = newDays,
                isEnabled = reminder.isEnabled,
                isSynced = reminder.type !in Reminder.unsyncedTypes,
            )
            // If this call throws, the save is not tracked and Success is not set.
            updateReminderInteractor(newReminder)
            trackSaveClick(true)
            uiState.value = EditableReminderState.Success
        }
    }

    fun trackScreenLoad() {
        launch {
            // Suspends until a reminder is loaded, so no event is sent if the lookup returns null.
            val reminder = reminderState.firstNotNull()
            analyticsTracker.trackEventWithParams(
                event = "edit_reminder__screen__load",
                "type" to reminder.type.key,
            )
        }
    }
}
