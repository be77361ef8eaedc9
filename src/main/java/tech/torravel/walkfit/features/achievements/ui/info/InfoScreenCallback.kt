/*
 * Runs one of many small callbacks, picked by the integer kind, on the argument passed to invoke
 * and the value fixed at construction in captured. Each branch casts both values to the types it
 * expects, so a kind paired with the wrong values throws ClassCastException. The branches fall
 * into a few groups: building view models from fragment arguments, producing a new screen state
 * from an old one, forwarding events to view models, emitting Compose list items, effects or
 * drawing, and appending GPS fixes to a route tracker. The class holds no mutable state of its
 * own; any state that changes lives in the captured objects, such as the tracker's route.
 */
package tech.torravel.walkfit.features.achievements.ui.info

import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.maps.android.SphericalUtil
import java.time.LocalDateTime
import java.time.LocalTime
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.core_android.extensions.setCurrentResult
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoState
import tech.torravel.walkfit.features.auth.ui.login.LoginLambdaDispatcher
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimizationViewModel
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEvent
import tech.torravel.walkfit.features.challenges.ui.components.CompletedChallengeCard
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesState
import tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteFragment
import tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteViewModel
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryFragment
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryViewModel
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerFragment
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel
import tech.torravel.walkfit.features.home.ui.home.model.HomeState
import tech.torravel.walkfit.features.nps.ui.NpsOnDispose
import tech.torravel.walkfit.features.nps.ui.NpsViewModel
import tech.torravel.walkfit.features.product_tour.ProductTourViewModel
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiState
import tech.torravel.walkfit.features.reminder.list.RemindersListViewModel
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsState
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEvent
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourState
import tech.torravel.walkfit.features.statistics.ui.insights.InsightsOnDispose
import tech.torravel.walkfit.features.statistics.ui.insights.InsightsViewModel
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsEvent
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportOnDispose
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportViewModel
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportEvent
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteFragment
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteViewModel
import tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryFragment
import tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryViewModel
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerViewModel
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerFragment
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramFragment
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramState
import tech.torravel.walkfit.gps.models.GpsLocation
import tech.torravel.walkfit.gps.tracker.GpsRoutesTracker
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Shared callback that runs one of several screen callbacks, chosen by [kind],
 * with [captured] as the value the callback was created with.
 */
class InfoScreenCallback(
    val kind: Int,
    val captured: Any?,
) : (Any?) -> Any? {
    /**
     * The kind decides both the expected types and the result: side-effect branches return Unit or
     * whatever the event call returns, and builder branches return a new object. Any kind outside
     * 0 to 28, including negative values, falls to the last branch, which needs captured to be
     * ChallengeType.Monthly and p1 a LocalDateTime, and returns that period's range.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The screen type and the source are both read from the fragment's arguments under
                // "type" and "source", and each passes through requireNotNullValue before the
                // factory gets it; requireArguments throws if the fragment has no arguments at
                // all.
                val factory = p1 as AwardInfoViewModel.AssistedFactory
                val fragment = captured as AwardInfoBottomSheetDialog
                factory.create(
                    BundleCompat.getSerializable(
                        fragment.requireArguments(), "type", AwardInfoScreenType::class.java
                    ).requireNotNullValue(),
                    fragment.requireArguments().getString("source")
                        .requireNotNullValue()
                )
            }
            1 -> {
                // The incoming state is only type-checked; the result is always the captured
                // state, so the old state is replaced wholesale.
                p1 as AwardInfoState
                captured as AwardInfoState
            }
            2 -> {
                // The ActivityResult is cast only to check its type; any result code sends the
                // same RequestResultReceived event.
                p1 as ActivityResult
                (captured as BatteryOptimizationViewModel).onEvent(BatteryOptimizationEvent.RequestResultReceived)
            }
            3 -> {
                val scope = p1 as LazyListScope
                val state = captured as PreviousChallengesState
                val items = state.completedChallenges
                // Compose requires lazy list keys to be unique, so the keys this selector gives
                // for completedChallenges must not repeat, or the list throws at composition.
                val keySelector = LoginLambdaDispatcher(5)
                // contentType returns null for every index, so all cards count as one content type
                // for reuse.
                scope.items(
                    count = items.size,
                    key = { index -> keySelector(items[index]) as Any },
                    contentType = { null },
                ) { index ->
                    val item = items[index]
                    // animateItem relies on the stable keys above to animate cards when they are
                    // inserted, removed or moved.
                    CompletedChallengeCard(
                        challengeType = item.type,
                        isCompleted = item.roundedTop,
                        isSelected = item.roundedBottom,
                        completedAmount = item.completedTimes,
                        modifier = Modifier.animateItem(),
                    )
                }
                Unit
            }
            4 -> {
                val s = p1 as FreeWalkPayload
                // The timestamp is wall-clock milliseconds taken at the moment the state is
                // replaced, so every state change also stamps a new time.
                s.copy(state = captured as FreeWalkState, stateTimestamp = System.currentTimeMillis())
            }
            5 -> {
                // Only activityPeriods is swapped for the captured list; every other payload field
                // is kept by copy.
                val s = p1 as FreeWalkPayload
                @Suppress("UNCHECKED_CAST")
                s.copy(activityPeriods = captured as List<Nothing>)
            }
            6 -> {
                val factory = p1 as FreeWalkCompleteViewModel.AssistedFactory
                val fragment = captured as FreeWalkCompleteFragment
                // Kinds 6, 7, 21 and 22 share this pattern: the string under "key_activity_id"
                // goes through requireNotNullValue and is the factory's only input.
                factory.create(fragment.requireArguments().getString("key_activity_id")
                    .requireNotNullValue())
            }
            7 -> {
                val factory = p1 as FreeWalkSummaryViewModel.AssistedFactory
                val fragment = captured as FreeWalkSummaryFragment
                factory.create(fragment.requireArguments().getString("key_activity_id")
                    .requireNotNullValue())
            }
            8 -> {
                val factory = p1 as FreeWalkTrackerViewModel.AssistedFactory
                val fragment = captured as FreeWalkTrackerFragment
                val arguments = fragment.requireArguments()
                val type = BundleCompat.getSerializable(arguments, "key_type", FreeWalkStrategyType::class.java)
                    .requireNotNullValue()
                // -1 means no goal was passed
                factory.create(type, arguments.getInt("key_goal", -1).takeIf { it != -1 })
            }
            9 -> {
                p1 as HomeState
                // As with kind 1, the old HomeState is only type-checked and the captured
                // HomeState.Data becomes the result.
                captured as HomeState.Data
            }
            10 -> {
                p1 as DisposableEffectScope
                // The object built from the NPS view model is the branch result and serves as the
                // effect's dispose handle. No event is sent on start, unlike kinds 19 and 20.
                NpsOnDispose(captured as NpsViewModel)
            }
            11 -> {
                p1 as ProductTourUiState
                val model = captured as ProductTourViewModel
                val pageTypes = model.pageTypes
                // A fresh Data is built from the count and the first entry of pageTypes, ignoring
                // the incoming state. first() throws NoSuchElementException if pageTypes is empty.
                ProductTourUiState.Data(pageTypes.size, 0, 0.0f, pageTypes.first())
            }
            12 -> {
                val time = p1 as LocalTime
                val navigator = captured as RemindersNavigator
                // The chosen time is set under "KEY_TIME_RESULT" before navigateBack, while this
                // destination is still current, so it is in place before the screen is popped.
                navigator.navController.setCurrentResult("KEY_TIME_RESULT", time)
                navigator.navigateBack()
                Unit
            }
            13 -> {
                // Any back stack entry, whatever its destination, triggers a refresh of the
                // notification-enabled state.
                p1 as NavBackStackEntry
                (captured as RemindersListViewModel).onEvent(RemindersUIEvent.UpdateNotificationsEnable)
            }
            14 -> {
                // The whole intent is forwarded so the view model can read whatever it carries.
                val s = p1 as Intent
                (captured as FitbitConnectViewModel).onEvent(FitbitConnectEvent.HandleIntent(s))
            }
            15 -> {
                // Only resultCode reaches the view model; the result's data intent is dropped.
                val s = p1 as ActivityResult
                (captured as GoogleFitConnectViewModel).onEvent(
                    GoogleFitConnectEvent.SetRequestResult(s.resultCode)
                )
            }
            16 -> {
                // The sheet fragment is only type-checked; its arrival means save, with no data
                // taken from it.
                p1 as BottomSheetDialogFragment
                (captured as PersonalDetailsViewModel).onEvent(PersonalDetailsEvent.OnSaveClick)
            }
            17 -> {
                p1 as PersonalDetailsState
                // captured must be the ItemsUpdated subtype, or the second cast throws. The
                // previous state is not consulted, so the loading and save flags come only from
                // the event.
                val e = (captured as PersonalDetailsEvent) as PersonalDetailsEvent.ItemsUpdated
                PersonalDetailsState.Data(
                    items = e.items,
                    isLoading = e.isLoading,
                    isSaveEnabled = e.isSaveEnabled
                )
            }
            18 -> {
                val s = p1 as WidgetsFeatureTourState
                // e.index indexes the shared pageTypes list and must be in range. For example,
                // index 2 with progress 0.4 gives currentPageIndex 2, currentPageProgress 0.4 and
                // currentPageType pageTypes[2]; other fields are kept.
                val e = (captured as WidgetsFeatureTourEvent) as WidgetsFeatureTourEvent.DataUpdated
                s.copy(
                    currentPageType = WidgetsFeatureTourViewModel.pageTypes[e.index],
                    currentPageIndex = e.index,
                    currentPageProgress = e.progress
                )
            }
            19 -> {
                p1 as DisposableEffectScope
                val model = captured as InsightsViewModel
                // ScreenLoaded is sent when the effect starts, and the returned InsightsOnDispose
                // covers the dispose side.
                model.onEvent(InsightsEvent.ScreenLoaded)
                InsightsOnDispose(model)
            }
            20 -> {
                p1 as DisposableEffectScope
                val model = captured as WeeklyReportViewModel
                // Same order as kind 19: the load event first, then the dispose handle built from
                // the same view model.
                model.onEvent(WeeklyReportEvent.ScreenLoaded)
                WeeklyReportOnDispose(model)
            }
            21 -> {
                val factory = p1 as WorkoutCompleteViewModel.AssistedFactory
                val fragment = captured as WorkoutCompleteFragment
                factory.create(fragment.requireArguments().getString("key_activity_id")
                    .requireNotNullValue())
            }
            22 -> {
                val factory = p1 as IndoorSummaryViewModel.AssistedFactory
                val fragment = captured as IndoorSummaryFragment
                factory.create(fragment.requireArguments().getString("key_activity_id")
                    .requireNotNullValue())
            }
            23 -> {
                val s = p1 as Lifecycle.Event
                val model = captured as WorkoutPlayerViewModel
                // Only resume and pause reach the player; every other lifecycle event is ignored.
                when (s) {
                    Lifecycle.Event.ON_RESUME -> model.onEvent(WorkoutPlayerEvent.ScreenResumed)
                    Lifecycle.Event.ON_PAUSE -> model.onEvent(WorkoutPlayerEvent.ScreenPaused)
                    else -> Unit
                }
                Unit
            }
            24 -> {
                val factory = p1 as WorkoutTrackerViewModel.AssistedFactory
                val fragment = captured as WorkoutTrackerFragment
                val arguments = fragment.requireArguments()
                // Bundle getters return 0, 0L or false for missing keys, so absent arguments reach
                // the factory as zero ids and disabled flags instead of failing.
                val workoutId = arguments.getLong("workout_id")
                factory.create(
                    arguments.getInt("workout_position"),
                    workoutId,
                    arguments.getLong("training_plan_id"),
                    arguments.getBoolean("warm_up_enabled"),
                    arguments.getBoolean("cool_down_enabled"),
                    arguments.getBoolean("broadcast_enabled"),
                )
            }
            25 -> {
                val s = p1 as Int
                // captured must be the Pager subtype; the result is the Kotlin class name of the
                // page item at index s, so items of the same class give equal strings. An index
                // outside items throws.
                val data = captured as WorkoutTrackerState.Data.Main
                (data as WorkoutTrackerState.Data.Main.Pager).items[s]::class.toString()
            }
            26 -> {
                val factory = p1 as WorkoutProgramViewModel.AssistedFactory
                val fragment = captured as WorkoutProgramFragment
                // Null arguments or a missing "ARG_WITH_INTERACTIONS" both give true.
                val withInteractions = fragment.arguments
                    ?.getBoolean("ARG_WITH_INTERACTIONS", true)
                    ?: true
                factory.create(withInteractions)
            }
            27 -> {
                val scope = p1 as DrawScope
                val data = captured as WorkoutProgramState
                if (data.programName == null) {
                    // Without a size, drawRect fills the whole draw area from the origin, so the
                    // background rectangle covers everything only while programName is null.
                    scope.drawRect(color = Color(0xFFF5F5F5))
                }
                Unit
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val s = p1 as List<Location>
                val tracker = captured as GpsRoutesTracker
                // Locations are applied in list order, one at a time, each going through the full
                // branching below and then clearing isRecording.
                s.forEach { location ->
                    val newLocation = GpsLocation(
                        latLng = LatLng(location.latitude, location.longitude),
                        speed = location.speed
                    )
                    with(tracker) {
                        // routePoints is the segment being built and is changed in place, while
                        // route.value holds all segments; the current one is at currentIndex.
                        val currentRoute = routePoints
                        if (currentRoute.isNotEmpty()) {
                            val previousRoutePoints = route.value.lastOrNull()
                            val previousLocation = previousRoutePoints?.lastOrNull()
                            val previousPoint = previousLocation?.latLng
                            // Start a new segment when the first point after a restart is far from the last one
                            if (isRecording && previousPoint != null && SphericalUtil.computeDistanceBetween(
                                    previousPoint, newLocation.latLng
                                ) >= 100.0
                            ) {
                                currentRoute.clear()
                                currentRoute.add(newLocation)
                                // currentIndex now equals the segment count, so on the next fix
                                // the check at 338 fails and this segment is appended instead of
                                // overwriting the last one.
                                currentIndex = route.value.size
                            } else {
                                val newRoute = mutableRoute.value.toMutableList()
                                // A fix at exactly the last point's coordinates adds nothing, but
                                // the route is still republished below.
                                if (currentRoute.isEmpty() || currentRoute.last().latLng != newLocation.latLng) {
                                    if (currentRoute.size > 1) {
                                        // The spacing checked is between the two points already at
                                        // the end of the segment, not between the last point and
                                        // the new fix.
                                        val beforePreviousPoint = currentRoute[currentRoute.lastIndex - 1].latLng
                                        val lastPoint = currentRoute[currentRoute.lastIndex].latLng
                                        val distance = SphericalUtil.computeDistanceBetween(
                                            beforePreviousPoint, lastPoint
                                        )
                                        // Points closer than a metre are merged, averaging their speed
                                        if (distance < 1.0) {
                                            // The new fix replaces the last point, with the mean
                                            // speed of the fixes merged since the last append. For
                                            // example, speeds 1.0 then 2.0 give a stored speed of
                                            // 1.5.
                                            segments.add(newLocation.speed)
                                            val velocity = if (segments.isEmpty()) {
                                                0f
                                            } else {
                                                segments.average().toFloat()
                                            }
                                            currentRoute[currentRoute.lastIndex] = GpsLocation(
                                                newLocation.latLng, velocity
                                            )
                                        } else {
                                            // The points are far enough apart, so the speed
                                            // samples restart from this fix and it is appended as
                                            // its own point.
                                            segments.clear()
                                            segments.add(newLocation.speed)
                                            currentRoute.add(newLocation)
                                        }
                                    } else {
                                        // A segment of one point has no spacing to measure, so the
                                        // fix is always appended and the samples restart.
                                        segments.clear()
                                        segments.add(newLocation.speed)
                                        currentRoute.add(newLocation)
                                    }
                                }
                                // If the current segment is already the last in the route, it is
                                // overwritten. For example, with 3 segments, currentIndex 2
                                // replaces index 2 and currentIndex 3 appends a fourth.
                                if (currentIndex == route.value.size - 1) {
                                    newRoute[newRoute.lastIndex] = currentRoute.toList()
                                } else {
                                    newRoute.add(currentRoute.toList())
                                }
                                // A new list is assigned instead of changing the old value, so the
                                // previously published route is left as it was.
                                mutableRoute.value = newRoute.toList()
                            }
                        } else {
                            // The first fix of an empty segment starts it and points currentIndex
                            // at the slot after the existing segments.
                            currentRoute.clear()
                            currentRoute.add(newLocation)
                            currentIndex = route.value.size
                        }
                        // Cleared after every location, so any distance-based split needs the flag
                        // to be set again.
                        isRecording = false
                    }
                }
            }
            else -> (captured as ChallengeType.Monthly).period.getPeriodRange(p1 as LocalDateTime)
        }
    }

}
