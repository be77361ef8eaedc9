/*
 * Dagger Factory for EnqueueSendHistoryActivityInteractorImpl. The SingletonComponent calls get()
 * on it whenever that implementation is needed.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The listed ApplicationContext qualifier records that one of the implementation's dependencies is
 * injected as the application Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueueSendHistoryActivityInteractorImpl_Factory implements Factory<EnqueueSendHistoryActivityInteractorImpl> {

    @Override
    public final EnqueueSendHistoryActivityInteractorImpl get() {
        throw null;
    }
}
