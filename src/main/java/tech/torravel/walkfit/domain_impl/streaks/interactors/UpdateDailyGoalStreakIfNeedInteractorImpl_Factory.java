/*
 * Dagger Factory for the implementation that updates the daily-goal streak when needed; it
 * supplies instances via get(), and the empty metadata records neither a qualifier nor a scope.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateDailyGoalStreakIfNeedInteractorImpl_Factory implements Factory<UpdateDailyGoalStreakIfNeedInteractorImpl> {
    @Override
    public final UpdateDailyGoalStreakIfNeedInteractorImpl get() {
        throw null;
    }
}
