/*
 * Renders the content behind the training-plan bottom sheet from a State holding
 * TrainingPlanUiState. It reads the state on each pass, so a change of state.value changes what is
 * drawn. For a Data value it gets or builds a handler bound to the view model's handleEvent and
 * passes it, with the data, to TrainingPlanScreenContent.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

internal class TrainingPlanSheetContentLambda(
    private val viewModel: TrainingPlanViewModel,
    private val state: State<TrainingPlanUiState>,
) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // When intValue masked with 0xb equals 2 and composer.t() returns true, only composer.y()
        // is called and nothing is drawn.
        if ((intValue and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val value = state.value
            if (value is TrainingPlanUiState.Data) {
                val model = viewModel
                composer.e(1622566952)
                val changed = composer.K(model)
                var remembered = composer.f()
                // A new handler is built only when composer.K(model) is true or composer.f()
                // returned Composer.Companion.a. Otherwise the object from composer.f() is reused
                // as is.
                if (changed || remembered == Composer.Companion.a) {
                    val adaptedFunction = TrainingPlanSheetEventLambda(
                        1, model, TrainingPlanViewModel::class.java,
                        "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0
                    )
                    composer.E(adaptedFunction)
                    remembered = adaptedFunction
                }
                val function = remembered as kotlin.reflect.KFunction<Unit?>
                composer.I()
                TrainingPlanScreenContent(
                    function as Function1<Any, Unit>,
                    value,
                    null,
                    composer,
                    0,
                    4
                )
            } else {
                // Every state other than Data, Initial included, emits nothing here.
                val isInitial = value is TrainingPlanUiState.Initial
            }
        }
        return Unit
    }
}
