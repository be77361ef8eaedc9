package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for IsHistoryActivitiesLoadingInteractorImpl. Empty scope and qualifier metadata mean
 * the binding is unscoped and keyed by type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsHistoryActivitiesLoadingInteractorImpl_Factory implements Factory<IsHistoryActivitiesLoadingInteractorImpl> {

    @Override
    public final Object get() {
        throw null;
    }
}
