/*
 * Shows the workout-history calendar as a dialog. Each month shown on screen loads its marked
 * dates from an interactor into a StateFlow, and every day cell checks that list to decide whether
 * it is selected. Tapping a day sends that date back as a fragment result under "date", logs how
 * far it lies from today, and closes the dialog through the back-press dispatcher. The freemium
 * state for the calendar feature and a debounced unlock action are passed to the screen alongside
 * the months. Analytics events record the screen load, the close and each date click.
 */
package tech.torravel.walkfit.ui.history.calendar

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import tech.torravel.fitapps_compose_core.extensions.rememberOnBackPressedDispatcher
import tech.torravel.fitapps_compose_core.state.rememberFragmentResultManager
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.shared.utils.action
import tech.torravel.walkfit.utils.compose.rememberFreemium
import tech.torravel.walkfit.utils.extension.monthIndex

@Stable
@AndroidEntryPoint
class HistoryCalendarDialog : Hilt_HistoryCalendarDialog() {
    companion object

    /**
     * Fragment-scoped view model, used by onCancel, which runs outside composition.
     */
    private val viewModel: HistoryCalendarViewModel by viewModels()

    /**
     * Runs when the dialog is cancelled and logs it as a close click.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.analyticsTracker.trackEvent("training_calendar__close__click")
    }

    @Composable
    override fun ScreenContent() {
        // Shadows the class field inside this method, so every use below goes through this lookup.
        val viewModel: HistoryCalendarViewModel = viewModel()
        val fragmentResultManager = rememberFragmentResultManager()
        val dispatcher = rememberOnBackPressedDispatcher()

        SideKeyEffect(Unit) {
            viewModel.analyticsTracker.trackEvent("training_calendar__screen__load")
        }

        val state = viewModel.calendarState.collectAsState()
        val context = LocalContext.current
        val navController = rememberNavControllerState()
        val freemium = rememberFreemium()
        val freemiumState = freemium.featureState(FreemiumFeature.HISTORY_CALENDAR)
        // The debounce collapses rapid repeated taps into a single unlock call. The context's
        // activity must be a FragmentActivity, or the cast throws.
        val unlockState = action(
            debounceAction {
                freemium.unlock(
                    context.findActivity() as FragmentActivity,
                    navController.value,
                    FreemiumUnlockTrigger.HISTORY_CALENDAR,
                )
            },
        )

        // The content lambda runs once per month in state.value and returns the drawer for that
        // month's day cells.
        HistoryCalendarScreen(
            months = state.value,
            content = { monthDate ->
                // Days of this month to be marked in the calendar
                val daysState = remember(monthDate) {
                    // Keyed on monthDate, so each month builds its flow only once per composition.
                    // Collected while this month is in composition. The empty
                    // initial list means no day shows as selected until the first emission
                    // arrives.
                    viewModel.datesByMonthInteractor
                        .getDatesByMonth(monthDate.value)
                }.collectAsState(initial = emptyList())

                object : CalendarMonthDayDrawer {
                    @Composable
                    override fun draw(holder: ImmutableHolder<LocalDate>) {
                        val daysList = daysState.value
                        // Recomputed only when the month's list or the cell's date changes. The
                        // check is a linear search of the list.
                        val isSelected = remember(daysList, holder) { daysState.value.contains(holder.value) }

                        // The result string is the date's ISO "yyyy-MM-dd" form. day_lag is
                        // negative for past days: a cell three days before today gives -3.
                        // month_lag is the difference of the two dates' monthIndex values.
                        Day(
                            onClick = {
                                fragmentResultManager.setResult("date" to it.toString())

                                val date = holder.value
                                val now = LocalDate.now()
                                viewModel.analyticsTracker.trackEvent(
                                    "training_calendar__date__click",
                                    "day_lag" to ChronoUnit.DAYS.between(now, date),
                                    "month_lag" to date.monthIndex - now.monthIndex,
                                )

                                dispatcher.onBackPressed()
                            },
                            date = holder,
                            isSelected = isSelected,
                        )
                    }
                }
            },
            freemium = freemiumState.value,
            onUnlockClick = unlockState.value,
        )
    }
}
