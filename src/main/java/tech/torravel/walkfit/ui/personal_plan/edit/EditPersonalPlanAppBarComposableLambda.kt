/*
 * Two function objects for the edit-plan app bar: the composable one skips its group when allowed,
 * and otherwise both throw NullPointerException when invoked.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.runtime.Composer

@Suppress("UndocumentedPublicFunction")
internal class EditPersonalPlanAppBarComposableLambda :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits equal 2: for example, changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        throw NullPointerException()
    }
}

@Suppress("UndocumentedPublicFunction")
internal class EditPersonalPlanAppBarComposableLambdaAction :
    Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
