/*
 * Dagger factory that a generated component calls through get() when a
 * CheckWearAppScheduleStrategy is requested.
 */
package tech.torravel.walkfit.notifications.strategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckWearAppScheduleStrategy_Factory implements Factory<CheckWearAppScheduleStrategy> {
    @Override
    public CheckWearAppScheduleStrategy get() {
        throw null;
    }
}
