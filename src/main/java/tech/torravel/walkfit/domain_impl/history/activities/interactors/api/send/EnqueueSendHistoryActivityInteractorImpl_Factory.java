package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for EnqueueSendHistoryActivityInteractorImpl. Empty scope and qualifier metadata mean
 * the binding is unscoped and keyed by type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueueSendHistoryActivityInteractorImpl_Factory implements Factory<EnqueueSendHistoryActivityInteractorImpl> {

    @Override
    public final Object get() {
        throw null;
    }
}
