/*
 * Builds the training-plan modal bottom sheet and passes ModalBottomSheetKt.a two composable
 * lambdas. The first wraps TrainingPlanBottomSheetLambda over the multi-type sheet state. The last
 * wraps TrainingPlanSheetContentLambda, which gets the view model and the uiState holder itself
 * rather than its current value. The sheet's state object is taken from
 * sheetState.modalBottomSheetState, so the sheet and the lambda it draws share one state source.
 * The sheet shape is derived from the theme's b shape.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

internal class TrainingPlanScreenSheetLambda(
    private val sheetState: MultiTypeModalBottomSheetState,
    private val modifier: Modifier,
    private val viewModel: TrainingPlanViewModel,
    private val uiState: MutableState<TrainingPlanUiState>,
) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // The same 0xb == 2 test as in the other lambdas: when it holds and composer.t() is true,
        // only composer.y() runs.
        if ((intValue and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val multiTypeState = sheetState
            val state = multiTypeState.modalBottomSheetState
            MaterialTheme.b(composer)
            val theme = MaterialTheme.b(composer)
            // Only the top corners stay rounded
            val shape = CornerBasedShape.c(
                theme.b,
                null,
                null,
                CornerSizeKt.a(),
                CornerSizeKt.a(),
                3
            )
            // The modifier passed in is applied to the sheet itself. The false argument and the
            // zero elevation and colour values sit between the shape and the content lambda.
            ModalBottomSheetKt.a(
                ComposableLambdaKt.b(
                    composer,
                    150898030,
                    true,
                    TrainingPlanBottomSheetLambda(multiTypeState)
                ),
                modifier, state, false, shape, 0.0f, 0L, 0L, 0L, ComposableLambdaKt.b(
                    composer,
                    -411555033,
                    true,
                    TrainingPlanSheetContentLambda(viewModel, uiState)
                ),
                composer, 805306886, 488
            )
        }
        return Unit
    }
}
