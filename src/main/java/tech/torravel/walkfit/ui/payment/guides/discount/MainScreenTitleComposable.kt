/*
 * Stores the five arguments of GuideBook and passes them, in declaration order, to that composable
 * when the instance is invoked during composition.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposition callback for GuideBook
class MainScreenTitleComposable(
    val firstNumber: Int,
    val secondNumber: Int,
    val isEnabled: Boolean,
    val title: String,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        GuideBook(
            firstNumber,
            secondNumber,
            isEnabled,
            title,
            modifier,
        )
    }
}
