/*
 * Dagger Factory for SendHistoryActivityInteractorImpl. The component calls its get() to supply
 * the class wherever it or its interface is injected.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is recorded, so the implementation's dependencies are all looked up by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendHistoryActivityInteractorImpl_Factory implements Factory<SendHistoryActivityInteractorImpl> {

    @Override
    public final SendHistoryActivityInteractorImpl get() {
        throw null;
    }
}
