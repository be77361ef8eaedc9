/*
 * Holds the reminder-creation form as state flows: the picked time, the set of weekdays, the
 * message text and the validation state. Each one is a public mutable flow paired with a read-only
 * view. The action and handler classes write the mutable flows directly and read the read-only
 * ones. The save action keeps its coroutine in createJob so that a repeated tap is ignored while a
 * save runs, and trackAddClick logs the form contents on each add attempt.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.reminder.interactors.CreateReminderInteractorImpl
import java.time.LocalTime as Time

@HiltViewModel
@Stable
internal class CreateReminderViewModel @Inject constructor(
    val interactor: CreateReminderInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
) : BaseViewModel() {
    /**
     * A null time means no time has been picked yet; both the back action and save validation test
     * for null.
     */
    val mutableTime = MutableStateFlow<Time?>(null)
    val time: StateFlow<Time?> = mutableTime.asStateFlow()
    val mutableDays = MutableStateFlow(persistentSetOf<DayOfWeek>())
    val days: StateFlow<PersistentSet<DayOfWeek>> = mutableDays.asStateFlow()
    val mutableMessage = MutableStateFlow("")
    val message: StateFlow<String> = mutableMessage.asStateFlow()
    val mutableState = MutableStateFlow<EditableReminderState>(EditableReminderState.Default)
    val state: StateFlow<EditableReminderState> = mutableState.asStateFlow()

    /**
     * Set by the save action and checked for isActive so that repeated saves are dropped.
     */
    var createJob: Job? = null

    fun trackAddClick(success: Boolean) {
        analyticsTracker.trackEventWithParams(
            ANALYTICS_EVENT_NAME_NEW_REMINDER_ADD_CLICK,
            "success" to success,
            "time" to time.value?.toString(),
            "days_count" to days.value.size,
            "days" to days.value.map { day ->
                day.getDisplayName(TextStyle.SHORT, Locale.US)
            },
            "message_text" to message.value,
            "message_length" to message.value.length
        )
    }

    companion object {
        const val ANALYTICS_EVENT_NAME_NEW_REMINDER_BACK_CLICK = "new_reminder__back__click"
        private const val ANALYTICS_EVENT_NAME_NEW_REMINDER_ADD_CLICK = "new_reminder__add__click"
        const val ANALYTICS_EVENT_NAME_NEW_REMINDER_SCREEN_LOAD = "new_reminder__screen__load"
    }
}
