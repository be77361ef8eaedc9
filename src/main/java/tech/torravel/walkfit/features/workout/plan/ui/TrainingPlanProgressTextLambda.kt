/*
 * Formats the "completed of total" progress label from challenge_preview_workouts_progress, with
 * the two captured counts as format arguments. It then looks up LocalExtraTypography and draws the
 * text in that typography's progressStyle. The value found there must be a WalkExtraTypography, or
 * the call throws before anything is drawn.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class TrainingPlanProgressTextLambda(
    private val completed: Int,
    private val total: Int,
) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // Skips with composer.y() when intValue and 0xb equal 2 and composer.t() is true.
        if ((intValue and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // The counts go in as completed first, then total, so with 3 and 12 the resource's
            // first placeholder gets 3.
            val text = StringResources_androidKt.c(
                R.string.challenge_preview_workouts_progress,
                arrayOf(completed, total),
                composer
            )
            MaterialTheme.c(composer)
            val typography = composer.M(LocalExtraTypography)
            // A provided value of any other type is treated like a missing one.
            var typography1 = (if (typography is WalkExtraTypography) typography else null)
            if (typography1 == null) {
                // The message names the WalkExtraTypography class between its two fixed parts, so
                // a missing theme provider fails loudly here.
                throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        Reflection.a(WalkExtraTypography::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            }
            // Only the text and progressStyle are set. The other parameters keep zero or null
            // placeholders, and the mask 65534 marks which ones are left at their defaults.
            TextKt.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography1.progressStyle, composer, 0, 0, 65534
            )
        }
        return Unit
    }
}
