/*
 * Holds a modifier and a variant index, and when invoked as a composable it draws the screen that
 * index selects, passing the modifier through.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.ui.payment.unlock.c34.ProductFeatureRow
import tech.torravel.walkfit.ui.payment.unlock.c34.ProductFooter
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeScreenPreview
import tech.torravel.walkfit.ui.start.Navigation

/**
 * Recomposes one of several composables. Which one is fixed by variant at construction.
 */
class ScreenContentRenderer(
    val modifier: Modifier,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Indices 0 to 4 each pick a specific composable; any other value, negative ones included,
        // falls through to Navigation.
        when (variant) {
            0 -> UnlockC33IconBadge(modifier)
            1 -> UnlockC33BadgeLabel(modifier)
            2 -> ProductFeatureRow(modifier)
            3 -> ProductFooter(modifier)
            4 -> WelcomeScreenPreview(modifier)
            else -> Navigation(modifier)
        }
    }
}
