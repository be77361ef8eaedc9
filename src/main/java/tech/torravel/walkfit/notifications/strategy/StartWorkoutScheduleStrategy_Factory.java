/*
 * Dagger factory that a generated component calls through get() when a
 * StartWorkoutScheduleStrategy is requested.
 */
package tech.torravel.walkfit.notifications.strategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StartWorkoutScheduleStrategy_Factory implements Factory<StartWorkoutScheduleStrategy> {
    @Override
    public StartWorkoutScheduleStrategy get() {
        throw null;
    }
}
