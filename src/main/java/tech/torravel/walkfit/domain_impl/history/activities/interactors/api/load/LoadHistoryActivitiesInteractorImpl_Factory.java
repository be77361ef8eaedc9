/*
 * Dagger Factory for LoadHistoryActivitiesInteractorImpl, through whose get() the
 * SingletonComponent supplies that class when it is requested.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty QualifierMetadata means none of this implementation's dependencies carry a qualifier
 * annotation.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadHistoryActivitiesInteractorImpl_Factory implements Factory<LoadHistoryActivitiesInteractorImpl> {

    @Override
    public final LoadHistoryActivitiesInteractorImpl get() {
        throw null;
    }
}
