/*
 * Empty entry-point interface installed in FragmentComponent; Hilt_GoalAchievementFragment casts
 * the fragment's component to it on the first attach.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GoalAchievementFragment.class)
@GeneratedEntryPoint
public interface GoalAchievementFragment_GeneratedInjector {
}
