package tech.torravel.fitapps_compose_foundation.value_picker

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTextSubstitution
import androidx.compose.ui.text.AnnotatedString

/**
 * Semantics and scroll callbacks of the value picker. They describe the picker for accessibility
 * services, select the item named by substituted text and consume scroll deltas.
 */
@Suppress("unused", "unchecked_cast")
internal class ValuePickerSemanticsHandler(
    private val state: ValuePickerStateImpl<*>,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                // Describe the picker with the text of the currently centered item.
                val semantics = arg as SemanticsPropertyReceiver
                with(state) {
                    itemText(centeredIndex())?.let { semantics.set(SemanticsProperties.Text, listOf(AnnotatedString(it))) }
                }
                // The substitution action is a mode 1 handler on the same state, so substituted
                // text selects an item through the lookup below.
                semantics.setTextSubstitution(
                    action = ValuePickerSemanticsHandler(state, 1) as (AnnotatedString) -> Boolean
                )
                Unit
            }

            1 -> {
                // Scroll the picker to the item described by the substituted text.
                val annotated = arg as AnnotatedString
                val text = annotated.text
                // An "[index:N]" marker takes precedence over matching by text. Digits that
                // overflow Int give null and fall through to the text search.
                val pattern = Regex("\\[index:(\\d+)]")
                var index = pattern.find(text)
                    ?.let { match -> match.groupValues[1].toIntOrNull() }
                    ?.also { resolved -> state.scrollToItem(resolved) }

                // This finds the first item whose text equals the whole string. It yields -1 when
                // none does, including for an empty list.
                if (index == null) {
                    val itemCount = state.items.size
                    var currentIndex = 0
                    while (true) {
                        when {
                            currentIndex >= itemCount -> {
                                index = -1
                                break
                            }

                            state.itemText(currentIndex) == text -> {
                                state.scrollToItem(currentIndex)
                                index = currentIndex
                                break
                            }
                        }
                        currentIndex = (currentIndex + 1)
                    }
                }

                // The result is true only when some item was scrolled to.
                index != -1
            }

            else -> {
                // Apply a scroll delta, coerced into the valid offset range, and return the consumed part.
                val delta = arg as Float
                val updated = with(state) {
                    // The offset moves against the delta, and the amount actually applied is
                    // returned as consumed. For example, with offset 100 and delta 30, if 70 is
                    // clamped to 80 the result is 20.
                    val adjusted = coerceOffset(currentOffset() - delta)
                    (currentOffset() - adjusted).also { consumed ->
                        offsetState.value = adjusted
                    }
                }
                updated
            }
        }
    }
}
