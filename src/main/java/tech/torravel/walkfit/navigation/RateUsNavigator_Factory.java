package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RateUsNavigator. The empty metadata annotations mean it has no qualifier and
 * no scope.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RateUsNavigator_Factory implements Factory<RateUsNavigator> {
    @Override
    public RateUsNavigator get() {
        throw null;
    }
}
