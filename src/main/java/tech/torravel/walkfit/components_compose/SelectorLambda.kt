/*
 * Maps a mode number to one of many single-argument callbacks and returns each result as Any?.
 * Modes 0 to 2 and 20 to 25 hand a semantics receiver to the same call. Modes 3 to 10 only check
 * the argument's type and return Unit, and 11 to 14 return the argument itself. Modes 15 to 18
 * build content transitions and 19 creates an Int Animatable. Any other mode returns a
 * StreakDayInfoItem's id.
 */
package tech.torravel.walkfit.components_compose

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.time.LocalDate

class SelectorLambda(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0, 1, 2 -> {
                SemanticsProperties_androidKt.a(p1 as SemanticsPropertyReceiver)
                Unit
            }

            // These branches use the argument only for the cast, so a value of another type throws
            // ClassCastException; otherwise they return Unit.
            3, 4 -> {
                p1 as LocalDate
                Unit
            }

            5 -> {
                p1 as Int
                Unit
            }

            6, 7 -> {
                p1 as Bitmap
                Unit
            }

            8 -> {
                p1 as String
                Unit
            }

            9, 10 -> {
                p1 as StreakDayInfoItem
                Unit
            }

            // Modes 11 to 13 return the same object they receive, once the cast confirms its type.
            11 -> p1 as `ComposableSingletons$WorkoutInfoListKt$lambda_2$1$TestItem`
            12 -> p1 as `ComposableSingletons$WorkoutInfoListKt$lambda_4$1$TestItem`
            13 -> p1 as `ComposableSingletons$WorkoutInfoListKt$lambda_7$1$TestItem`
            // Mode 14 returns the argument without any check, null included.
            14 -> p1

            // Modes 15 to 18 all use a 400 ms tween. They pass 0 or 1 as the second argument: 15
            // and 17 go through f, and 16 and 18 go through c.
            15 -> AnimatedContentTransitionScope.f(
                p1 as AnimatedContentTransitionScope,
                0,
                tween(400),
                4
            )

            16 -> AnimatedContentTransitionScope.c(
                p1 as AnimatedContentTransitionScope,
                0,
                tween(400),
                4
            )

            17 -> AnimatedContentTransitionScope.f(
                p1 as AnimatedContentTransitionScope,
                1,
                tween(400),
                4
            )

            18 -> AnimatedContentTransitionScope.c(
                p1 as AnimatedContentTransitionScope,
                1,
                tween(400),
                4
            )

            // Mode 19 starts an Animatable at the given Int, using Int.VectorConverter so the
            // value can be animated.
            19 -> Animatable(
                p1 as Int,
                Int.VectorConverter
            )

            // Same call as modes 0 to 2, so an argument that is not a SemanticsPropertyReceiver
            // throws ClassCastException.
            20, 21, 22, 23, 24, 25 -> {
                SemanticsProperties_androidKt.a(p1 as SemanticsPropertyReceiver)
                Unit
            }

            else -> (p1 as StreakDayInfoItem).id
        }
    }
}
