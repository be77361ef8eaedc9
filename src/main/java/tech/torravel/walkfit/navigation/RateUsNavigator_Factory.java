/*
 * Dagger factory that a generated component calls through get() when a RateUsNavigator is
 * requested.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class RateUsNavigator_Factory implements Factory<RateUsNavigator> {
    @Override
    public RateUsNavigator get() {
        throw null;
    }
}
