/*
 * Groups small helpers that each carry out one step of composable code. They open or close
 * replaceable groups on a Composer, read remembered values, theme colours or string resources,
 * wrap actions with debounce, gate a StateFlow on a lifecycle state, and link ConstraintLayout
 * anchors. The object keeps no state of its own; all state lives in the Composer passed in.
 * Several helpers leave groups open, so the caller must end those groups itself.
 */
package tech.torravel.fitapps_compose_core.utils

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared fragments of composable code, each wrapped in the given composer group calls.
 */
object ComposeHelpers {

    /**
     * Creates a fresh state and stores it in the composer's current remembered slot. It never
     * reads the existing remembered value first, so every call replaces what the slot held.
     */
    fun rememberMutableState(value: Unit, composer: Composer) =
        mutableStateOf(value).also { composer.updateRememberedValue(it) }

    /**
     * Closes the caller's current replaceable group, then opens a new one keyed by key. Only then
     * does it ask whether function differs from the value recorded at this position in the last
     * composition. The caller must end the newly opened group.
     */
    fun changedFunction(key: Int, composer: Composer, function: Function1<*, *>): Boolean {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.changed(function)
    }

    /**
     * themeColorF, D, G and J differ only in which colour is read from the theme: onSurface,
     * onPrimary, primary and surface.
     */
    @Composable
    fun themeColorF(groupComposer: Composer, key: Int, themeComposer: Composer, f: Boolean): Color {
        // Reading colors inside composition means the caller recomposes when the theme's colours
        // change.
        val color = MaterialTheme.colors.onSurface
        return color
    }

    /**
     * Every Int fits exactly in a Double, so 7 becomes 7.0 with no rounding.
     */
    fun checkedIntToDouble(i: Int, s: String) = i.toDouble()

    fun toDoubleValue(i: Int, s: String) = i.toDouble()

    /**
     * Opens and immediately closes a group keyed by key, which leaves an empty group at this slot
     * position. It then returns the exception for the caller to throw; nothing is thrown here.
     */
    fun noWhenBranchException(key: Int, composer: Composer, j: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceableGroup(key)
        composer.endReplaceableGroup()
        return NoWhenBranchMatchedException()
    }

    /**
     * The debounced wrapper is remembered in the calling composition.
     */
    @Composable
    fun rememberDebouncedAction(composer: Composer, action: () -> Unit, groupComposer: Composer, key: Int): () -> Unit {
        // Delegates to debounce and returns its wrapper unchanged.
        val debouncedAction = debounce(action)
        return debouncedAction
    }

    @Composable
    fun rememberDebouncedActionWithKey(groupComposer: Composer, f: Boolean, action: () -> Unit, composer: Composer, key: Int): () -> Unit {
        val debouncedAction = debounce(action)
        return debouncedAction
    }

    /**
     * Emits flow's values only while receiver's lifecycle is at least state. Collection restarts
     * whenever the lifecycle re-enters that state, as flowWithLifecycle does.
     */
    fun collectFlowWhenStarted(receiver: LifecycleOwner, s: String, flow: StateFlow<*>,
                               state: Lifecycle.State): Flow<*> =
        flow.flowWithLifecycle(receiver.lifecycle, state)

    fun linkHorizontalAnchor(
        receiver: HorizontalAnchorable,
        other: ConstraintLayoutBaseScope.HorizontalAnchor,
        margin: Float,
        goneMargin: Int,
        receiver2: ConstrainScope,
    ) {
        // margin is converted to dp, so 8f becomes 8.dp.
        receiver.linkTo(other, margin.dp)
        // fillToConstraints makes the height stretch between the linked anchors instead of
        // wrapping content.
        receiver2.height = Dimension.fillToConstraints
    }

    /**
     * Vertical counterpart of linkHorizontalAnchor: the same link, with width set to
     * fillToConstraints.
     */
    fun linkVerticalAnchor(
        receiver: VerticalAnchorable,
        other: ConstraintLayoutBaseScope.VerticalAnchor,
        margin: Float,
        goneMargin: Int,
        receiver2: ConstrainScope,
    ) {
        receiver.linkTo(other, margin.dp)
        receiver2.width = Dimension.fillToConstraints
    }

    fun createConstrainedReferences(receiver: ConstraintLayoutScope, composer: Composer, key: Int): ConstraintLayoutScope.ConstrainedLayoutReferences {
        // This group stays open, so the caller must end it after using the returned references.
        composer.startReplaceableGroup(key)
        return receiver.createRefs()
    }

    /**
     * Opens two nested groups, first then second, and returns the next remembered slot. On first
     * composition that slot holds Composer.Empty. Both groups stay open for the caller to close.
     */
    fun rememberedValueAt(first: Int, second: Int, composer: Composer): Any? {
        composer.startReplaceableGroup(first)
        composer.startReplaceableGroup(second)
        return composer.rememberedValue()
    }

    fun updateNode(composer: Composer, modifier: Modifier, function: Function2<Any?, Modifier, Unit>, key: Int): Any? {
        // Updater.set runs the block only when modifier differs from the value set last time, or
        // when the node is first inserted. The group opened next is left open.
        Updater<Any?>(composer).set(modifier) { function.invoke(this, it) }
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    @Composable
    fun stringResource(composer: Composer, key: Int, resource: Int, groupComposer: Composer): String {
        // Resolves resource against the current configuration, so the text follows locale changes
        // on recomposition.
        return androidx.compose.ui.res.stringResource(resource)
    }

    @Composable
    fun stringResourceWithGroup(groupComposer: Composer, key: Int, resource: Int, composer: Composer, f: Boolean): String {
        return androidx.compose.ui.res.stringResource(resource)
    }

    fun requireAnimatedEntry(
        number: Number,
        scope: AnimatedVisibilityScope,
        scopeParamName: String,
        entry: NavBackStackEntry,
        entryParamName: String,
    ) {
        number.toInt()
    }

    fun noWhenBranchFailure(composer: Composer, key: Int): NoWhenBranchMatchedException {
        // Same empty-group pattern as noWhenBranchException, with the parameters in the opposite
        // order.
        composer.startReplaceableGroup(key)
        composer.endReplaceableGroup()
        return NoWhenBranchMatchedException()
    }

    @Composable
    fun themeColorD(groupComposer: Composer, key: Int, themeComposer: Composer, f: Boolean): Color {
        val color = MaterialTheme.colors.onPrimary
        return color
    }

    @Composable
    fun themeColorG(groupComposer: Composer, key: Int, themeComposer: Composer, f: Boolean): Color {
        val color = MaterialTheme.colors.primary
        return color
    }

    @Composable
    fun themeColorJ(groupComposer: Composer, key: Int, themeComposer: Composer, f: Boolean): Color {
        val color = MaterialTheme.colors.surface
        return color
    }
}
