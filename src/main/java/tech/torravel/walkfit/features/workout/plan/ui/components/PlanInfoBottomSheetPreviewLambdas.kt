/*
 * Exposes one PlanInfoBottomSheet preview as a shared ComposableLambda under a fixed key. Its
 * content draws the sheet with a sample title and description, an action that does nothing, and
 * null as the fourth argument. Drawing is skipped under the same 0xb mask test the other preview
 * contents use.
 */
package tech.torravel.walkfit.features.workout.plan.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable plan info bottom sheet preview kept as a singleton.
internal object PlanInfoBottomSheetPreviewLambdas {
    val planInfoBottomSheetPreview: ComposableLambda =
        composableLambdaInstance(-674392943, false, PlanInfoBottomSheetPreviewContent.instance)
}

internal class PlanInfoBottomSheetPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PlanInfoBottomSheet(
                "Easy Start Level",
                "The first part is simple: all you have to do is to make walking a new part of your routine. You'll start with easy walking and gently progress to longer walks.",
                PlanInfoBottomSheetPreviewNoOpAction.instance,
                null,
                composer,
                438,
                8
            )
        }
    }

    companion object {
        val instance = PlanInfoBottomSheetPreviewContent()
    }
}

/**
 * An empty action created once in the companion, so the sheet receives the same instance on every
 * recomposition.
 */
internal class PlanInfoBottomSheetPreviewNoOpAction : () -> Unit {
    override fun invoke() {

    }

    companion object {
        val instance = PlanInfoBottomSheetPreviewNoOpAction()
    }
}
