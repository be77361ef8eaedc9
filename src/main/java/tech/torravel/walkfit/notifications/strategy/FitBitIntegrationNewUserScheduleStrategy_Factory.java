/*
 * Dagger factory that a generated component calls through get() when a
 * FitBitIntegrationNewUserScheduleStrategy is requested.
 */
package tech.torravel.walkfit.notifications.strategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FitBitIntegrationNewUserScheduleStrategy_Factory implements Factory<FitBitIntegrationNewUserScheduleStrategy> {
    @Override
    public FitBitIntegrationNewUserScheduleStrategy get() {
        throw null;
    }
}
