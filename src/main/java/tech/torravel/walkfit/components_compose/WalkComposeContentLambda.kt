/*
 * Wraps one of four composables and its arguments in a single object that can be invoked later
 * with no parameters. Each constructor sets `variant` to a fixed number from 0 to 3 and spreads
 * its arguments over the same seven untyped fields. `invoke` casts those fields back to the types
 * that constructor stored. A field's meaning therefore depends on `variant`. Any change to a
 * constructor's field mapping must be mirrored in the matching `when` branch.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.workout.ui.activity_summary.historyActivitySummaryScreen
import tech.torravel.walkfit.features.workout.ui.components.CompleteMapState
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.BaseCancellationUnlock1ScreenContent

// Shared holder for several composables; `variant` picks which one is invoked with the stored arguments.
class WalkComposeContentLambda {
    /**
     * Holds the shape (variant 0), the item key function (1), the `HistoryActivity` (2) or the
     * formatted target weight string (3).
     */
    val value: Any?
    val onClick: Any?
    val enabled: Boolean
    /**
     * Holds `ButtonColors` (0), `Arrangement.Vertical` (1), `CompleteMapState` (2) or the
     * subscriptions list (3); the other `Any?` fields are reused in the same way.
     */
    val colors: Any?
    val content: Any?
    val paddingValues: Any?
    val modifier: Modifier
    /**
     * Set only by the constructors, always to 0, 1, 2 or 3, so exactly one branch of the `when` in
     * `invoke` runs.
     */
    val variant: Int

    @Composable
    operator fun invoke() {
        // The casts to non-generic types throw `ClassCastException` at once on a mismatch. Casts
        // to `PersistentList<Any?>` or function types are unchecked after erasure, so a wrong
        // argument shape fails only when it is used.
        when (variant) {
            0 -> WalkContentButton(
                onClick = onClick as () -> Unit,
                modifier = modifier,
                shape = value as Shape,
                colors = colors as ButtonColors,
                enabled = enabled,
                contentPadding = paddingValues as PaddingValues,
                content = content as @Composable RowScope.() -> Unit
            )

            // For the list variant, `onClick` carries the items and `value` carries the key
            // function rather than a click handler or shape.
            1 -> ItemsList(
                enabled = enabled,
                items = onClick as PersistentList<Any?>,
                itemKey = value as (Any?) -> Any?,
                modifier = modifier,
                contentPadding = paddingValues as PaddingValues,
                verticalArrangement = colors as Arrangement.Vertical,
                itemContent = content as @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit
            )

            // For the history summary, `paddingValues` carries the details list and `content`
            // carries the `Units`.
            2 -> historyActivitySummaryScreen(
                activity = value as HistoryActivity,
                mapState = colors as CompleteMapState,
                details = paddingValues as PersistentList<Any?>,
                units = content as Units,
                onRestartWorkoutClick = onClick as () -> Unit,
                enabled = enabled,
                modifier = modifier
            )

            // For the cancellation screen, `paddingValues` carries the title string and `content`
            // carries the header composable.
            3 -> BaseCancellationUnlock1ScreenContent(
                formattedTargetWeight = value as String,
                onContinueClick = onClick as () -> Unit,
                enabled = enabled,
                subscriptions = colors as PersistentList<Any?>,
                header = content as @Composable () -> Unit,
                title = paddingValues as String,
                modifier = modifier
            )
        }
    }

    /**
     * Button variant (0): the shape is kept in `value` and the padding in `paddingValues`.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        shape: Shape,
        colors: ButtonColors,
        enabled: Boolean,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit
    ) {
        this.variant = 0
        this.onClick = onClick
        this.modifier = modifier
        this.value = shape
        this.colors = colors
        this.enabled = enabled
        this.paddingValues = contentPadding
        this.content = content
    }

    /**
     * List variant (1): the same fields store items, key, arrangement and item content as
     * described at the `invoke` branch.
     */
    constructor(
        enabled: Boolean,
        items: PersistentList<Any?>,
        itemKey: (Any?) -> Any?,
        modifier: Modifier,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical,
        itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit
    ) {
        this.variant = 1
        this.enabled = enabled
        this.onClick = items
        this.value = itemKey
        this.modifier = modifier
        this.paddingValues = contentPadding
        this.colors = verticalArrangement
        this.content = itemContent
    }

    /**
     * History summary variant (2).
     */
    constructor(
        activity: HistoryActivity,
        mapState: CompleteMapState,
        details: PersistentList<Any?>,
        units: Units,
        onRestartWorkoutClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier
    ) {
        this.variant = 2
        this.value = activity
        this.colors = mapState
        this.paddingValues = details
        this.content = units
        this.onClick = onRestartWorkoutClick
        this.enabled = enabled
        this.modifier = modifier
    }

    /**
     * Cancellation unlock variant (3).
     */
    constructor(
        formattedTargetWeight: String,
        onContinueClick: () -> Unit,
        enabled: Boolean,
        subscriptions: PersistentList<Any?>,
        header: @Composable () -> Unit,
        title: String,
        modifier: Modifier
    ) {
        this.variant = 3
        this.value = formattedTargetWeight
        this.onClick = onContinueClick
        this.enabled = enabled
        this.colors = subscriptions
        this.content = header
        this.paddingValues = title
        this.modifier = modifier
    }
}
