/*
 * Turns a state object into a value that can be saved, with caseIndex choosing which state type
 * the value is cast to. The SaverScope argument is never read.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.saveable.SaverScope

/**
 * caseIndex 0 saves a MutableEmailInputState. Any other index saves an Animatable<Int,
 * AnimationVector1D> as its value.
 */
class EmailInputStateSaver(val caseIndex: Int) :
    Function2<SaverScope, Any, Any?> {
    /**
     * The generic casts below are unchecked, so only the raw class is verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: SaverScope,
        value: Any,
    ): Any? {
        when (caseIndex) {
            0 -> {
                // The result keeps only the text and the error message, which is what
                // EmailInputStateRestorer needs to rebuild the state.
                return (value as MutableEmailInputState).text to value.errorMessage
            }
            else -> {
                // Only the Animatable's current value is kept. A value of any other class throws
                // ClassCastException here.
                return (value as Animatable<Int, AnimationVector1D>).value
            }
        }
    }
}
