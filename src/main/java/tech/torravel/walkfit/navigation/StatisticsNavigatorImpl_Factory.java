/*
 * Dagger factory that a generated component calls through get() when a StatisticsNavigatorImpl is
 * requested.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StatisticsNavigatorImpl_Factory implements Factory<StatisticsNavigatorImpl> {
    @Override
    public StatisticsNavigatorImpl get() {
        throw null;
    }
}
