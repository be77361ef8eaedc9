/*
 * Composes one info row inside a constraint layout: an icon at the parent's bottom start, a title
 * from BmiInfoItemText wrapped in ProvideAppContentAlpha, and an auto-sized value text under the
 * title. One createConstrainedReferences call yields the three references. The constraint lambdas
 * capture them, so the title follows the icon and the value follows the title. A helpers hash
 * taken before and after composing decides whether onChange is queued.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * content is the icon's painter resource id, value is the title's string resource id, text is the
 * string shown under the title, and changed supplies the flag bits passed to painterResource and
 * AutoSizeText.
 */
class BmiInfoItemContent(
    val contentVisibility: MutableState<Unit>,
    val thisConstraintLayout: ConstraintLayoutScope,
    val onChange: () -> Unit,
    val content: Int,
    val changed: Int,
    val text: String,
    val value: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // With flags 6, 6 and 3 gives 2, so a skipping composer keeps the previous output; flags 3
        // give 3 and always compose again.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Since the value is always Unit, this write invalidates readers only under a state
            // policy that treats equal values as a change.
            contentVisibility.value = Unit
            val constraintLayoutScope = thisConstraintLayout
            // Taken before any references exist, so the final comparison sees helpers created in
            // this pass.
            val previousHelpersHashCode = constraintLayoutScope.helpersHashCode
            val (iconReference, titleReference, valueReference) =
                ComposeHelpers.createConstrainedReferences(constraintLayoutScope, composer, -1360624461)
            val companion = Modifier
            composer.startReplaceGroup(-320982990)
            // BmiInfoItemIconConstraints captures nothing, so it is remembered once with no key.
            var iconConstraints = composer.rememberedValue()
            if (iconConstraints === Composer.Empty) {
                iconConstraints = BmiInfoItemIconConstraints
                composer.updateRememberedValue(iconConstraints)
            }
            composer.endReplaceGroup()
            val iconModifier = with(constraintLayoutScope) {
                companion.constrainAs(iconReference, iconConstraints as (ConstrainScope) -> Unit)
            }
            Icon(painterResource(content, changed and 0xe, composer), null, iconModifier, 0L, composer, 56, 8)
            ProvideAppContentAlpha(
                rememberComposableLambda(
                    1872881921,
                    true,
                    BmiInfoItemText(constraintLayoutScope, titleReference, iconReference, value),
                    composer
                ),
                composer,
                6
            )
            composer.startReplaceGroup(-320957133)
            val titleChanged = composer.changed(titleReference)
            var valueConstraints = composer.rememberedValue()
            // A changed title reference would leave the old ValueConstraints linked to a stale
            // reference, so it is rebuilt then.
            if (titleChanged || valueConstraints === Composer.Empty) {
                valueConstraints = ValueConstraints(titleReference)
                composer.updateRememberedValue(valueConstraints)
            }
            composer.endReplaceGroup()
            val valueModifier = with(constraintLayoutScope) {
                companion.constrainAs(valueReference, valueConstraints as (ConstrainScope) -> Unit)
            }
            MaterialTheme.c(composer)
            // Throws IllegalStateException when no WalkExtraTypography is provided, including when
            // a different typography type is provided.
            val walkExtraTypography = composer.consume(LocalExtraTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            val textStyle: TextStyle = walkExtraTypography.subtitle
            AutoSizeText(
                text, valueModifier, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 2, null, textStyle, 0L,
                false, composer, (changed shr 6) and 0xe, 3072, 221180
            )
            // Both replace groups above are already closed, so this end pairs with a group opened
            // earlier; starts and ends must stay balanced.
            composer.endReplaceGroup()
            // Helpers changed during this composition: notify once it is applied.
            if (constraintLayoutScope.helpersHashCode != previousHelpersHashCode) {
                composer.recordSideEffect(onChange)
            }
        }
    }
}
