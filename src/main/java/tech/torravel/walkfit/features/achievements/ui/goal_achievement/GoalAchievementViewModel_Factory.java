/*
 * Carries Dagger's metadata annotations for GoalAchievementViewModel and declares no fields or
 * methods.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoalAchievementViewModel_Factory {
}
