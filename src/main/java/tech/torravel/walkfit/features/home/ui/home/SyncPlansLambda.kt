/*
 * Runs a high-priority training-plan sync for the home screen and updates screen state before and
 * after it. invoke changes state and starts the sync through the view model's interactor. It waits
 * on the result future without blocking, then reads the one-time-sync flag and the selected day's
 * workout to decide whether to apply a final state change. Any failure other than cancellation
 * becomes a different state change instead of propagating. awaitFuture bridges the future into the
 * coroutine, so cancelling the coroutine also cancels the future.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.work.DirectExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import lambdas.StateModifierLambda
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.features.auth.ui.login.LoginLambdaDispatcher
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState

internal class SyncPlansLambda(
    private val viewModel: HomeViewModel,
) {
    suspend fun invoke(
        scope: MviViewModel<HomeState, HomeEvent, HomeEffect>.ModificationScope,
        coroutineScope: CoroutineScope,
    ) {
        try {
            scope.changeState(StateModifierLambda(15, LoginLambdaDispatcher(29)))
            val future = viewModel.syncTrainingPlansWorkerInteractor
                .invoke(SyncTrainingPlansRequestPriority.HIGH, false)
                .result
            // A future that is already done is read directly. An ExecutionException is unwrapped
            // so the outer catch sees the sync's own cause.
            if (future.isDone) {
                try {
                    future.get()
                } catch (executionException: ExecutionException) {
                    throw executionException.cause ?: executionException
                }
            } else {
                awaitFuture(future)
            }
            // If the one-time sync has not finished, the final change always runs. If it has
            // finished, the final change is skipped when the selected day already has a workout.
            // It is also skipped unless the state is Data and its first TodayWorkout error item is
            // loading.
            if (viewModel.oneTimeSyncWorkFinishedFlow.firstNotNull()) {
                if (viewModel.selectedDayWorkoutFlow.firstNotNull().value != null) return
                val state = scope.state as? HomeState.Data
                val error = state?.items?.filterIsInstance<HomeScreenItem.TodayWorkout.Error>()?.firstOrNull()
                if (error?.isLoading != true) return
            }
            scope.changeState(StateModifierLambda(15, HomeItemProjector(0)))
        } catch (exception: Exception) {
            // Cancellation of this coroutine propagates; any other exception from the sync, the wait
            // or the state reads ends here.
            currentCoroutineContext().ensureActive()
            scope.changeState(StateModifierLambda(15, HomeActionMapper(viewModel, 1)))
        }
    }

    // Suspends until the future completes; cancelling the coroutine cancels the future.
    private suspend fun awaitFuture(future: ListenableFuture<*>): Any? = suspendCancellableCoroutine { cont ->
        future.addListener({
            try {
                cont.resume(future.get())
            } catch (throwable: Throwable) {
                // ExecutionException carries the real failure as its cause. A throwable without a
                // cause is used as it is.
                val cause = throwable.cause ?: throwable
                // A cancelled future cancels the continuation instead of resuming it with an
                // error.
                if (throwable is CancellationException) cont.cancel(cause) else cont.resumeWithException(cause)
            }
        }, DirectExecutor.INSTANCE)
        // Passing false lets work that is already running finish while its result is ignored.
        cont.invokeOnCancellation { future.cancel(false) }
    }
}
