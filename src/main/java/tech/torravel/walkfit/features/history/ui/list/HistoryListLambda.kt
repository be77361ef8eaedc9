/*
 * Serves three history-list callbacks from one callable. The captured value is a navigator, a date
 * state or the paging items, depending on the variant. Both it and the input are cast to match, so
 * a wrong pairing throws ClassCastException.
 */
package tech.torravel.walkfit.features.history.ui.list

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import java.time.LocalDate
import tech.torravel.walkfit.features.history.navigation.HistoryNavigator

/* synthetic lambda wrapper */
// Variant 0 opens a clicked activity, 1 stores a date returned as a fragment result, 2 gives the list key of an item.
class HistoryListLambda(private val `$variant`: Int, private val `$activityClickAction`: Any?) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (`$variant`) {
            0 -> {
                val activity = input as HistoryActivityListItem.Activity
                val navigator = `$activityClickAction` as HistoryNavigator
                val id = activity.id
                // An activity without a workout type opens the plain activity screen. A workout
                // opens its summary only when it is completed and also has a summary, so a
                // completed workout without one reopens the workout.
                if (activity.workoutActivityType == null) {
                    navigator.openActivity(id)
                } else if (activity.isCompleted && activity.hasSummary) {
                    navigator.openActivitySummary(id)
                } else {
                    navigator.openWorkout(id)
                }
                Unit
            }
            1 -> {
                val result = input as Bundle
                @Suppress("UNCHECKED_CAST")
                val navigateToDateState = `$activityClickAction` as MutableState<LocalDate?>
                // A missing "date" entry leaves the state untouched. LocalDate.parse expects ISO
                // yyyy-MM-dd text and throws on any other format.
                val date = result.getString("date")
                if (date != null) {
                    navigateToDateState.value = LocalDate.parse(date)
                }
                Unit
            }
            else -> {
                val index = input as Int
                @Suppress("UNCHECKED_CAST")
                val items = `$activityClickAction` as LazyPagingItems<HistoryActivityListItem>
                // A slot whose item is null gets the empty string as its key.
                items[index]?.key ?: ""
            }
        }
    }
}
