/*
 * Emits the "at goal" caption text for the personal-plan graphs. The string resource is read
 * through the composer, and the text is styled with captionLarge from the extra typography. If
 * LocalExtraTypography does not hold a WalkExtraTypography, the `as?` cast gives null and an
 * IllegalStateException is thrown before any text is emitted.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class DailyGoalTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 0xb equals 2 and composer.i() returns true, composer.F() runs
        // instead of emitting the text.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            // The modifier applies PaddingKt.j with 4f as its first value, then SizeKt.f with 1f,
            // and RowScopeInstance adds to the result.
            val modifier = SizeKt.f(PaddingKt.j(Modifier.Companion.d, 4f, 0f, 0f, 0f, 14), 1f)
            val rowModifier = RowScopeInstance.a.c(modifier)
            val text = StringResources_androidKt.c(composer, R.string.screen_personal_plan_graphs_at_goal)
            MaterialTheme.c(composer)
            val typography = composer.m(LocalExtraTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration",
                )
            TextKt.b(
                text, rowModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.captionLarge, composer, 0, 0, 65532,
            )
        }
    }
}
