package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Lays out the badge, a background strip behind it and the product card inside the caller's
 * ConstraintLayoutScope. All constraints are rebuilt on every recomposition, so the caller's scope
 * must not keep constraints from an earlier pass.
 */
@Composable
internal fun InnerUnlockC34ProductContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    backgroundColor: Color,
    state: UnlockC34ProductState,
    cardBackgroundColor: Color,
    borderWidth: Dp,
    borderColor: Color,
    dividerColor: Color,
    textColor: Color,
) {
    // Written on every composition so that any measurement reading this state is redone.
    contentTracker.value = Unit
    // Captured before reset so the check at the end can tell whether this pass changed the
    // helpers.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (badgeRef, backgroundRef, cardRef) = createRefs()
        val modifier = Modifier
        Box(
            modifier
                .constrainAs(backgroundRef) {
                    // Linked to the badge's top and bottom with fill constraints, so the strip is
                    // exactly as tall as the badge and as wide as the parent.
                    linkTo(start = parent.start, top = badgeRef.top, end = parent.end, bottom = badgeRef.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(backgroundColor, RectangleShape)
        )
        // Throws ClassCastException for any UnlockC34ProductState other than
        // UnlockC34ProductStateImpl.
        val productState = (state as UnlockC34ProductStateImpl).productState
        // When selected, the 2 dp top and 1 dp bottom padding make the badge 3 dp taller, which
        // pushes the card down by 3 dp.
        ProductBadge(
            productState.badgeType,
            productState.badgeText,
            productState.badgeHolder,
            modifier
                .padding(
                    top = if (productState.isSelected) 2.dp else 0.dp,
                    bottom = if (productState.isSelected) 1.dp else 0.dp
                )
                .constrainAs(badgeRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
        )

        Column(
            modifier = modifier
                .constrainAs(cardRef) {
                    // The card is linked to the badge's bottom, so any change in badge height
                    // moves the card.
                    top.linkTo(badgeRef.bottom)
                    centerHorizontallyTo(parent)
                }
                .background(cardBackgroundColor, MaterialTheme.shapes.medium)
                .border(BorderStroke(borderWidth, borderColor), MaterialTheme.shapes.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AutoSizeTextString(
                text = productState.title,
                modifier = modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = walkExtraTypography().headline,
            )
            // Kotlin's uppercase() ignores locale, so the subtitle is cased the same on every
            // device.
            AutoSizeTextString(
                text = stringResource(productState.subtitleRes).uppercase(),
                modifier = modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = if (productState.isSelected) {
                    walkExtraTypography().labelSelected
                } else {
                    walkExtraTypography().label
                },
            )
            Divider(color = dividerColor, thickness = 2.dp)

            // Nested constraint layout, laid out by the measure policy and helpers of this package
            val density = LocalDensity.current
            // These are remembered so the solver and its bookkeeping survive recomposition instead
            // of starting over on every pass.
            val measurer = remember { Measurer(density) }
            val innerScope = remember { ConstraintLayoutScope() }
            val remeasureRequester = remember { mutableStateOf(false) }
            val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
            // With neverEqualPolicy, every write of Unit counts as a change. Default equality
            // would drop those writes.
            val innerContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            // 257 is the optimization level passed to the solver
            val measurePolicy = remember(measurer, 257) {
                ConstraintMeasurePolicy(innerContentTracker, measurer, constraintSet, remeasureRequester)
            }
            val onInnerHelpersChanged = remember { ToggleAndInvalidateAction(remeasureRequester, constraintSet) }
            val designInfo = remember(measurer) { SemanticsToolingLambda(measurer) }
            @Suppress("DEPRECATION")
            MultiMeasureLayout(
                modifier = modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                    .semantics(mergeDescendants = false, properties = designInfo),
                content = {
                    innerContentTracker.value = Unit
                    val innerHelpersHashCode = innerScope.helpersHashCode
                    innerScope.reset()
                    innerScope.PriceContent(state)
                    if (innerScope.helpersHashCode != innerHelpersHashCode) {
                        // Runs only after the composition is applied, and only when PriceContent
                        // changed the inner helpers.
                        SideEffect(onInnerHelpersChanged)
                    }
                },
                measurePolicy = measurePolicy,
            )

            AutoSizeText(
                text = productState.price,
                modifier = modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                maxLines = 1,
                style = walkExtraTypography().headline,
            )
            AutoSizeTextString(
                text = productState.description,
                modifier = modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = walkExtraTypography().caption,
            )
        }
    }
    // Notifies the caller only when this pass produced different helpers, so an unchanged layout
    // triggers no extra work.
    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}

@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // Throws unless the theme provides WalkExtraTypography as its extra typography.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
