/*
 * Dagger Factory for ActivitySourcesObserver: a component calls get() when it needs one, and the
 * class carries scope and qualifier metadata annotations.
 */
package tech.torravel.walkfit.ui.pedometer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivitySourcesObserver_Factory implements Factory<ActivitySourcesObserver> {
    @Override
    public final ActivitySourcesObserver get() {
        throw null;
    }
}
