/*
 * Bundles many unrelated one-argument callbacks into one class. The id given at construction picks
 * the branch, and each branch casts arg to the type it expects, so a mismatched argument throws
 * ClassCastException. The branches cover a pop-up navigation setting, animation durations and a
 * transition, item keys, a gradient background, a set of navigation destinations, a sweep-gradient
 * shader and checks on reflected functions. Several ids just return Unit.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import io.ktor.server.engine.internal.c
import kotlin.reflect.KFunction
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.auth.navigation.AuthCheckTempPasswordMailDestination
import tech.torravel.walkfit.features.auth.navigation.AuthLoginDestination
import tech.torravel.walkfit.features.auth.navigation.AuthResetPasswordDestination
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.settings.guides.GuideItemData
import tech.torravel.walkfit.ui.start.StartNavigationDestination
import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutInfoItem

/** Single-argument callbacks shared by several screens; [id] selects which one runs. */
class WeightPickerCallbacks(val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> Unit

            1 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }

            // True gives a zero duration and false gives 200 ms; id 3 behaves the same.
            2 -> if (arg as Boolean) {
                0.toDuration(DurationUnit.SECONDS)
            } else {
                200.toDuration(DurationUnit.MILLISECONDS)
            }

            3 -> if (arg as Boolean) {
                0.toDuration(DurationUnit.SECONDS)
            } else {
                200.toDuration(DurationUnit.MILLISECONDS)
            }

            4 -> Unit

            5 -> Unit

            // Returns the goal item's key; id 12 does the same.
            6 -> (arg as PersonalGoalsItems).key

            7 -> Unit

            8 -> Unit

            // The new content fades in over 220 ms after a 90 ms delay, while the old content
            // fades out during those first 90 ms, so the two barely overlap.
            9 -> fadeIn(tween(220, delayMillis = 90)) togetherWith fadeOut(tween(90))

            10 -> {
                val scope = arg as DrawScope
                with(scope) {
                    // Paints a vertical gradient band 304 dp tall across the full width from the
                    // top edge. The gradient ends where the band ends, and dp is converted with
                    // the DrawScope density.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0xFFFFF0D9), Color(0x00F9F2E7)),
                            startY = 0f,
                            endY = 304.dp.toPx()
                        ),
                        topLeft = Offset.Zero,
                        size = Size(size.width, 304.dp.toPx())
                    )
                }
                Unit
            }

            11 -> Unit

            12 -> (arg as PersonalGoalsItems).key

            13 -> Unit

            14 -> (arg as GuideItemData).id

            // Registers four destinations on the builder: the start screen, plus the login,
            // reset-password and temporary-password-mail auth screens. Start and login take no
            // arguments; the other two use their route's own argument list. Each content lambda
            // wraps a destination object built from its route.
            15 -> {
                val builder = arg as AnimatedNavGraphBuilder

                val start = AppNavRoute.Start
                builder.composable(
                    route = start.route,
                    arguments = emptyList(),
                    deepLinks = start.deepLinks,
                    content = composableLambdaInstance(977467178, true, StartNavigationDestination(start))
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )

                val login = AppNavRoute.Auth.Login
                builder.composable(
                    route = login.route,
                    arguments = emptyList(),
                    deepLinks = login.deepLinks,
                    content = composableLambdaInstance(977467178, true, AuthLoginDestination(login))
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )

                val resetPassword = AppNavRoute.Auth.ResetPassword
                builder.composable(
                    route = resetPassword.route,
                    arguments = resetPassword.arguments,
                    deepLinks = resetPassword.deepLinks,
                    content = composableLambdaInstance(977467178, true, AuthResetPasswordDestination(resetPassword))
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )

                val checkTempPasswordMail = AppNavRoute.Auth.CheckTempPasswordMail
                builder.composable(
                    route = checkTempPasswordMail.route,
                    arguments = checkTempPasswordMail.arguments,
                    deepLinks = checkTempPasswordMail.deepLinks,
                    content = composableLambdaInstance(
                        977467178,
                        true,
                        AuthCheckTempPasswordMailDestination(checkTempPasswordMail)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                Unit
            }

            // Reads the workout tracker config out of the remote configs.
            16 -> (arg as RemoteConfigs).workoutTrackerConfig

            17 -> (arg as WorkoutInfoItem).id

            // Builds a sweep gradient that runs from the start color to the end color over 90% of
            // the circle and returns to the start color at 100%, so the seam has no hard edge.
            // Both center coordinates are half the view's width, so the gradient is centered only
            // on a square view.
            18 -> {
                val view = arg as CircleProgressView
                val startColor = android.graphics.Color.parseColor("#FFB76F")
                val endColor = android.graphics.Color.parseColor("#DC4B4B")
                val center = view.width * 0.5f
                val matrix = Matrix()
                // Start the sweep at the top instead of the right side
                matrix.postRotate(-90f, center, center)
                val shader: Shader = SweepGradient(
                    center,
                    center,
                    intArrayOf(startColor, endColor, startColor),
                    floatArrayOf(0f, 0.9f, 1f)
                )
                // The rotation takes effect when the shader draws; the shader is returned and is
                // not set on the view here.
                shader.setLocalMatrix(matrix)
                shader
            }

            19 -> {
                val function = arg as KFunction<*>
                // The && short-circuits, so an empty parameter list returns false without reading
                // parameters[0].
                function.parameters.isNotEmpty() && c(function.parameters[0])
            }

            20 -> {
                val function = arg as KFunction<*>
                // Counts the parameters for which J returns false.
                function.parameters.count { !it.J() }
            }

            else -> {
                // Any other id returns the total parameter count, which in KFunction.parameters
                // includes any instance or extension receiver.
                val function = arg as KFunction<*>
                function.parameters.size
            }
        }
    }
}
