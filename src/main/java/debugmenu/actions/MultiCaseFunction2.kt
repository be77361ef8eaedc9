/*
 * Runs one of six unrelated actions picked by kind, casting both arguments and the payload to the
 * types that case expects. Kind 0 deletes schedule entries by id through FunctionPredicate and
 * IdFunction1. Kind 2 checks one coroutine context element against the payload and returns an
 * updated count. Kind 3 starts collecting recorder states, and kind 4 and the default turn
 * free-walk tracker sheet and camera changes into events.
 */
package debugmenu.actions

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraMoveStartedReason
import io.ktor.http.URLBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import tech.torravel.fitapps_debugmenu.data.NotificationScheduleInfo
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.ScreenRecorderController
import tech.torravel.fitapps_debugmenu.services.screen_recorder.ScreenRecorderViewModel
import tech.torravel.fitapps_debugmenu.services.screen_recorder.recorder.RecorderServiceHelper
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEvent
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerSheetHideReason
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerSheetType

class MultiCaseFunction2(val kind: Int, val payload: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val range = p1 as MutableList<NotificationScheduleInfo.Range>
                val exact = p2 as MutableList<NotificationScheduleInfo.Exact>
                val target = payload as String
                // removeIf drops every matching entry, so all duplicates of the target id go.
                // IdFunction1 mode 3 casts to Range and mode 0 casts to Exact, which matches each
                // list's element type.
                range.removeIf(FunctionPredicate(0, IdFunction1(target, 3)))
                exact.removeIf(FunctionPredicate(1, IdFunction1(target, 0)))
                Unit
            }
            1 -> {
                val name = p1 as String
                val values = p2 as List<String>
                val builder = payload as URLBuilder
                builder.i.d(name, values)
                Unit
            }
            2 -> {
                val index = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // prev is the element that the payload's n holds under the same key.
                val prev = (payload as SafeCollector<*>).n[key]
                // For the Job key, the incoming job is walked up through ScopeCoroutine parents
                // until it reaches park, a job that is not a ScopeCoroutine, or null.
                if (key === Job.Key) {
                    val park = prev as Job?
                    var job = element as Job?
                    var actual: Job?
                    while (true) {
                        actual = null
                        if (job != null) {
                            if (job == park || job !is ScopeCoroutine<*>) {
                                actual = job
                                break
                            }
                            // The handle read through JobSupport.e supplies the next parent; a
                            // null handle makes job null and ends the loop with actual null.
                            val handle = JobSupport.e.get(job) as ChildHandle?
                            job = handle?.parent
                        } else {
                            break
                        }
                    }
                    // Example: if element is a ScopeCoroutine whose parent is park, actual becomes
                    // park and nothing is thrown. An emission from an unrelated job leaves actual
                    // as that job, and error throws IllegalStateException.
                    if (actual != park) {
                        error(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $actual, expected child of $park.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null park adds nothing, so a count of 2 stays 2; otherwise it becomes 3.
                    if (park != null) index + 1 else index
                } else if (element != prev) {
                    // For any other key, a differing element makes this step return Int.MIN_VALUE,
                    // and an equal one adds one.
                    Int.MIN_VALUE
                } else {
                    index + 1
                }
            }
            3 -> {
                val scope = p1 as CoroutineScope
                val service = p2 as RecorderService
                val container = payload as ScreenRecorderController
                // The screenshot names are read once here, so every handleRecorderState call gets
                // the same snapshot.
                val vm = container.viewModelFlow.value as ScreenRecorderViewModel
                val screenshots = container.screenshotStore.screenshotNames()
                val recorderState = (service.recorderServiceHelper.value as RecorderServiceHelper).recorderState
                val notNullState = recorderState.filterNotNull()
                // Collection runs in the view model's scope holder rather than in the p1 scope,
                // and null recorder states are skipped.
                vm.scopeHolder.scope.launch(EmptyCoroutineContext) {
                    notNullState.collect { state ->
                        vm.handleRecorderState(state, service, screenshots)
                    }
                }
                Unit
            }
            4 -> {
                val type = p1 as FreeWalkTrackerSheetType?
                val model = payload as FreeWalkTrackerViewModel
                // Hiding the quit sheet for any reason other than confirming the stop sends
                // ConfirmDialogClosed. A null type does nothing, and any other sheet type throws.
                if (type == FreeWalkTrackerSheetType.QuitFreeWalk) {
                    if (p2 != FreeWalkTrackerSheetHideReason.ConfirmStopFreeWalkClick) {
                        model.sendEvent(FreeWalkTrackerEvent.ConfirmDialogClosed)
                    }
                } else if (type == null) {
                    // noop
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                val reason = p1 as CameraMoveStartedReason
                val camera = p2 as CameraPosition
                val handler = payload as Function1<Any?, Any?>
                // The camera position and the move reason are wrapped in one CameraInteracted
                // event and passed to the payload function.
                handler.invoke(FreeWalkTrackerEvent.CameraInteracted(camera, reason))
                Unit
            }
        }
    }
}
