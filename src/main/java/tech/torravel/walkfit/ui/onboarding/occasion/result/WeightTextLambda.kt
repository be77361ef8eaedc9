@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.functions.Function2
import tech.torravel.walkfit.common.models.tools.Units

/**
 * Keeps the ConstraintLayoutScope receiver and every argument so WeightText can be called again
 * with the same values.
 */
class WeightTextLambda(
    val constraintScope: ConstraintLayoutScope,
    val weight: Double,
    val units: Units,
    val pointName: String,
    val startBias: Float,
    val endBias: Float,
    val highlighted: Boolean,
    val bold: Boolean,
    val modifier: Modifier,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Bit 0 of changed is set so the restarted WeightText is forced to run.
     */
    override fun invoke(composer: Composer, changedFlags: Int) =
        constraintScope.WeightText(
            weight,
            units,
            pointName,
            startBias,
            endBias,
            highlighted,
            bold,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
}
