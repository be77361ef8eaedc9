package tech.torravel.walkfit.features.history.ui.calendar

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_compose_core.extensions.backDispatcher
import tech.torravel.fitapps_compose_core.state.fragmentResultManager
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.core.extensions.toMonthIndex

@AndroidEntryPoint
@Stable
class HistoryCalendarDialog : Hilt_HistoryCalendarDialog() {

    private val viewModel by viewModels<HistoryCalendarViewModel>()

    override fun onCancel(dialog: DialogInterface) {
        viewModel.analyticsTracker.trackEvent("training_calendar__close__click")
    }

    @Composable
    override fun ScreenContent() {
        val viewModel: HistoryCalendarViewModel = viewModel()
        val resultManager = fragmentResultManager()
        val backDispatcher = backDispatcher()

        SideKeyEffect(Unit, viewModel::onScreenStarted)

        HistoryCalendarScreen(
            months = viewModel.months.collectAsState().value,
            dayDrawerProvider = { monthDate ->
                // Dates of the month that have recorded activities
                val selectedDatesFlow = remember(monthDate) {
                    // Remembered per month so recomposition doesn't build a new flow. Eagerly
                    // starts collecting at once in the view model's scope, and the empty initial
                    // list leaves every day unmarked until dates arrive.
                    viewModel
                        .getHistoryActivitiesDatesByMonthInteractor(monthDate.value)
                        .stateIn(viewModel.coroutineScopeHolder.scope, SharingStarted.Eagerly, emptyList())
                }
                val selectedDates = selectedDatesFlow.collectAsState()

                monthDay { date ->
                    val isDateSelected = remember(selectedDates.value, date) {
                        // Recomputed only when the marked dates or the day change.
                        selectedDates.value.contains(date.value)
                    }

                    CalendarDay(
                        onClick = { clickedDate ->
                            resultManager.setResult("date" to clickedDate.toString())

                            val callbackDate = date.value
                            val now = LocalDate.now()
                            val dayLag = ChronoUnit.DAYS.between(now, callbackDate)
                            val monthLag = callbackDate.toMonthIndex() - now.toMonthIndex()

                            viewModel.analyticsTracker.trackEvent(
                                "training_calendar__date__click",
                                "day_lag" to dayLag,
                                "month_lag" to monthLag,
                            )

                            backDispatcher.onBackPressed()
                        },
                        date = date,
                        isSelected = isDateSelected,
                    )
                }
            }
        )
    }

    companion object
}
