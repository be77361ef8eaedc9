/*
 * Calls whatever click handler the state holds at the moment of the click with the captured
 * activity, so a handler swapped in later is still the one used.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.MutableState

/* synthetic lambda */
class ActivityClickAction(private val `$onActivityClickSafe`: MutableState<kotlin.jvm.functions.Function1<HistoryActivityListItem.Activity, Unit>>, private val `$activity`: HistoryActivityListItem.Activity) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        `$onActivityClickSafe`.value.invoke(`$activity`);
    }
}
