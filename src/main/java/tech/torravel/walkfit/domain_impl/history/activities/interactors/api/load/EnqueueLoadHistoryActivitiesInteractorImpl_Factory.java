package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for EnqueueLoadHistoryActivitiesInteractorImpl. Empty scope and qualifier metadata mean
 * no instance is cached and no qualifier applies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueueLoadHistoryActivitiesInteractorImpl_Factory implements Factory<EnqueueLoadHistoryActivitiesInteractorImpl> {

    @Override
    public final Object get() {
        throw null;
    }
}
