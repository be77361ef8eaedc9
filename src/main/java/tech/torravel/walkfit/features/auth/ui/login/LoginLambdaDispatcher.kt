package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.Visibility
import androidx.navigation.PopUpToBuilder

import com.google.android.gms.maps.model.LatLng

import java.time.LocalDate

import kotlin.time.Duration
import kotlin.time.DurationUnit

import tech.torravel.fitapps_compose_core.extensions.linkToAll
import tech.torravel.fitapps_compose_core.extensions.linkToWithOffset
import tech.torravel.fitapps_compose_core.extensions.linkVerticallyTo
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.core_compose.createContentTransform
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState
import tech.torravel.walkfit.features.challenges.ui.previous.model.CompletedChallengeItem
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkState
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.ControlsConstraints
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.TrackerConstraintBlock
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

// Shared single-argument function; kind selects which body runs.
class LoginLambdaDispatcher(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so a mismatched kind throws ClassCastException.
     * Kinds 9, 11, 15, 24, 25 and 26 only check the type and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // This value is shared by kinds 4 and 18.
        val visibility = Visibility.b
        // A kind outside 0..28, negative ones included, falls to the last branch, which expects a
        // HomeScreenItem.TodayWorkout.Error.
        return when (kind) {
            0 -> {
                val state = p1 as LoginUiState
                // Only the email error changes; the password is left as it was.
                state.copy(email = state.email.copy(errorType = LoginUiState.Email.ErrorType.InvalidEmail))
            }
            1 -> {
                val state = p1 as LoginUiState
                val password = state.password
                // Toggles visibility, so applying it twice restores the original state.
                state.copy(password = password.copy(visible = !password.visible))
            }
            2 -> {
                val state = p1 as LoginUiState
                // A failed sign-in marks both fields in one copy, so the email and password errors
                // appear together.
                state.copy(
                    email = state.email.copy(errorType = LoginUiState.Email.ErrorType.InvalidCredentials),
                    password = state.password.copy(showError = true),
                )
            }
            3 -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            4 -> {
                val scope = p1 as ConstrainScope
                scope.linkToWithOffset(scope.c, -24)
                scope.h(Dimension.Companion.a())
                scope.f(Dimension.Companion.a())
                scope.g(visibility)
                Unit
            }
            5 -> (p1 as CompletedChallengeItem).type.key
            6 -> (p1 as FreeWalkPayload).activityPeriods
            // True only in RUNNING; every other state gives false.
            7 -> (p1 as FreeWalkPayload).state == FreeWalkState.RUNNING
            8 -> Duration.w((p1 as Duration).d, DurationUnit.SECONDS)
            9 -> {
                p1 as LatLng
                Unit
            }
            // Returns the runtime class, so distinct MapState subclasses give distinct results.
            10 -> (p1 as ConfigFreeWalkState.Data.MapState)::class
            11 -> {
                p1 as LatLng
                Unit
            }
            // Null check only: any non-null Number, zero included, gives true.
            12 -> (p1 as Number?) != null
            13 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Kinds 13 and 19 return the same transform; the scope is only type-checked.
                createContentTransform()
            }
            14 -> (p1 as Number?) != null
            15 -> {
                p1 as FreeWalkStrategyType
                Unit
            }
            16 -> (p1 as FreeWalkTrackerState.Data.Screen)::class
            17 -> {
                val scope = p1 as ConstraintSetScope
                // References are matched by these id strings, so they must stay identical to those
                // in kind 18.
                val playPauseBtnRef = ConstrainedLayoutReference("play_pause_button")
                val stopBtnRef = ConstrainedLayoutReference("stop_button")
                val screenTypeBtnRef = ConstrainedLayoutReference("screen_type_button")
                val spacerRef = ConstrainedLayoutReference("spacer")
                val playPauseContainer = scope.a(playPauseBtnRef)
                val playPauseScope = ConstrainScope(playPauseBtnRef.c, playPauseContainer)
                playPauseScope.linkToAll(playPauseScope.c)
                // The spacer is set against play/pause and stop, and stop against the spacer and
                // the screen type button.
                scope.b(spacerRef, ControlsConstraints(playPauseBtnRef, stopBtnRef, 0))
                scope.b(stopBtnRef, ControlsConstraints(spacerRef, screenTypeBtnRef, 1))
                val screenTypeScope = ConstrainScope(screenTypeBtnRef.c, scope.a(screenTypeBtnRef))
                val screenTypeParent = screenTypeScope.c
                screenTypeScope.linkVerticallyTo(screenTypeParent)
                // Here the screen type button is set against play/pause; kind 18 uses stop
                // instead, with the same 36 and 56.
                ConstrainScope.d(screenTypeScope, playPauseBtnRef.f, screenTypeParent.f, 36, 0.0f, 0.0f, 56)
                Unit
            }
            18 -> {
                val scope = p1 as ConstraintSetScope
                val playPauseBtnRef = ConstrainedLayoutReference("play_pause_button")
                val stopBtnRef = ConstrainedLayoutReference("stop_button")
                val screenTypeBtnRef = ConstrainedLayoutReference("screen_type_button")
                val spacerRef = ConstrainedLayoutReference("spacer")
                val playPauseScope = ConstrainScope(playPauseBtnRef.c, scope.a(playPauseBtnRef))
                val playPauseParent = playPauseScope.c
                ConstrainScope.e(playPauseScope, playPauseParent.d, playPauseParent.e, spacerRef.d, playPauseParent.g)
                val spacerScope = ConstrainScope(spacerRef.c, scope.a(spacerRef))
                val spacerParent = spacerScope.c
                ConstrainScope.e(spacerScope, playPauseBtnRef.f, spacerParent.e, stopBtnRef.d, spacerParent.g)
                spacerScope.g(visibility)
                val stopScope = ConstrainScope(stopBtnRef.c, scope.a(stopBtnRef))
                val stopParent = stopScope.c
                ConstrainScope.e(stopScope, spacerRef.f, stopParent.e, stopParent.f, stopParent.g)
                stopScope.g(visibility)
                // Play/pause, spacer and stop are passed in this order, matching the neighbour
                // links set above.
                scope.e(playPauseBtnRef, spacerRef, stopBtnRef, chainStyle = ChainStyle.c)
                val screenTypeScope = ConstrainScope(screenTypeBtnRef.c, scope.a(screenTypeBtnRef))
                val screenTypeParent = screenTypeScope.c
                screenTypeScope.linkVerticallyTo(screenTypeParent)
                ConstrainScope.d(screenTypeScope, stopBtnRef.f, screenTypeParent.f, 36, 0.0f, 0.0f, 56)
                Unit
            }
            19 -> {
                p1 as AnimatedContentTransitionScope<*>
                createContentTransform()
            }
            20 -> {
                val scope = p1 as ConstraintSetScope
                val mapRef = ConstrainedLayoutReference("map")
                val achievedLabelRef = ConstrainedLayoutReference("achieved_label")
                val metricsRef = ConstrainedLayoutReference("metrics")
                // Here the map and the label are both set against metrics; kind 21 sets the map
                // against the label instead.
                scope.b(mapRef, TrackerConstraintBlock(metricsRef, 2))
                scope.b(achievedLabelRef, TrackerConstraintBlock(metricsRef, 3))
                // Kinds 22 and 23 have identical bodies, so kinds 20 and 21 place metrics the same
                // way.
                scope.b(metricsRef, LoginLambdaDispatcher(23))
                Unit
            }
            21 -> {
                val scope = p1 as ConstraintSetScope
                val mapRef = ConstrainedLayoutReference("map")
                val achievedLabelRef = ConstrainedLayoutReference("achieved_label")
                val metricsRef = ConstrainedLayoutReference("metrics")
                scope.b(mapRef, TrackerConstraintBlock(achievedLabelRef, 0))
                scope.b(achievedLabelRef, TrackerConstraintBlock(metricsRef, 1))
                scope.b(metricsRef, LoginLambdaDispatcher(22))
                Unit
            }
            // Same body as kind 23; change both together to keep the two layouts alike.
            22 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.c
                VerticalAnchorable.a(scope.d, parent.d, 0.0f, 6)
                VerticalAnchorable.a(scope.f, parent.f, 0.0f, 6)
                HorizontalAnchorable.a(scope.g, parent.g, 0.0f, 6)
                scope.h(Dimension.Companion.a())
                scope.f(Dimension.Companion.b())
                Unit
            }
            23 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.c
                VerticalAnchorable.a(scope.d, parent.d, 0.0f, 6)
                VerticalAnchorable.a(scope.f, parent.f, 0.0f, 6)
                HorizontalAnchorable.a(scope.g, parent.g, 0.0f, 6)
                scope.h(Dimension.Companion.a())
                scope.f(Dimension.Companion.b())
                Unit
            }
            24 -> {
                p1 as LocalDate
                Unit
            }
            25 -> {
                p1 as LocalDate
                Unit
            }
            26 -> {
                p1 as HistoryActivityListItem.Activity
                Unit
            }
            // Kinds 27 and 28 return the same value.
            27 -> (p1 as RemoteConfigs).configValue
            28 -> (p1 as RemoteConfigs).configValue
            else -> (p1 as HomeScreenItem.TodayWorkout.Error).copy(true)
        }
    }
}
