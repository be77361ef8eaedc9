/*
 * Lays out a full-width column padded by 16 that shows the progress label and a progress bar for
 * one plan. It first builds the column's measure policy and layout node through the composer. The
 * node is created when composer.n() is true and reused otherwise. The policy, the composer's B()
 * map and the key hash are then written onto the node. The two children follow:
 * TrainingPlanProgressTextLambda under ProvideAppContentAlpha, and a progress indicator whose
 * fraction is remembered per pair of counts. The indicator's colour must come from a
 * WalkExtraColors under LocalExtraColors.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import android.support.v4.media.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

internal class TrainingPlanProgressLambda(
    private val data: TrainingPlanUiState.Data,
) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // Same skip test as the other lambdas: mask 0xb equal to 2 with composer.t() true calls
        // only composer.y().
        if ((intValue and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val companion = Modifier.Companion.s
            val modifier = PaddingKt.f(SizeKt.e(companion, 1.0f), 16)
            composer.e(-483455358)
            // The measure policy uses Arrangement.c and Alignment.Companion.m, so both children
            // stack in that arrangement.
            val policy: MeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.e(-1323940314)
            // composer.F() supplies the hash written onto the node below, and composer.B() the map
            // written with it.
            val keyHash = composer.F()
            val map = composer.B()
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
            val content: ComposableLambdaImpl = LayoutKt.c(modifier)

            // Emit the column's layout node
            if (composer.v() !is Applier<*>) {
                // If composer.v() is not an Applier, ComposablesKt.a() is called and a
                // NullPointerException is thrown, so nothing after this point runs.
                ComposablesKt.a()
                throw kotlin.NullPointerException()
            }
            composer.s()
            // The node factory is used only when composer.n() is true. Otherwise composer.C() is
            // called and the existing node stays.
            if (composer.n()) {
                composer.w(factory)
            } else {
                composer.C()
            }
            // The policy is written first and the composer map second, each through its
            // ComposeUiNode companion setter.
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, map, ComposeUiNode.Companion.f)
            val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.j
            // The hash is written again only on a new node or when composer.f() no longer equals
            // it.
            if (composer.n() || composer.f() != keyHash) {
                a_2.y(keyHash, composer, keyHash, setKeyHash)
            }
            a_2.A(0, content, SkippableUpdater(composer), composer, 2058660585)

            val planData = data
            val completed = planData.completedWorkouts
            val total = planData.totalWorkouts
            // The label gets its own composable lambda keyed to completed and total, so it is
            // rebuilt from those two counts.
            ProvideAppContentAlpha(
                ComposableLambdaKt.b(composer, 407880724, true, TrainingPlanProgressTextLambda(completed, total)),
                composer, 6
            )

            // The bar's modifier takes 8 as its padding argument and 6 for SizeKt.f, then fills
            // the full width.
            val modifier2 = SizeKt.e(
                SizeKt.f(PaddingKt.j(companion, 0.0f, 8, 0.0f, 0.0f, 13), 6),
                1.0f
            )
            composer.e(-3284679)
            // The fraction is recomputed only when either count changes. Both are checked with
            // composer.i, and the or keeps both calls.
            val changed = composer.i(completed) or composer.i(total)
            var remembered = composer.f()
            // For example, 3 of 12 gives 0.25. A count above the total, such as 15 of 12, clamps
            // to 1.0, as does a positive count over a total of 0, since that division gives
            // infinity.
            if (changed || remembered == Composer.Companion.a) {
                // Share of completed workouts, kept within [0, 1]
                remembered = (completed.toFloat() / total).coerceIn(0.0f, 1.0f)
                composer.E(remembered)
            }
            val floatValue = (remembered as Number).toFloat()
            composer.I()
            MaterialTheme.a(composer)
            val colors = composer.M(LocalExtraColors)
            var colors2 = (if (colors is WalkExtraColors) colors else null)
            // As with typography, a missing value or one of another type stops drawing with an
            // IllegalStateException naming WalkExtraColors.
            if (colors2 == null) {
                throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        Reflection.a(WalkExtraColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            }
            // The remembered fraction drives the indicator, coloured with progressColor and sized
            // by modifier2.
            ProgressIndicatorKt.d(
                floatValue,
                1,
                48,
                4,
                0L,
                colors2.progressColor,
                composer,
                modifier2
            )
            androidx.compose.foundation.a_2.D(composer)
        }
        return Unit
    }
}
