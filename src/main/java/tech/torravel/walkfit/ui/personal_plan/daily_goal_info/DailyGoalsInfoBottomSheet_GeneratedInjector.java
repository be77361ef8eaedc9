/*
 * Hilt_DailyGoalsInfoBottomSheet casts its component to this entry point and calls inject() on
 * first attach.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DailyGoalsInfoBottomSheet.class)
@GeneratedEntryPoint
public interface DailyGoalsInfoBottomSheet_GeneratedInjector {
    void inject(DailyGoalsInfoBottomSheet dailyGoalsInfoBottomSheet);
}
