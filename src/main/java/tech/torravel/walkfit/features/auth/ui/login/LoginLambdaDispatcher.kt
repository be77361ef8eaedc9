/*
 * Gathers many unrelated one-argument lambdas in one class, with kind picking the branch. Each
 * branch casts p1 to the type it expects, so a wrong argument throws ClassCastException. Then it
 * either returns a derived value or returns Unit after changing a builder or scope. Branches 0–2
 * return new LoginUiState copies, 3 sets navigation pop-up options, and 4 and 17–23 build
 * ConstraintLayout constraints. The rest read or test one field. Kinds 20 and 21 build new
 * instances with kinds 23 and 22 and pass them as constraint blocks, so those two kinds must keep
 * taking a ConstrainScope.
 */
package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.navigation.PopUpToBuilder

import com.google.android.gms.maps.model.LatLng

import java.time.LocalDate

import kotlin.time.Duration
import kotlin.time.DurationUnit

import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.linkToEdges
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
    override fun invoke(p1: Any?): Any? {
        // Only kinds 4 and 18 read this value; every other branch ignores it.
        val visibility = Visibility.Invisible
        return when (kind) {
            0 -> {
                val state = p1 as LoginUiState
                // Only the email error changes. Password and button are carried over as they are.
                state.copy(email = state.email.copy(errorType = LoginUiState.Email.ErrorType.InvalidEmail))
            }
            1 -> {
                val state = p1 as LoginUiState
                val password = state.password
                // Toggles password visibility, for example false becomes true and a second call
                // gives false again.
                state.copy(password = password.copy(visible = !password.visible))
            }
            2 -> {
                val state = p1 as LoginUiState
                // Flags the email with invalid credentials and shows the password error in the
                // same copy, so both appear together.
                state.copy(
                    email = state.email.copy(errorType = LoginUiState.Email.ErrorType.InvalidCredentials),
                    password = state.password.copy(showError = true),
                )
            }
            3 -> {
                val builder = p1 as PopUpToBuilder
                // With inclusive set, the destination named in popUpTo is removed from the back
                // stack as well.
                builder.inclusive = true
                Unit
            }
            4 -> {
                val scope = p1 as ConstrainScope
                // Fills the parent, reaching 24dp below its bottom.
                scope.linkTo(scope.parent.start, scope.parent.top, scope.parent.end, scope.parent.bottom, bottomMargin = (-24).dp)
                // Both sizes fill their constraints, so the element spans the parent and overhangs
                // the bottom by the negative margin. Invisible hides it while it keeps its place
                // in the layout.
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
                scope.visibility = visibility
                Unit
            }
            5 -> (p1 as CompletedChallengeItem).type.key
            6 -> (p1 as FreeWalkPayload).activityPeriods
            // True only for RUNNING. Any other state gives false.
            7 -> (p1 as FreeWalkPayload).state == FreeWalkState.RUNNING
            // Whole seconds, for example 90.7 seconds gives 90.
            8 -> (p1 as Duration).toLong(DurationUnit.SECONDS)
            9 -> {
                // Kinds 9, 11, 15, 24, 25 and 26 only check the argument's type and return Unit.
                p1 as LatLng
                Unit
            }
            // Returns the concrete subclass, not the value, so two map states of the same subclass
            // give equal results.
            10 -> (p1 as ConfigFreeWalkState.Data.MapState)::class
            11 -> {
                p1 as LatLng
                Unit
            }
            // True for any number, including 0. Null gives false, and a non-number throws
            // ClassCastException.
            12 -> (p1 as Number?) != null
            13 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Kinds 13 and 19 return the same transform from createContentTransform.
                createContentTransform()
            }
            14 -> (p1 as Number?) != null
            15 -> {
                p1 as FreeWalkStrategyType
                Unit
            }
            // Like kind 10, this yields the concrete subclass of the screen state.
            16 -> (p1 as FreeWalkTrackerState.Data.Screen)::class
            17 -> {
                val scope = p1 as ConstraintSetScope
                // These ids must match the layout ids set on the composables, or the constraints
                // bind to nothing.
                val playPauseBtnRef = ConstrainedLayoutReference("play_pause_button")
                val stopBtnRef = ConstrainedLayoutReference("stop_button")
                val screenTypeBtnRef = ConstrainedLayoutReference("screen_type_button")
                val spacerRef = ConstrainedLayoutReference("spacer")
                // Play/pause is centred on all four parent edges. The spacer and stop button are
                // placed by ControlsConstraints relative to their neighbours.
                scope.constrain(playPauseBtnRef) { linkToEdges(parent) }
                scope.constrain(spacerRef, ControlsConstraints(playPauseBtnRef, stopBtnRef, 0))
                scope.constrain(stopBtnRef, ControlsConstraints(spacerRef, screenTypeBtnRef, 1))
                scope.constrain(screenTypeBtnRef) {
                    linkVerticallyTo(parent)
                    // Here the screen type button is set against play/pause; kind 18 uses stop
                    // instead, with the same 36dp margin.
                    linkTo(start = playPauseBtnRef.end, end = parent.end, startMargin = 36.dp, bias = 0f)
                }
                Unit
            }
            18 -> {
                val scope = p1 as ConstraintSetScope
                val playPauseBtnRef = ConstrainedLayoutReference("play_pause_button")
                val stopBtnRef = ConstrainedLayoutReference("stop_button")
                val screenTypeBtnRef = ConstrainedLayoutReference("screen_type_button")
                val spacerRef = ConstrainedLayoutReference("spacer")
                // The play/pause, spacer and stop links form a chain across the parent's full
                // width.
                scope.constrain(playPauseBtnRef) {
                    linkTo(parent.start, parent.top, spacerRef.start, parent.bottom)
                }
                scope.constrain(spacerRef) {
                    linkTo(playPauseBtnRef.end, parent.top, stopBtnRef.start, parent.bottom)
                    this.visibility = visibility
                }
                scope.constrain(stopBtnRef) {
                    linkTo(spacerRef.end, parent.top, parent.end, parent.bottom)
                    this.visibility = visibility
                }
                // Packed keeps the three together with default bias, so the group is centred as
                // one block. The invisible spacer and stop button still take up room in it.
                scope.createHorizontalChain(playPauseBtnRef, spacerRef, stopBtnRef, chainStyle = ChainStyle.Packed)
                scope.constrain(screenTypeBtnRef) {
                    linkVerticallyTo(parent)
                    // A bias of 0 puts the screen type button at the start of the space after the
                    // stop button, 36dp from its end.
                    linkTo(start = stopBtnRef.end, end = parent.end, startMargin = 36.dp, bias = 0f)
                }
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
                // Kinds 20 and 21 differ in what the map is attached to: the metrics here, the
                // achieved label in kind 21.
                scope.constrain(mapRef, TrackerConstraintBlock(metricsRef, 2))
                scope.constrain(achievedLabelRef, TrackerConstraintBlock(metricsRef, 3))
                // The metrics get kind 23's block, which pins them to the parent's bottom at full
                // width.
                scope.constrain(metricsRef, LoginLambdaDispatcher(23) as ConstrainScope.() -> Unit)
                Unit
            }
            21 -> {
                val scope = p1 as ConstraintSetScope
                val mapRef = ConstrainedLayoutReference("map")
                val achievedLabelRef = ConstrainedLayoutReference("achieved_label")
                val metricsRef = ConstrainedLayoutReference("metrics")
                scope.constrain(mapRef, TrackerConstraintBlock(achievedLabelRef, 0))
                scope.constrain(achievedLabelRef, TrackerConstraintBlock(metricsRef, 1))
                scope.constrain(metricsRef, LoginLambdaDispatcher(22) as ConstrainScope.() -> Unit)
                Unit
            }
            // Kinds 22 and 23 have identical bodies. The width spans start to end of the parent,
            // and the height follows the content.
            22 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.wrapContent
                Unit
            }
            23 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.wrapContent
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
            // Kinds 27 and 28 both return the indoor steps flag.
            27 -> (p1 as RemoteConfigs).isIndoorStepsEnabled
            28 -> (p1 as RemoteConfigs).isIndoorStepsEnabled
            else -> (p1 as HomeScreenItem.TodayWorkout.Error).copy(true)
        }
    }
}
