/*
 * Stores every argument of a MyDayItem call so the same call can be repeated unchanged through
 * invoke.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

/**
 * Re-invokes [MyDayItem] with its original arguments when its recompose scope restarts.
 */
internal class MyDayItemContent(
    private val title: String,
    private val backgroundColor: Color,
    private val progress: Float,
    private val accentColor: Color,
    private val goalType: GoalType,
    private val units: Units,
    private val loading: Boolean,
    private val modifier: Modifier,
    private val shimmer: Shimmer,
) {

    /**
     * Fields are passed by position in constructor order, not by name, so this order has to match
     * MyDayItem's parameter order.
     */
    @Composable
    operator fun invoke() {
        MyDayItem(
            title,
            backgroundColor,
            progress,
            accentColor,
            goalType,
            units,
            loading,
            modifier,
            shimmer,
        )
    }
}
