/*
 * Dagger factory that a generated component calls through get() when a WeeklyReportsStrategy is
 * requested.
 */
package tech.torravel.walkfit.notifications.strategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class WeeklyReportsStrategy_Factory implements Factory<WeeklyReportsStrategy> {
    @Override
    public WeeklyReportsStrategy get() {
        throw null;
    }
}
