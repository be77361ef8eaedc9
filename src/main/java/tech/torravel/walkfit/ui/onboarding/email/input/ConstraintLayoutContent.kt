/*
 * Composable content whose invocation emits nothing and always throws a NullPointerException.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Composable

class ConstraintLayoutContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }

}
