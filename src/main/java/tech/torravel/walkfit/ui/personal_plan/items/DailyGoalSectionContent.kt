/*
 * Builds the daily-goal section of the personal plan as one Compose column. DailyGoal is always
 * emitted first, and goalData decides what follows it: a non-null intensityLevel adds a padded
 * IntensityPicker, otherwise a non-null stepData adds BottomShadow and StepsChart, and otherwise
 * nothing follows. The column's measure policy, composition locals, key hash and modifier are all
 * handed to the composer before any child is emitted. All children start from the same base
 * Modifier.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import tech.torravel.walkfit.components_compose.BottomShadow
import tech.torravel.walkfit.models.user.enums.IntensityLevel

/**
 * onChange and onClick reach only IntensityPicker, and animate reaches only StepsChart, so when
 * intensityLevel is null the two callbacks are never used.
 */
internal class DailyGoalSectionContent(
    val goalData: PersonalGoalsItems.DailyGoalData,
    val onChange: (IntensityLevel) -> Unit,
    val onClick: () -> Unit,
    val animate: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 0xb equals 2 and composer.i() returns true, only composer.F()
        // runs and no child is emitted; for example changed = 2 gives 2 and 0xb = 2, while changed
        // = 3 gives 3 and takes the full branch.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            val baseModifier = Modifier.Companion.d
            val modifier = SizeKt.f(baseModifier, 1f)
            val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.I()
            val localMap: PersistentCompositionLocalMap = composer.p()
            val materializedModifier = ComposedModifierKt.d(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            // Emits the column layout node.
            if (composer.j() == null) {
                // If composer.j() returns null, ComposablesKt.a() is called and a
                // NullPointerException is thrown, so no node or child is emitted.
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(factory)
            } else {
                composer.q()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.i
            // The key hash is written when composer.f() is true or when composer.y() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composer.f() || composer.y() != compositeKeyHash) {
                android.support.v4.media.a_2.B(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            val goalModifier = SizeKt.f(baseModifier, 1f)
            val data = goalData
            DailyGoal(data, goalModifier, composer, 48)
            // intensityLevel is checked before stepData, so when both are set only the picker
            // appears and the step chart is left out.
            if (data.intensityLevel != null) {
                composer.N(-1252781258)
                val padding = 20f
                val pickerModifier = SizeKt.f(PaddingKt.g(baseModifier, padding, padding), 1f)
                IntensityPicker(
                    data.intensityLevel,
                    data.showAnimatedTooltip,
                    onChange,
                    onClick,
                    pickerModifier,
                    composer,
                    0,
                )
                composer.H()
            } else {
                val stepData = data.stepData
                if (stepData != null) {
                    composer.N(-1252216779)
                    val shadowModifier = PaddingKt.j(baseModifier, 0f, 14f, 0f, 0f, 13)
                    // spacing is shared by BottomShadow and by the first and last values of the
                    // chart's PaddingKt.i call, so changing it moves both.
                    val spacing = 16f
                    BottomShadow(shadowModifier, 0f, spacing, composer, 390, 2)
                    val chartModifier = PaddingKt.h(
                        SizeKt.g(SizeKt.f(PaddingKt.i(baseModifier, spacing, 2f, 12f, spacing), 1f), 193f),
                        0f,
                        4f,
                        1,
                    )
                    StepsChart(stepData, animate, chartModifier, composer, 0)
                    composer.H()
                } else {
                    // The empty branch still calls composer.N and composer.H with its own
                    // constant, so all three branches make the same pair of calls.
                    composer.N(-1251547365)
                    composer.H()
                }
            }
            composer.s()
        }
    }
}
