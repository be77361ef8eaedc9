/*
 * Draws the first item of a lazy list for a loaded plan. It shows the plan title in titleStyle,
 * then a surface 12 below it that holds the TrainingPlanProgressLambda column, then the
 * workouts-schedule heading in sectionTitleStyle. Both text styles come from LocalExtraTypography,
 * read twice, and each read must yield a WalkExtraTypography or the item throws. The surface's
 * shape comes from MaterialTheme.b(composer).a through withShape.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SurfaceKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

internal class TrainingPlanDetailsItemLambda(
    private val data: TrainingPlanUiState.Data,
) : Lambda(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // For this three-argument item lambda the mask is 0x51 and the skip value 16. When both
        // hold and composer.t() is true, only composer.y() runs.
        if ((intValue and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            val companion = Modifier.Companion.s
            val modifier = SizeKt.e(companion, 1.0f)
            val planData = data
            val title = planData.title
            MaterialTheme.c(composer)
            val typographyLocal = LocalExtraTypography
            val typography = composer.M(typographyLocal)
            var typography1: WalkExtraTypography? =
                (if (typography is WalkExtraTypography) typography else null)
            // The check is repeated for each read, and the message names WalkExtraTypography.
            if (typography1 == null) {
                throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        Reflection.a(WalkExtraTypography::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            }
            // Only the title, the full-width modifier and titleStyle are set. The flag value 48
            // goes with the modifier being passed.
            TextKt.b(
                title, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography1.titleStyle, composer, 48, 0, 65532
            )

            // The value 12 is the top gap used both above the surface and above the schedule
            // heading.
            val rectF = 12.0f
            // withShape is applied after the padding and width, so the gap above stays outside the
            // shaped area.
            SurfaceKt.a(
                SizeKt.e(PaddingKt.j(companion, 0.0f, rectF, 0.0f, 0.0f, 13), 1.0f)
                    .withShape(MaterialTheme.b(composer).a),
                null,
                0L,
                0L,
                null,
                0.0f,
                ComposableLambdaKt.b(
                    composer,
                    -242942438,
                    true,
                    TrainingPlanProgressLambda(planData)
                ),
                composer,
                1572864,
                62
            )

            // The heading gets 12 on top and 4 below. Its start and end padding stay 0.
            val modifier2 = PaddingKt.j(companion, 0.0f, rectF, 0.0f, 4.0f, 5)
            val scheduleTitle = StringResources_androidKt.b(
                R.string.training_plan_workouts_schedule,
                composer
            )
            MaterialTheme.c(composer)
            // Reads the same composition local again, so the result can differ only if the
            // provider does.
            val typography2 = composer.M(typographyLocal)
            var typography3: WalkExtraTypography? =
                (if (typography2 is WalkExtraTypography) typography2 else null)
            if (typography3 == null) {
                throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        Reflection.a(WalkExtraTypography::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            }
            TextKt.b(
                scheduleTitle, modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography3.sectionTitleStyle, composer, 0, 0, 65532
            )
        }
        return Unit
    }
}
