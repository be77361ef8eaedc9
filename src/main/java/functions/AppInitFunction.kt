/*
 * A one-argument function whose mode picks a small setup action: typing navigation arguments,
 * turning a float into Dp, configuring a JSON builder, silencing a notification channel, mapping a
 * challenge workout type, reading image-config fields and formatting a key=value string. The
 * argument is cast to the type its mode expects, so a wrong pairing throws ClassCastException. The
 * configuring modes return Unit, while the mapping, lookup and formatting modes return a value.
 */
package functions

import android.app.NotificationChannel
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import kotlin.Pair
import kotlinx.serialization.json.JsonBuilder
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.remote_configs.ImagesConfig

class AppInitFunction(private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val any = when(mode) {
            // Modes 0 to 19 only set the argument's NavType: most use String, modes 1, 4 and 11
            // use an AwardCategory enum, mode 7 uses Bool and mode 14 uses Int.
            0 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            1 -> with(p1 as NavArgumentBuilder) {
                type = NavType.EnumType(AwardCategory::class.java)
            }
            2 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            3 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            4 -> with(p1 as NavArgumentBuilder) {
                type = NavType.EnumType(AwardCategory::class.java)
            }
            5 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            6 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            7 -> with(p1 as NavArgumentBuilder) {
                type = NavType.BoolType
            }
            8 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            9 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            10 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            11 -> with(p1 as NavArgumentBuilder) {
                type = NavType.EnumType(AwardCategory::class.java)
            }
            12 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            13 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            14 -> with(p1 as NavArgumentBuilder) {
                type = NavType.IntType
            }
            15 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            16 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            17 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            18 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            19 -> with(p1 as NavArgumentBuilder) {
                type = NavType.StringType
            }
            // Mode 20 leaves the navigation options as they are and yields Unit.
            20 -> with(p1 as NavOptionsBuilder) {
            }
            21 -> {
                val fl: Float = p1 as Float
                // A float such as 16f becomes Dp(16f).
                Dp(fl)
            }
            22 -> {
                val json: JsonBuilder = p1 as JsonBuilder
                // Unknown JSON keys are ignored on decoding, and null-valued properties are not
                // written on encoding, while default-valued properties still are.
                json.ignoreUnknownKeys = true
                json.explicitNulls = false
                json.encodeDefaults = true
                // Polymorphic values are written as a two-element array of type name and value
                // instead of a type discriminator field.
                json.useArrayPolymorphism = true
            }
            23 -> with(p1 as NotificationChannel) {
                // The channel plays no sound, does not vibrate and shows no badge.
                setSound(null, null)
                enableVibration(false)
                setShowBadge(false)
            }
            // This when must cover every workout type; WALKING and FITNESS each map to the
            // activity type of the same name.
            24 -> when (p1 as ChallengeGoal.Workouts.WorkoutType) {
                ChallengeGoal.Workouts.WorkoutType.WALKING -> WorkoutActivityType.WALKING
                ChallengeGoal.Workouts.WorkoutType.FITNESS -> WorkoutActivityType.FITNESS
            }
            // Modes 25 to 27 return one field of the given images config: plans, workouts or
            // planCategories.
            25 -> (p1 as ImagesConfig).plans
            26 -> (p1 as ImagesConfig).workouts
            27 -> (p1 as ImagesConfig).planCategories
            // A pair ("a", "b") becomes "a=b"; neither side is escaped.
            28 -> "${(p1 as Pair<String, String>).first}=${p1.second}"
            else -> with(p1 as Placeable.PlacementScope?) {

            }
        }
        return any
    }
}
