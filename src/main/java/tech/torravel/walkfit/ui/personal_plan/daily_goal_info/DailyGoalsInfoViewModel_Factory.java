/*
 * Dagger Factory for DailyGoalsInfoViewModel, whose get() a component calls to obtain the view
 * model; the class carries scope and qualifier metadata annotations.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyGoalsInfoViewModel_Factory implements Factory<DailyGoalsInfoViewModel> {
    @Override
    public final DailyGoalsInfoViewModel get() {
        throw null;
    }
}
