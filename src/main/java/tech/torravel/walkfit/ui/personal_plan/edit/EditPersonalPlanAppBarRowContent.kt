/*
 * Builds the edit-plan app bar row as an inline constraint layout with a back button at the start,
 * a centered title, and a save action placed after the title's end barrier. The row content
 * remembers a Measurer, a ConstraintLayoutScope, a constraint set and two states, and passes them
 * to a custom measure policy and to EditPersonalPlanAppBarLayoutContent. During composition the
 * layout content writes the needsUpdate state and creates its refs. The measure policy reads that
 * state and the helpers toggle, so each write triggers a new measurement. When creating the refs
 * changes the scope's helper hash, a side effect flips the toggle and flags the constraint set as
 * stale.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Row content for the app bar; the three constructor values are only passed through to the save
 * button in the layout content.
 */
internal class EditPersonalPlanAppBarRowContent(
    private val isEditing: Boolean,
    private val isDirty: Boolean,
    private val onSaveClick: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip check on the masked change bits with mask 81: changed = 16 gives 16 and skips if
        // the composer allows it, while changed = 17 gives 17 and recomposes.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val fillModifier = SizeKt.f(Modifier, 1f)

        composer.N(-1003410150)
        composer.N(212064437)
        composer.H()
        val density = composer.consume(LocalDensity)

        // Each rememberedValue call reads the next slot in order, so these remember blocks must
        // keep their order or the casts below would receive another slot's object.
        var measurerValue = composer.rememberedValue()
        if (measurerValue === Composer.Empty) {
            // The Measurer is created once from the density at first composition and kept across
            // recompositions; a later density change does not replace it here.
            measurerValue = Measurer(density)
            composer.updateRememberedValue(measurerValue)
        }
        val measurer = measurerValue as Measurer

        var layoutScopeValue = composer.rememberedValue()
        if (layoutScopeValue === Composer.Empty) {
            layoutScopeValue = ConstraintLayoutScope()
            composer.updateRememberedValue(layoutScopeValue)
        }
        val layoutScope = layoutScopeValue as ConstraintLayoutScope

        var helpersToggleValue = composer.rememberedValue()
        if (helpersToggleValue === Composer.Empty) {
            helpersToggleValue = mutableStateOf(false)
            composer.updateRememberedValue(helpersToggleValue)
        }
        val helpersToggle = helpersToggleValue as MutableState<Boolean>

        var constraintSetValue = composer.rememberedValue()
        if (constraintSetValue === Composer.Empty) {
            constraintSetValue = ConstraintSetForInlineDsl(layoutScope)
            composer.updateRememberedValue(constraintSetValue)
        }
        val constraintSet = constraintSetValue as ConstraintSetForInlineDsl

        var needsUpdateValue = composer.rememberedValue()
        if (needsUpdateValue === Composer.Empty) {
            // neverEqualPolicy makes every write count as a change even though the value is always
            // Unit, so each assignment in the layout content invalidates whatever read it.
            needsUpdateValue = mutableStateOf(Unit, neverEqualPolicy())
            composer.updateRememberedValue(needsUpdateValue)
        }
        val needsUpdate = needsUpdateValue as MutableState<Unit>

        // The policy is rebuilt on first composition or when either check, on the measurer or on
        // the constant, reports a change; otherwise the remembered policy is reused.
        val measurePolicyChanged = composer.A(measurer) or composer.changed(257)
        var measurePolicyValue = composer.rememberedValue()
        if (measurePolicyChanged || measurePolicyValue === Composer.Empty) {
            measurePolicyValue = object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Reading the states makes this measurement observe them
                    needsUpdate.value
                    // Measures the children through the Measurer against the incoming constraints,
                    // layout direction and inline constraint set; the returned size becomes this
                    // layout's size.
                    val layoutSize = measurer.performMeasure(
                        constraints,
                        layoutDirection,
                        constraintSet,
                        measurables,
                        257
                    )
                    helpersToggle.value
                    return layout(layoutSize.width, layoutSize.height) {
                        with(measurer) { performLayout(measurables) }
                    }
                }
            }
            composer.updateRememberedValue(measurePolicyValue)
        }
        val contentBasedMeasurePolicy = measurePolicyValue as MeasurePolicy

        var helpersAppliedValue = composer.rememberedValue()
        if (helpersAppliedValue === Composer.Empty) {
            // Runs as a side effect after the helper hash changes: flipping the toggle forces
            // remeasurement, and setting knownDirty flags the inline constraint set as stale.
            helpersAppliedValue = {
                helpersToggle.value = !helpersToggle.value
                constraintSet.knownDirty = true
            }
            composer.updateRememberedValue(helpersAppliedValue)
        }
        val helpersApplied = helpersAppliedValue as () -> Unit

        val semanticsChanged = composer.A(measurer)
        var semanticsPropertiesValue = composer.rememberedValue()
        if (semanticsChanged || semanticsPropertiesValue === Composer.Empty) {
            val properties: SemanticsPropertyReceiver.() -> Unit = { ToolingUtilsKt.a(this, measurer) }
            semanticsPropertiesValue = properties
            composer.updateRememberedValue(semanticsPropertiesValue)
        }
        val semanticsModifier = fillModifier.semantics(
            false,
            semanticsPropertiesValue as SemanticsPropertyReceiver.() -> Unit
        )

        // Composes the layout with the semantics modifier, a remembered composable lambda wrapping
        // EditPersonalPlanAppBarLayoutContent, and the custom measure policy; the content gets the
        // same state and scope the policy reads.
        LayoutKt.a(
            semanticsModifier,
            ComposableLambdaKt.c(
                1200550679,
                true,
                EditPersonalPlanAppBarLayoutContent(
                    needsUpdate,
                    layoutScope,
                    helpersApplied,
                    isEditing,
                    isDirty,
                    onSaveClick
                ),
                composer
            ),
            contentBasedMeasurePolicy,
            composer,
            48
        )
        composer.H()
    }
}

/**
 * Content of the constraint layout; it must use the same layoutScope and needsUpdate state that
 * the measure policy reads, or its constraints would not reach the measurement.
 */
internal class EditPersonalPlanAppBarLayoutContent(
    private val needsUpdate: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isEditing: Boolean,
    private val isDirty: Boolean,
    private val onSaveClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Writing Unit under neverEqualPolicy invalidates the measurement on every recomposition,
        // so newly declared constraints are measured.
        needsUpdate.value = Unit
        // The hash is taken before the refs and barrier are created and compared at the end to
        // decide whether onHelpersChanged must run.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        val (backRef, titleRef, actionRef) = ComposeHelpers.createRefs(layoutScope, composer, -1870517903)
        // Vertical anchor at the title's end; the action is constrained from it, so the action
        // sits after the title.
        val barrier = layoutScope.createEndBarrier(titleRef)

        composer.N(1325139362)
        var backConstraints = composer.rememberedValue()
        if (backConstraints === Composer.Empty) {
            backConstraints = EditPersonalPlanAppBarBackButtonConstraints
            composer.updateRememberedValue(backConstraints)
        }
        composer.H()
        val backModifier = with(layoutScope) {
            Modifier.constrainAs(backRef, backConstraints as ConstrainScope.() -> Unit)
        }
        BackButton(0, 2, 0L, composer, backModifier)

        composer.N(1325150291)
        var titleConstraints = composer.rememberedValue()
        if (titleConstraints === Composer.Empty) {
            titleConstraints = EditPersonalPlanAppBarTitleConstraints
            composer.updateRememberedValue(titleConstraints)
        }
        composer.H()
        val titleModifier = with(layoutScope) {
            Modifier.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit)
        }
        val titleText = StringResources_androidKt.c(composer, 2132018786)
        MaterialTheme.c(composer)
        // The value from LocalExtraTypography must be a WalkExtraTypography; anything else,
        // including null, throws IllegalStateException.
        val titleTypography = composer.consume(LocalExtraTypography) as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.H()} provided. Check your ExtendedMaterialTheme declaration"
            )
        TextKt.b(
            titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 2, false, 1, 0,
            null, titleTypography.appBarTitle, composer, 0, 3120, 54780
        )

        composer.N(1325177218)
        // The action constraints capture the barrier, so they are rebuilt when the barrier changes
        // rather than keeping a stale anchor.
        val barrierChanged = composer.M(barrier)
        var actionConstraints = composer.rememberedValue()
        if (barrierChanged || actionConstraints === Composer.Empty) {
            actionConstraints = EditPersonalPlanAppBarActionConstraints(barrier)
            composer.updateRememberedValue(actionConstraints)
        }
        composer.H()
        val actionModifier = with(layoutScope) {
            Modifier.constrainAs(actionRef, actionConstraints as ConstrainScope.() -> Unit)
        }
        MaterialTheme.c(composer)
        val actionTypography = composer.consume(LocalExtraTypography) as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.H()} provided. Check your ExtendedMaterialTheme declaration"
            )
        SaveButton(isEditing, isDirty, onSaveClick, actionModifier, actionTypography.appBarAction, composer, 0, 0)
        composer.H()

        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            // recordSideEffect defers onHelpersChanged until the composition is applied, instead
            // of changing state in the middle of composition.
            composer.recordSideEffect(onHelpersChanged)
        }
    }
}

internal object EditPersonalPlanAppBarTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Both sides keep one icon-button size from the parent edges, which leaves room for
            // the back button and centers the title; preferredWrapContent lets the width shrink to
            // fit.
            start.linkTo(parent.start, Dimens.IconButton.size)
            end.linkTo(parent.end, Dimens.IconButton.size)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.preferredWrapContent
        }
    }
}

internal class EditPersonalPlanAppBarActionConstraints(
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Places the action horizontally between the title barrier and the parent end; bias 1f
            // pushes it to the end edge.
            linkTo(start = barrier, end = parent.end, bias = 1f)
        }
    }
}
