/*
 * A semantics block that passes its receiver and the measurer it holds to ToolingUtilsKt.a and
 * adds nothing else.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

class IntensityPickerSemanticsLambda(val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(p1, measurer)
    }
}
