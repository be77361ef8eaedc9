package tech.torravel.fitapps_compose_foundation.value_picker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The scroll position of a value picker, counted in items. */
interface ValuePickerState<T> {
    /** Index of the item in the selection band. */
    val currentIndex: Int

    suspend fun animateScrollToIndex(index: Int, animationSpec: AnimationSpec<Float> = spring())

    suspend fun scrollTo(index: Int)
}

/** Text drawn after the selected value (a unit such as "kg"), [spacing] away from it. */
data class ValuePickerPostfix(
    val text: String,
    val textStyle: TextStyle = TextStyle.Default,
    val spacing: Dp = 4.dp,
)

/**
 * A picker over [items], each [itemHeight] px tall, [visibleItemsCount] of them shown on each side
 * of the selection. The offset is the scroll distance from the first item; only items that
 * satisfy [predicate] can be selected.
 */
@Stable
class ValuePickerStateImpl<T>(
    val items: List<T>,
    initialIndex: Int,
    val visibleItemsCount: Int,
    val itemHeight: Float,
    private val formatter: (T) -> String,
    val predicate: (T) -> Boolean,
    val scope: CoroutineScope,
) : ValuePickerState<T> {

    val offsetState: MutableState<Float> = mutableStateOf(0f)

    /** The running snap animation, cancelled when the user scrolls again. */
    var snapJob: Job? = null

    init {
        offsetState.value = coerceOffset(initialIndex * itemHeight)
    }

    val scrollOffset: Float get() = offsetState.value

    fun currentOffset(): Float = offsetState.value

    /** Keeps [offset] between the first and the last selectable item. */
    fun coerceOffset(offset: Float): Float {
        val first = items.indexOfFirst(predicate)
        val last = items.indexOfLast(predicate)
        if (first < 0) return offset.coerceIn(0f, (items.size - 1).coerceAtLeast(0) * itemHeight)
        return offset.coerceIn(first * itemHeight, last * itemHeight)
    }

    val scrollableState: ScrollableState = ScrollableState { delta ->
        val adjusted = coerceOffset(currentOffset() - delta)
        val consumed = currentOffset() - adjusted
        offsetState.value = adjusted
        consumed
    }

    /** Index of the item nearest to the selection band, or -1 without items. */
    fun centeredIndex(): Int {
        if (items.isEmpty()) return -1
        return floor((itemHeight / 2 + currentOffset()) / itemHeight).toInt().coerceIn(items.indices)
    }

    override val currentIndex: Int get() = centeredIndex()
    val selectedIndex: Int get() = currentIndex
    val selectedItem: T? get() = items.getOrNull(currentIndex)
    val selectedValue: T? get() = selectedItem
    val value: T? get() = selectedItem
    val selectedItemValue: T? get() = selectedItem

    /** The selected item; setting it scrolls to that item. */
    val state: MutableState<T?> = object : MutableState<T?> {
        override var value: T?
            get() = selectedItem
            set(value) {
                @Suppress("UNCHECKED_CAST")
                if (value != null) setSelectedValue(value as T)
            }

        override fun component1(): T? = value
        override fun component2(): (T?) -> Unit = { value = it }
    }

    /** The selected item as observable state. */
    val currentValue: State<T?> get() = state

    suspend fun stopScroll(priority: MutatePriority = MutatePriority.Default) = scrollableState.stopScroll(priority)

    fun formatItem(index: Int): String? = items.getOrNull(index)?.let(formatter)
    fun itemText(index: Int): String? = formatItem(index)
    fun getLabel(index: Int): String? = formatItem(index)

    /** Whether [item] can be selected (passes the validator); others are drawn disabled. */
    @Suppress("UNCHECKED_CAST")
    fun isItemSelected(item: Any?): Boolean = predicate(item as T)

    override suspend fun animateScrollToIndex(index: Int, animationSpec: AnimationSpec<Float>) {
        val target = coerceOffset(index * itemHeight)
        animate(currentOffset(), target, animationSpec = animationSpec) { value, _ -> offsetState.value = value }
    }

    suspend fun animateToItem(index: Int) = animateScrollToIndex(index, spring())

    fun scrollToItem(index: Int) {
        offsetState.value = coerceOffset(index * itemHeight)
    }

    override suspend fun scrollTo(index: Int) = scrollToItem(index)

    /** Moves the selection to [value] when it is one of the items. */
    fun setSelectedValue(value: T) {
        val index = items.indexOf(value)
        if (index >= 0) scrollToItem(index)
    }
}

/**
 * Remembers a picker over [values] that starts at [initialValue]. Items are labelled by
 * [labelFormatter] (some screens pass it as [validator]); only items passing [enabled] can be
 * selected.
 */
@Composable
fun <T> rememberValuePickerState(
    values: List<T>,
    initialValue: T,
    visibleItemsCount: Int = 3,
    itemHeight: Dp = 40.dp,
    labelFormatter: (T) -> String = { it.toString() },
    validator: ((T) -> String)? = null,
    enabled: (T) -> Boolean = { true },
): ValuePickerStateImpl<T> {
    val scope = rememberCoroutineScope()
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }
    return remember(values, itemHeightPx, visibleItemsCount) {
        ValuePickerStateImpl(
            items = values,
            initialIndex = values.indexOf(initialValue).coerceAtLeast(0),
            visibleItemsCount = visibleItemsCount,
            itemHeight = itemHeightPx,
            formatter = validator ?: labelFormatter,
            predicate = enabled,
            scope = scope,
        )
    }
}
