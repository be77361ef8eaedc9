package tech.torravel.walkfit.notifications.strategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WeeklyReportsStrategy. The empty metadata annotations mean it has no
 * qualifier and no scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeeklyReportsStrategy_Factory implements Factory<WeeklyReportsStrategy> {
    @Override
    public WeeklyReportsStrategy get() {
        throw null;
    }
}
