/*
 * Draws the intensity-level picker inside a ConstraintLayout scope. It emits a Canvas track
 * carrying two pointer-input handlers, one text label per IntensityLevel, and a tooltip shown
 * through CrossfadeKt.b. The handlers share a progress state with onLevelSelected and
 * onTooltipDismiss, and the draw lambda reads an animated form of that progress together with
 * selectedLevel. Each cached value is read with composer.y(), then rebuilt and passed to
 * composer.r() when it equals Composer.Companion.a or its inputs changed. At the end, the scope's
 * helpers hash is compared with its earlier value.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tech.torravel.fitapps_compose_core.extensions.DensityKt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaKt
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.shared.ui.GradientColors

/**
 * selectedState is set to Unit on every non-skipped pass. flags is tested with the masks 0x380,
 * 0x1c00 and 0xe and is also shifted into the tooltip's flags. The constructor's composer is used
 * only for the draw-lambda checks; the invoke parameter handles everything else.
 */
class IntensityPickerContent(
    val selectedState: MutableState<Unit?>,
    val scope: ConstraintLayoutScope,
    val onFinished: () -> Unit,
    val flags: Int,
    val composer: Composer,
    val showTooltip: Boolean,
    val onLevelSelected: (IntensityLevel) -> Unit,
    val onTooltipDismiss: () -> Unit,
    val selectedLevel: IntensityLevel,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // This check uses mask 3 rather than 0xb: changed = 6 gives 6 and 3 = 2, so with
        // composer.i() true it also goes to composer.F().
        if ((changed and 3) == 2 && composer.i()) {
            composer.F()
        } else {
            selectedState.value = Unit
            // previousHelpersHash is read before scope.k(), so the value left after all children
            // are declared can be compared with it at the end.
            val previousHelpersHash = scope.b
            scope.k()
            composer.N(502515665)
            composer.N(-676534248)
            // When composer.y() returns Composer.Companion.a, a new state is made from
            // SnapshotStateKt.h(null) and handed to composer.r(); any other stored value is reused
            // as the MutableState<Float?> progress.
            var rememberedProgress = composer.y()
            val empty = Composer.Companion.a
            if (rememberedProgress === empty) {
                rememberedProgress = SnapshotStateKt.h(null)
                composer.r(rememberedProgress)
            }
            val progress = rememberedProgress as MutableState<Float?>
            composer.H()
            val progressValue = progress.value
            composer.N(-676531029)
            // progressAnimation stays null while progress.value is null, so the draw lambda
            // receives null until progress gets a value.
            val progressAnimation = if (progressValue == null) {
                null
            } else {
                AnimateAsStateKt.b(progressValue, null, "intensity level picker indicator", composer, 3072, 22)
            }
            composer.H()
            val highlightGradientWidth = DensityKt.toPx(23.dp, composer)
            composer.N(-676523742)
            var rememberedTrackGradient = composer.y()
            if (rememberedTrackGradient === empty) {
                // The track and dot brushes are built separately from copies of
                // GradientColors.colorStops and are rebuilt only when nothing is stored, so later
                // changes to colorStops do not reach them.
                rememberedTrackGradient = Brush.Companion.b(*GradientColors.colorStops.copyOf())
                composer.r(rememberedTrackGradient)
            }
            val trackGradient = rememberedTrackGradient as Brush
            composer.H()
            val trackColor = MaterialTheme.a(composer).j()
            val trackRef = scope.i()
            val dotSize = DensityKt.toPx(9.dp, composer)
            composer.N(-676515006)
            var rememberedDotGradient = composer.y()
            if (rememberedDotGradient === empty) {
                rememberedDotGradient = Brush.Companion.b(*GradientColors.colorStops.copyOf())
                composer.r(rememberedDotGradient)
            }
            val dotGradient = rememberedDotGradient as Brush
            composer.H()
            MaterialTheme.a(composer)
            // If LocalExtraColors does not hold a WalkExtraColors, an IllegalStateException is
            // thrown before the canvas is emitted.
            val extraColors = composer.m(LocalExtraColors) as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration",
                )
            val baseModifier = Modifier.Companion.d
            val trackModifier = SizeKt.g(baseModifier, 43f)
            composer.N(-676505601)
            var rememberedTrackBlock = composer.y()
            if (rememberedTrackBlock === empty) {
                rememberedTrackBlock = IntensityPickerEmptyBlock
                composer.r(rememberedTrackBlock)
            }
            composer.H()
            val constrainedTrackModifier = ConstraintLayoutScope.h(
                trackModifier,
                trackRef,
                rememberedTrackBlock as (Any?) -> Unit,
            )
            // Pointer handlers are re-created when either callback parameter changed.
            composer.N(-676496483)
            // flags and 0x380 equals 256 only when bits 7 to 9 hold 2 (2 shl 7 = 256), and flags
            // and 0x1c00 equals 2048 only when bits 10 to 12 hold 2 (2 shl 10 = 2048).
            val levelSelectedChanged = flags and 0x380
            val dismissChanged = flags and 0x1c00
            val dragInvalid = (levelSelectedChanged == 256) or (dismissChanged == 2048)
            var rememberedDrag = composer.y()
            if (dragInvalid || rememberedDrag === empty) {
                rememberedDrag = IntensityPickerDragLambda(progress, null, onTooltipDismiss, onLevelSelected)
                composer.r(rememberedDrag)
            }
            composer.H()
            val dragModifier = SuspendingPointerInputFilterKt.b(
                constrainedTrackModifier,
                Unit,
                rememberedDrag as Function2<Any?, Any?, Any?>,
            )
            composer.N(-676448103)
            val tapInvalid = (levelSelectedChanged == 256) or (dismissChanged == 2048)
            var rememberedTap = composer.y()
            if (tapInvalid || rememberedTap === empty) {
                rememberedTap = IntensityPickerTapLambda(progress, null, onTooltipDismiss, onLevelSelected)
                composer.r(rememberedTap)
            }
            composer.H()
            // Both handlers get the same progress state and callbacks. The tap filter wraps the
            // drag filter, so the chain runs constraint block, drag handler, then tap handler.
            val tapModifier = SuspendingPointerInputFilterKt.b(
                dragModifier,
                Unit,
                rememberedTap as Function2<Any?, Any?, Any?>,
            )
            composer.N(-676410901)
            val outerComposer = this.composer
            // The draw lambda is rebuilt when any outerComposer check on progressAnimation,
            // dotSize, highlightGradientWidth, dotColor or trackColor returns true, or when flags
            // and 0xe equals 4 (bits 1 to 3 hold 2).
            val drawChanged = outerComposer.M(progressAnimation) or ((flags and 0xe) == 4) or
                outerComposer.b(dotSize) or outerComposer.b(highlightGradientWidth)
            val dotColor = extraColors.indicatorColor
            val drawChangedWithDot = drawChanged or outerComposer.d(dotColor)
            val drawInvalid = outerComposer.d(trackColor) or drawChangedWithDot
            var rememberedDraw = composer.y()
            if (drawInvalid || rememberedDraw === empty) {
                rememberedDraw = IntensityTrackDrawLambda(
                    progressAnimation,
                    selectedLevel,
                    dotSize,
                    highlightGradientWidth,
                    dotGradient,
                    dotColor,
                    trackGradient,
                    trackColor,
                )
                composer.r(rememberedDraw)
            }
            composer.H()
            CanvasKt.a(0, composer, tapModifier, rememberedDraw as (Any?) -> Unit)
            // centerAnchor is taken once with 0.5f and shared by every label, so each label's
            // block differs only in its level.
            val centerAnchor = scope.c(0.5f)
            composer.N(-676349802)
            for (level in IntensityLevel.entries) {
                val labelRef = scope.i()
                val labelColor: Long
                // The selected level uses selectedTextColor; the others use mediumContentColor
                // passed to Color.b with 0.7f. For example, with BALANCED selected, EASY and HARD
                // take the second colour, and each colour then goes through
                // SingleValueAnimationKt.b.
                if (level == selectedLevel) {
                    composer.N(643660293)
                    MaterialTheme.a(composer)
                    val selectedColors = composer.m(LocalExtraColors) as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration",
                        )
                    composer.H()
                    labelColor = selectedColors.selectedTextColor
                } else {
                    composer.N(643744923)
                    labelColor = Color.b(0.7f, AppContentAlphaKt.mediumContentColor(composer))
                    composer.H()
                }
                val labelColorState =
                    SingleValueAnimationKt.b(labelColor, null, "intensity level color", composer, 384, 10)
                composer.N(1960436616)
                // A label's block is rebuilt when the check on level, centerAnchor or trackRef is
                // true; otherwise the stored IntensityLabelAnchorLambda is reused.
                val labelInvalid =
                    composer.M(level) or composer.M(centerAnchor) or composer.M(trackRef)
                var rememberedLabelBlock = composer.y()
                if (labelInvalid || rememberedLabelBlock === empty) {
                    rememberedLabelBlock = IntensityLabelAnchorLambda(
                        level = level,
                        startAnchor = centerAnchor,
                        endAnchor = trackRef,
                    )
                    composer.r(rememberedLabelBlock)
                }
                composer.H()
                val labelModifier = ConstraintLayoutScope.h(
                    baseModifier,
                    labelRef,
                    rememberedLabelBlock as (Any?) -> Unit,
                )
                // The when lists EASY, BALANCED and HARD with no else, so a new IntensityLevel
                // entry will not compile until it is given a string here.
                val labelId = when (level) {
                    IntensityLevel.EASY -> R.string.personal_target_level_easy
                    IntensityLevel.BALANCED -> R.string.personal_target_level_balanced
                    IntensityLevel.HARD -> R.string.personal_target_level_hard
                }
                val labelText = StringResources_androidKt.c(composer, labelId)
                MaterialTheme.c(composer)
                val typography = composer.m(LocalExtraTypography) as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration",
                    )
                TextKt.b(
                    labelText, labelModifier, (labelColorState.value as Color).a, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, typography.captionLarge, composer, 0, 3072, 57336,
                )
            }
            composer.H()
            val tooltipRef = scope.i()
            composer.N(-676305761)
            // The tooltip block depends only on trackRef, so it is rebuilt only when that check is
            // true or nothing is stored yet.
            val tooltipInvalid = composer.M(trackRef)
            var rememberedTooltipBlock = composer.y()
            if (tooltipInvalid || rememberedTooltipBlock === empty) {
                rememberedTooltipBlock = IntensityTooltipAnchorLambda(finalRef = trackRef)
                composer.r(rememberedTooltipBlock)
            }
            composer.H()
            val tooltipModifier = ConstraintLayoutScope.h(
                baseModifier,
                tooltipRef,
                rememberedTooltipBlock as (Any?) -> Unit,
            )
            // The tooltip flags move bits 4 to 6 of flags down to bits 1 to 3 and add 0x6c00: for
            // flags = 0x10, (0x10 shr 3) and 0xe = 2, which gives 0x6c02. The tooltip content
            // receives onTooltipDismiss.
            CrossfadeKt.b(
                showTooltip,
                tooltipModifier,
                null,
                "intensity level tooltip",
                ComposableLambdaKt.c(218509549, true, IntensityTooltipContent(onTooltipDismiss), composer),
                composer,
                ((flags shr 3) and 0xe) or 0x6c00,
                4,
            )
            composer.H()
            // onFinished is handed to composer.t() only when scope.b differs from the value read
            // before scope.k().
            if (scope.b != previousHelpersHash) {
                composer.t(onFinished)
            }
        }
    }
}
