/*
 * Composes a row's title as auto-sized caption text resolved from a string resource id. It is
 * constrained to the parent's top, 16 dp after the icon, with its end tied to the parent's end.
 * The TextTopConstraints lambda is remembered and rebuilt only when the icon reference changes,
 * and the text style comes from LocalExtraTypography.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class BmiInfoItemText(
    val thisConstraintLayout: ConstraintLayoutScope,
    val label: ConstrainedLayoutReference,
    val icon: ConstrainedLayoutReference,
    val value: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Mask 0xb checks bits 0, 1 and 3 and ignores bit 2: flags 6 give 2 and may skip, while
        // flags 10 give 10 and compose again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            composer.startReplaceGroup(-819178710)
            val iconChanged = composer.changed(icon)
            var textConstraints = composer.rememberedValue()
            // Rebuilt when the icon reference changes, since TextTopConstraints would otherwise
            // link to the old icon's end.
            if (iconChanged || textConstraints === Composer.Empty) {
                textConstraints = TextTopConstraints(icon)
                composer.updateRememberedValue(textConstraints)
            }
            composer.endReplaceGroup()
            val labelModifier = with(thisConstraintLayout) {
                companion.constrainAs(label, textConstraints as (ConstrainScope) -> Unit)
            }
            val title = stringResource(composer, value)
            MaterialTheme.c(composer)
            // Throws IllegalStateException if the provided typography is absent or is not
            // WalkExtraTypography.
            val walkExtraTypography = composer.consume(LocalExtraTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            AutoSizeText(
                title, labelModifier, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 1, null,
                walkExtraTypography.caption, 0L, false, composer, 0, 3072, 221180
            )
        }
    }
}
