/*
 * Dagger factory that a generated component calls through get() when an
 * UpgradePlanScheduleStrategy is requested.
 */
package tech.torravel.walkfit.notifications.strategy.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpgradePlanScheduleStrategy_Factory implements Factory<UpgradePlanScheduleStrategy> {
    @Override
    public UpgradePlanScheduleStrategy get() {
        throw null;
    }
}
