/*
 * Acts as many one-argument lambdas in one class, picking its behaviour from the fixed actionId
 * given at construction. Each call casts the Any argument with Kotlin's as, so an argument of the
 * wrong type throws ClassCastException before any work is done. Some branches read or build a
 * value: flattened audio tracks, remote config fields, state copies and selector keys. Others
 * change the builder or receiver they are given and return Unit. Examples are Firebase fetch
 * settings, Compose test tags, pop-up options and the achievements navigation destinations.
 * actionId is the only state, so one instance takes the same branch on every call.
 */
package tech.torravel.walkfit.data.workout.repository

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.compose.composable
import androidx.navigation.PopUpToBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.data.workout.network.models.AudioTrackApiModel
import tech.torravel.walkfit.features.achievements.navigation.AwardShareBottomSheet
import tech.torravel.walkfit.features.achievements.navigation.AwardsDetailsComposable
import tech.torravel.walkfit.features.achievements.navigation.CurrentStreakBottomSheet
import tech.torravel.walkfit.features.achievements.navigation.LockedAwardBottomSheet
import tech.torravel.walkfit.features.achievements.navigation.StreaksDetailsComposable
import tech.torravel.walkfit.features.achievements.navigation.UnlockedAwardBottomSheet
import tech.torravel.walkfit.features.achievements.navigation.UnlockedMultipleAwardsBottomSheet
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
 * actionId is a read-only constructor value, so an instance never switches branch; ids 0 to 28
 * pick a branch and any other id takes the fallback after the when.
 */
class MultiActionLambda(val actionId: Int) : (Any) -> Any {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p0: Any): Any {
        // The when is used as a statement, and each matched branch returns from within it, so only
        // unmatched ids reach the code below.
        when (actionId) {
            0 -> {
                // The cast to a generic HashMap is unchecked, so wrong inner types only fail when
                // an element is used. Example: {"x": {"a": m1, "b": m2}, "y": {"c": m3}}, where
                // only "x" resolves to a category, yields two AudioTracks. Their order follows
                // HashMap iteration.
                return (p0 as HashMap<String, HashMap<String, AudioTrackApiModel>>).map {
                    // The category lookup runs once per track, not once per outer entry, but it
                    // always gives the same result within one inner map. A null therefore drops
                    // every track under that outer key.
                    it.value.mapNotNull { track ->
                        val category = AudioTrackCategory.findByKey(it.key) ?: return@mapNotNull null
                        // keyStr keeps the raw map key, while key is whatever the category maps that
                        // raw key to. The two can differ.
                        val key = category.findTrackKey(track.key)
                        // name and url come straight from the API model. Only key goes through the
                        // category's lookup.
                        AudioTrack(
                            category = category,
                            key = key,
                            keyStr = track.key,
                            name = track.value.name,
                            url = track.value.url
                        )
                    }
                }.flatten()
            }
            1 -> {
                // Yields the speed sample's timestamp, fit for use as a sort or grouping selector.
                return (p0 as HealthDataPoint.Speed).timestamp
            }
            2 -> {
                // Without an images config, Unit stands for no value.
                return (p0 as RemoteConfigs).newImagesConfig ?: Unit
            }
            3 -> {
                val builder = p0 as FirebaseRemoteConfigSettings.Builder
                
                // A zero minimum interval lets every fetch go to the Remote Config backend rather
                // than being served from values cached within an interval.
                builder.setMinimumFetchIntervalInSeconds(0)
                return Unit
            }
            4 -> {
                // Returns faqConfig unchanged. Unlike cases 2 and 5, no Unit substitute is applied
                // here.
                return (p0 as RemoteConfigs).faqConfig
            }
            5 -> {
                // Gives the same result as case 2 for the same configs.
                return (p0 as RemoteConfigs).newImagesConfig ?: Unit
            }
            6 -> {
                // Returns the configured delete-data flow type as stored on RemoteConfigs.
                return (p0 as RemoteConfigs).deleteDataFlowType
            }
            // With testTagsAsResourceId set, Compose exposes the test tags in this subtree as
            // resource ids to UI test tools that read the view hierarchy.
            7 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                return Unit
            }
            8 -> {
                // Registers two full-screen destinations, then five bottom sheets. Each takes its
                // route string, deep links and content from the same route object.
                val builder: AnimatedNavGraphBuilder = p0 as AnimatedNavGraphBuilder;

                // Full-screen destinations
                val streaksDetails = AppNavRoute.Achievements.StreaksDetails.route
                // The full-screen destinations declare no navigation arguments, while every bottom
                // sheet below takes getArguments() from its route.
                builder.composable(
                    route = streaksDetails.route,
                    arguments = emptyList(),
                    deepLinks = streaksDetails.deepLinks,
                    content = StreaksDetailsComposable(streaksDetails),
                )
                val awardsDetails = AppNavRoute.Achievements.AwardsDetails.route
                builder.composable(
                    route = awardsDetails.route,
                    arguments = emptyList(),
                    deepLinks = awardsDetails.deepLinks,
                    content = AwardsDetailsComposable(awardsDetails),
                )

                // Bottom sheet destinations
                val currentStreak = AppNavRoute.Achievements.Share.CurrentStreak.route
                builder.bottomSheet(
                    route = currentStreak.route,
                    arguments = currentStreak.getArguments(),
                    deepLinks = currentStreak.deepLinks,
                    content = CurrentStreakBottomSheet(currentStreak),
                )
                val awardShare = AppNavRoute.Achievements.Share.Award.route
                builder.bottomSheet(
                    route = awardShare.route,
                    arguments = awardShare.getArguments(),
                    deepLinks = awardShare.deepLinks,
                    content = AwardShareBottomSheet(awardShare),
                )
                val locked = AppNavRoute.Achievements.Award.Locked.route
                builder.bottomSheet(
                    route = locked.route,
                    arguments = locked.getArguments(),
                    deepLinks = locked.deepLinks,
                    content = LockedAwardBottomSheet(locked),
                )
                val unlocked = AppNavRoute.Achievements.Award.Unlocked.route
                builder.bottomSheet(
                    route = unlocked.route,
                    arguments = unlocked.getArguments(),
                    deepLinks = unlocked.deepLinks,
                    content = UnlockedAwardBottomSheet(unlocked),
                )
                val unlockedMultiple = AppNavRoute.Achievements.Award.UnlockedMultiple.route
                builder.bottomSheet(
                    route = unlockedMultiple.route,
                    arguments = unlockedMultiple.getArguments(),
                    deepLinks = unlockedMultiple.deepLinks,
                    content = UnlockedMultipleAwardsBottomSheet(unlockedMultiple),
                )
                return Unit
            }
            // Cases 9, 15, 16 and 21 to 28 only check the argument's type and return Unit, so
            // their whole effect is a possible ClassCastException.
            9 -> {
                (p0 as AwardState)
                return Unit
            }
            10 -> {
                // Returns the award's type, for example as a grouping or filter key.
                return (p0 as AwardState).type
            }
            11 -> {
                // Returns the day's isStreak flag, a Boolean usable as a predicate.
                return (p0 as StreakDayInfoItem).isStreak
            }
            12 -> {
                // copy keeps every other field and only switches the selected tab to Awards.
                return (p0 as AchievementsDetailsState).copy(selectedAchievementsType = AchievementsType.Awards)
            }
            13 -> {
                return (p0 as AwardItem).key;
            }
            14 -> {
                // Returns the runtime class, so two items of the same subclass give equal results
                // whatever their keys.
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
                // Only stepsGoal is carried over; the second positional argument is set to false,
                // and the result is a new instance rather than a copy.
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
            // Cases 22 to 28 are alike: each accepts only an AwardShareEvent and returns Unit.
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
        // Every id outside 0 to 28, negatives included, reaches here. The argument must be a
        // CurrentStreakShareEvent, or the cast above throws before Unit is returned.
        return Unit
    }
}
