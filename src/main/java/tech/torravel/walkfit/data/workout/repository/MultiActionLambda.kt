package tech.torravel.walkfit.data.workout.repository

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavGraphBuilderKt
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.data.workout.network.models.AudioTrackApiModel
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$1`
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$2`
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$3`
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$4`
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$5`
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$composable$default$1`
import tech.torravel.walkfit.features.achievements.navigation.`AchievementsDestinationProvider$provideDestinations$$inlined$composable$default$2`
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardItem
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementState
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEvent
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent
import tech.torravel.walkfit.models.awards.AwardState
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory

/**
 * One function object whose behaviour is picked by actionId. Each id casts p0 to its own type, so
 * passing the wrong type for an id throws ClassCastException. Any id outside 0..28 falls through
 * to the CurrentStreakShareEvent cast at the end.
 */
class MultiActionLambda(val actionId: Int) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        when (actionId) {
            0 -> {
                // Outer keys are category keys and inner keys are track file keys. The result is
                // one flat list. An empty map, or only unknown categories, gives an empty list.
                // Example: two categories holding 2 and 3 tracks, one of them unknown, yield 2 or
                // 3 tracks.
                return (p0 as HashMap<String, HashMap<String, AudioTrackApiModel>>).map {
                    it.value.mapNotNull { track ->
                        val category = AudioTrackCategory.findByKey(it.key) ?: return@mapNotNull null
                        // file keeps the raw map key, while key is whatever the category maps that
                        // raw key to. The two can differ.
                        val key = category.findTrackKey(track.key)
                        AudioTrack(
                            category = category,
                            key = key,
                            file = track.key,
                            name = track.value.name,
                            url = track.value.url
                        )
                    }
                }.flatten()
            }
            1 -> {
                // Only the timestamp is read. Any point that is not a Speed point fails the cast.
                return (p0 as HealthDataPoint.Speed).timestamp
            }
            2 -> {
                return (p0 as RemoteConfigs).newImagesConfig;
            }
            3 -> {
                val builder = p0 as FirebaseRemoteConfigSettings.Builder
                
                // The only effect is on the builder passed in. The return value is Unit.
                builder.a(0)
                return Unit
            }
            4 -> {
                return (p0 as RemoteConfigs).faqConfig
            }
            5 -> {
                return (p0 as RemoteConfigs).configValue
            }
            6 -> {
                return (p0 as RemoteConfigs).deleteDataFlowType
            }
            7 -> {
                SemanticsProperties_androidKt.a(p0 as SemanticsPropertyReceiver)
                return Unit
            }
            8 -> {
                val builder: AnimatedNavGraphBuilder = p0 as AnimatedNavGraphBuilder;

                // Full-screen destinations
                val streaksDetails = AppNavRoute.Achievements.StreaksDetails
                // Full-screen destinations are registered with an empty argument list. The bottom
                // sheets below pass their route's own arguments instead.
                NavGraphBuilderKt.a(
                    builder,
                    streaksDetails.route,
                    emptyList(),
                    streaksDetails.deepLinks,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$composable$default$1`(streaksDetails),
                        true,
                        977467178
                    ),
                    248
                )
                val awardsDetails = AppNavRoute.Achievements.AwardsDetails
                NavGraphBuilderKt.a(
                    builder,
                    awardsDetails.route,
                    emptyList(),
                    awardsDetails.deepLinks,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$composable$default$2`(awardsDetails),
                        true,
                        977467178
                    ),
                    248
                )

                // Bottom sheet destinations
                val currentStreak = AppNavRoute.Achievements.Share.CurrentStreak
                // Bottom sheets go through the material navigation builder. Each content lambda
                // captures its own destination object, so a route and its content must stay
                // paired.
                androidx.compose.material.navigation.NavGraphBuilderKt.a(
                    builder,
                    currentStreak.route,
                    currentStreak.arguments,
                    currentStreak.deepLinks,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$1`(currentStreak),
                        true,
                        -2023813160
                    )
                )
                val awardShare = AppNavRoute.Achievements.Share.Award
                androidx.compose.material.navigation.NavGraphBuilderKt.a(
                    builder,
                    awardShare.route,
                    awardShare.arguments,
                    awardShare.deepLinks,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$2`(awardShare),
                        true,
                        -2023813160
                    )
                )
                val locked = AppNavRoute.Achievements.Award.Locked
                androidx.compose.material.navigation.NavGraphBuilderKt.a(
                    builder,
                    locked.route,
                    locked.arguments,
                    locked.deepLinks,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$3`(locked),
                        true,
                        -2023813160
                    )
                )
                val unlocked = AppNavRoute.Achievements.Award.Unlocked
                androidx.compose.material.navigation.NavGraphBuilderKt.a(
                    builder,
                    unlocked.route,
                    unlocked.arguments,
                    unlocked.deepLinks,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$4`(unlocked),
                        true,
                        -2023813160
                    )
                )
                val unlockedMultiple = AppNavRoute.Achievements.Award.UnlockedMultiple
                androidx.compose.material.navigation.NavGraphBuilderKt.a(
                    builder,
                    unlockedMultiple.route,
                    unlockedMultiple.arguments,
                    unlockedMultiple.deepLinks,
                    ComposableLambdaImpl(
                        `AchievementsDestinationProvider$provideDestinations$$inlined$bottomSheet$5`(unlockedMultiple),
                        true,
                        -2023813160
                    )
                )
                // The graph is built only by side effects on the builder. The return value carries
                // nothing.
                return Unit
            }
            // Like ids 15, 16 and 21–28, this branch only enforces the argument type and returns
            // Unit.
            9 -> {
                (p0 as AwardState)
                return Unit
            }
            10 -> {
                return (p0 as AwardState).type
            }
            11 -> {
                return (p0 as StreakDayInfoItem).isStreak
            }
            12 -> {
                // copy keeps every other field and only switches the selected tab to Awards.
                return (p0 as AchievementsDetailsState).copy(selectedType = AchievementsType.Awards)
            }
            13 -> {
                return (p0 as AwardItem).key;
            }
            14 -> {
                // Returns the runtime class, so different AwardItem subtypes give different values
                // even when their keys match.
                return (p0 as AwardItem)::class;
            }
            15 -> {
                (p0 as AwardsDetailsEvent)
                return Unit
            }
            16 -> {
                (p0 as StreaksDetailsEvent)
                return Unit
            }
            17 -> {
                return (p0 as StreaksDetailsItem).key;
            }
            18 -> {
                // Only stepsGoal is carried over into the new state. The second argument is always
                // reset to false.
                return GoalAchievementState(
                    (p0 as GoalAchievementState).stepsGoal,
                    false
                );
            }
            19 -> {
                (p0 as PopUpToBuilder).inclusive = true
                return Unit
            }
            20 -> {
                (p0 as PopUpToBuilder).inclusive = true
                return Unit
            }
            21 -> {
                (p0 as AwardInfoEvent)
                return Unit
            }
            22 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
            23 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
            24 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
            25 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
            26 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
            27 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
            28 -> {
                (p0 as AwardShareEvent)
                return Unit
            }
        }
        (p0 as CurrentStreakShareEvent)
        return Unit
    }
}
