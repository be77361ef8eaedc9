package tech.torravel.fitapps_compose_core.utils

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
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

    fun rememberMutableState(value: Unit, composer: ComposerImpl) =
        SnapshotStateKt.g(value, SnapshotStateKt.i()).also { composer.r(it) }

    fun changedFunction(key: Int, composer: Composer, function: Function1<*, *>): Boolean {
        composer.H()
        composer.N(key)
        return composer.M(function)
    }

    /**
     * themeColorF, D, G and J share the same call order and differ only in which colour is read
     * from the theme.
     */
    fun themeColorF(groupComposer: ComposerImpl, key: Int, themeComposer: ComposerImpl, f: Boolean): Long {
        groupComposer.N(key)
        val color = MaterialTheme.a(themeComposer).f()
        groupComposer.V(f)
        return color
    }

    /**
     * Every Int converts to Double exactly, e.g. 7 becomes 7.0.
     */
    fun checkedIntToDouble(i: Int, s: String) = i.toDouble()

    /**
     * The exception is returned, not thrown; the caller has to throw it.
     */
    fun noWhenBranchException(key: Int, composer: ComposerImpl, j: Boolean): NoWhenBranchMatchedException {
        composer.N(key)
        composer.V(j)
        return NoWhenBranchMatchedException()
    }

    /**
     * The debounced wrapper is built between the two composer calls; moving it changes where it
     * sits relative to them.
     */
    fun rememberDebouncedAction(composer: Composer, action: () -> Unit, groupComposer: Composer, key: Int): () -> Unit {
        composer.H()
        val debouncedAction = DebounceActionKt.debounce(action, groupComposer)
        composer.N(key)
        return debouncedAction
    }

    fun rememberDebouncedActionWithKey(groupComposer: ComposerImpl, f: Boolean, action: () -> Unit, composer: ComposerImpl, key: Int): () -> Unit {
        groupComposer.V(f)
        val debouncedAction = DebounceActionKt.debounce(action, composer)
        groupComposer.N(key)
        return debouncedAction
    }

    /**
     * The result only passes values while the lifecycle is at least state. Collection stops when
     * it drops below and restarts when it rises again.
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
        HorizontalAnchorable.a(receiver, other, margin, goneMargin)
        // Both anchor helpers apply the same Dimension to receiver2 after linking, so the pair
        // must stay in this order.
        receiver2.h(Dimension.Companion.a())
    }

    fun linkVerticalAnchor(
        receiver: VerticalAnchorable,
        other: ConstraintLayoutBaseScope.VerticalAnchor,
        margin: Float,
        goneMargin: Int,
        receiver2: ConstrainScope,
    ) {
        VerticalAnchorable.a(receiver, other, margin, goneMargin)
        receiver2.h(Dimension.Companion.a())
    }

    fun createConstrainedReferences(receiver: ConstraintLayoutScope, composer: Composer, key: Int): ConstraintLayoutScope.ConstrainedLayoutReferences {
        receiver.k()
        composer.N(key)
        return receiver.j()
    }

    /**
     * first and second are passed in this order before the read; swapping them changes the
     * sequence the composer sees.
     */
    fun rememberedValueAt(first: Int, second: Int, composer: Composer): Any? {
        composer.N(first)
        composer.N(second)
        return composer.y()
    }

    fun updateNode(composer: Composer, modifier: Modifier, function: Function2<Any?, Modifier, Unit>, key: Int): Any? {
        Updater.b(composer, modifier, function)
        composer.N(key)
        return composer.y()
    }

    fun stringResource(composer: Composer, key: Int, resource: Int, groupComposer: Composer): String {
        composer.N(key)
        // The closing composer call runs in also, after the string is resolved, so the lookup
        // stays between the two calls.
        return StringResources_androidKt.c(groupComposer, resource).also {
            composer.H()
        }
    }

    fun stringResourceWithGroup(groupComposer: ComposerImpl, key: Int, resource: Int, composer: ComposerImpl, f: Boolean): String {
        groupComposer.N(key)
        return StringResources_androidKt.c(composer, resource).also {
            groupComposer.V(f)
        }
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

    /**
     * Returned rather than thrown, as in noWhenBranchException.
     */
    fun noWhenBranchFailure(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.N(key)
        composer.H()
        return NoWhenBranchMatchedException()
    }

    fun themeColorD(groupComposer: ComposerImpl, key: Int, themeComposer: ComposerImpl, f: Boolean): Long {
        groupComposer.N(key)
        val color = MaterialTheme.a(themeComposer).d()
        groupComposer.V(f)
        return color
    }

    fun themeColorG(groupComposer: ComposerImpl, key: Int, themeComposer: ComposerImpl, f: Boolean): Long {
        groupComposer.N(key)
        val color = MaterialTheme.a(themeComposer).g()
        groupComposer.V(f)
        return color
    }

    fun themeColorJ(groupComposer: ComposerImpl, key: Int, themeComposer: ComposerImpl, f: Boolean): Long {
        groupComposer.N(key)
        val color = MaterialTheme.a(themeComposer).j()
        groupComposer.V(f)
        return color
    }
}
