/*
 * A small callable that renders one of two composables with the modifier and enabled flag it
 * holds. Which public constructor is used picks the variant, and invoke renders that variant.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.ui.payment.guides.no_version.GuidesPaymentContent

class ComponentContentLambda private constructor(
    // Selects which composable is restarted: 0 for the empty placeholder, otherwise the guides payment content.
    val variant: Int,
    val modifier: Modifier,
    val enabled: Boolean,
) {
    /**
     * The two constructors differ only in argument order: putting the modifier first gives variant
     * 0.
     */
    constructor(modifier: Modifier, enabled: Boolean) : this(0, modifier, enabled)

    /**
     * Putting enabled first gives variant 1.
     */
    constructor(enabled: Boolean, modifier: Modifier) : this(1, modifier, enabled)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> EmptyPlaceHolder(modifier, enabled)
            else -> GuidesPaymentContent(modifier, enabled)
        }
    }
}
