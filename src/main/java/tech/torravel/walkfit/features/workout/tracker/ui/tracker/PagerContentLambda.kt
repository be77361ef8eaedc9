/*
 * Draws one page of the tracker pager and picks the content by the item at that page index.
 * Details items show the exercise details page padded by topPadding and bottomPadding. The Map
 * item builds a Column node by hand, holding a clickable map placeholder and an AnimatedVisibility
 * driven by the Boolean transition. Progress shows a placeholder. Map and Progress add the current
 * animatedOffset to their bottom padding, so they move as that state animates. Each branch opens
 * and closes its own keyed replaceable group, so the composer sees a separate group for each item
 * kind.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.ModifierKt
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.pages.WorkoutExerciseDetailsPage
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

/**
 * The paddings are plain Float values turned into Dp with .dp where they are used. animatedOffset
 * is read during composition, so a change to it recomposes this page.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class PagerContentLambda(
    private val main: WorkoutTrackerState.Data.Main,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val animatedOffset: State<Dp>,
    private val onEvent: Function1<WorkoutTrackerEvent, Unit>,
    private val transition: Transition<Boolean>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        i: Int,
    ) {
        // Assumes main is a Pager and page is a valid index into its items. If either fails, this
        // line throws.
        val item = (main as WorkoutTrackerState.Data.Main.Pager).items[page]
        // Details is matched by type because it carries its own items. Map and Progress are
        // compared with ==, so each acts as a single value.
        if (item is WorkoutTrackerState.Data.Main.Pager.PagerItem.Details) {
            // Every group opened in a branch must be closed before the branch is left, including
            // before the early return below. Otherwise the composer's group stack ends up
            // unbalanced.
            composer.startReplaceableGroup(-81458125)
            WorkoutExerciseDetailsPage(
                (item as WorkoutTrackerState.Data.Main.Pager.PagerItem.Details).items,
                WindowInsetsPadding_androidKt.c(Modifier.fillMaxSize())
                    .padding(top = topPadding.dp, bottom = bottomPadding.dp),
                composer,
                0,
                0
            )
            composer.endReplaceableGroup()
            return
        }
        if (item == WorkoutTrackerState.Data.Main.Pager.PagerItem.Map) {
            composer.startReplaceableGroup(-81457676)
            // Unlike the other branches, there is no top padding and no c(...) wrapper here. With
            // bottomPadding 80 and an offset of 20 dp, the bottom padding is 100 dp.
            val componentModifier = Modifier
                .fillMaxSize()
                .padding(bottom = (bottomPadding + animatedOffset.value.value).dp)
            // Column layout with default arrangement and alignment, spelled out against the composer
            composer.startReplaceableGroup(-483455358)
            // Top arrangement with Start alignment gives a measure policy that stacks the children
            // from the top, start-aligned.
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            // The key hash and the current composition locals are captured here so they can be
            // written into the node further down.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = LayoutKt.modifierMaterializerOf(componentModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new ComposeUiNode is created from the factory. On
            // recomposition the existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one. An unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Applies componentModifier to the node, so the fill size and the animated bottom
            // padding take effect.
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val mapModifier = ColumnScope.b(Modifier.fillMaxWidth(), 1.0f)
            composer.startReplaceableGroup(-1609650987)
            val changed = composer.l(onEvent) or composer.K(transition)
            var rememberedClick = composer.rememberedValue()
            // The click handler is cached in the composer slot. It is rebuilt only when onEvent or
            // transition changed, or when the slot still holds Composer.Empty on first run.
            // Otherwise the same MapToggleLambda instance is reused across recompositions.
            if (changed || rememberedClick == Composer.Empty) {
                rememberedClick = MapToggleLambda(onEvent, transition)
                composer.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onMapClick = rememberedClick as Function0<Unit>
            composer.endReplaceableGroup()
            // The map placeholder is wrapped in customClickable with onMapClick. A tap sends
            // MapClick or ExitFullScreenMapClick, depending on the transition's current state.
            Placeholder(
                54,
                0,
                Color.Blue,
                composer,
                ModifierKt.customClickable(mapModifier, false, onMapClick, 7),
                "Map"
            )
            // Shows mapBottomContent while the transition's state is false, because
            // NegateBooleanLambda2 inverts it. Both the enter and exit transitions are built from
            // createSheetAnimationSpec.
            AnimatedVisibilityKt.AnimatedVisibility(
                transition,
                NegateBooleanLambda2(),
                null,
                EnterExitTransitionKt.e(
                    createSheetAnimationSpec(),
                    14
                ),
                EnterExitTransitionKt.m(createSheetAnimationSpec(), 14),
                `ComposableSingletons$WorkoutTrackerScreenKt`.mapBottomContent,
                composer,
                196656,
                2
            )
            // The closings mirror the openings in reverse order: content group, node, layout
            // group, Column group, then the Map branch group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else if (item == WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress) {
            // Uses the same modifier start and top padding as Details, but the bottom padding also
            // adds animatedOffset.
            composer.startReplaceableGroup(-81455346)
            Placeholder(
                54,
                0,
                Color.Green,
                composer,
                WindowInsetsPadding_androidKt.c(Modifier.fillMaxSize())
                    .padding(top = topPadding.dp, bottom = (bottomPadding + animatedOffset.value.value).dp),
                "Progress"
            )
            composer.endReplaceableGroup()
        } else {
            // Any other item draws nothing but still opens and closes a keyed group, so every page
            // gets a consistent group structure.
            composer.startReplaceableGroup(-81454894)
            composer.endReplaceableGroup()
        }
    }
}
