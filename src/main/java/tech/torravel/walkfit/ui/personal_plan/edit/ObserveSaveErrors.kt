/*
 * Launches a coroutine that collects the view model's error flow and shows each emitted error in
 * an alert dialog. It clears the error with setError(null) from the dialog callback.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.walkfit.components.AlertDialogs

@Suppress("LocalVariableName")
internal fun CoroutineScope.observeSaveErrors(context: Context, viewModel: EditPersonalPlanViewModel) {
    val errors = viewModel.errorFlow
    launch {
        errors.collect { error ->
            currentCoroutineContext().ensureActive()
            AlertDialogs.showError(context, error) {
                viewModel.setError(null)
            }
        }
    }
}
