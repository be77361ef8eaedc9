@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 1 in the changed flags forces MyDayItem to run its body instead of skipping.
        // updateChangedFlags is internal to the Compose runtime, which is why the file suppresses
        // invisibility errors.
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
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
