/*
 * Holds a ready-made composable lambda that shows the a_hint_one string as full-width text with a
 * small top padding, styled with the bodyMedium style of the app's extra typography.
 */
package tech.torravel.walkfit.ui.onboarding.bad_habits.a

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Suppress("FunctionName")
internal object BadHabitsAScreenLambda {
    /**
     * Because this is a val, every access returns the same lambda instance.
     */
    val `lambda-1`: @Composable () -> Unit = @Composable {
        // The composition local must currently hold a WalkExtraTypography. Otherwise the safe cast
        // yields null and the lambda throws while composing, so it only renders under a theme that
        // provides one.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = stringResource(R.string.a_hint_one),
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            style = typography.bodyMedium,
        )
    }
}
