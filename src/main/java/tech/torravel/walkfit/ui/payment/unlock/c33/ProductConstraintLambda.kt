// helpersHashCode is only published for the inlined ConstraintLayout content
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor

/**
 * Content block for a ConstraintLayout that lays out one product's price annotation and, when
 * there is one, a line drawn over it; each call rebuilds the scope's constraints from scratch.
 */
internal class ProductConstraintLambda(
    private val trigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val state: UnlockC33ProductState,
) {
    @Composable
    operator fun invoke() {
        trigger.value = Unit

        // The hash is saved before reset clears the helpers, so the end of the method can tell
        // whether this run produced different helpers.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()

        // Both refs come from the freshly reset scope, so they are created again on every run.
        val (priceAnchor, dividerAnchor) = scope.createRefs()

        val labelColor = mediumContentColor()

        MaterialTheme.typography
        // This throws IllegalStateException unless an enclosing theme provides a
        // WalkExtraTypography as LocalExtraTypography.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // The annotation is centered in the parent and kept to one line. The 3dp padding is
        // applied after constrainAs, so it counts toward the bounds of priceAnchor.
        AutoSizeText(
            text = state.priceAnnotation,
            modifier = with(scope) {
                Modifier
                    .constrainAs(
                        ref = priceAnchor,
                        constrainBlock = { centerTo(parent) },
                    )
                    .padding(horizontal = 3.dp)
            },
            color = labelColor,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            maxLines = 1,
            style = extraTypography.subtitleMedium,
        )

        // A blank annotation gets no divider. centerTo(priceAnchor) with fillToConstraints gives
        // the line the width of the padded text and places it across the text's vertical middle.
        if (state.priceAnnotation.isNotBlank()) {
            Divider(
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = dividerAnchor,
                        constrainBlock = {
                            centerTo(priceAnchor)
                            width = Dimension.fillToConstraints
                        },
                    )
                },
                color = labelColor,
            )
        }

        // Re-measure when the layout helpers changed
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect holds the callback until the composition is applied, so it never runs
            // while composing. If the helpers did not change, the callback is skipped.
            SideEffect(onHelpersChanged)
        }
    }
}
