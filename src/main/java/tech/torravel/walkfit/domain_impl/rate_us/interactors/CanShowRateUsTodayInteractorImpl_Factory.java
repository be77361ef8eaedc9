/*
 * Dagger Factory for CanShowRateUsTodayInteractorImpl, the type the matching bindings module
 * supplies wherever CanShowRateUsTodayInteractor is injected; it exposes the implementation
 * through the Factory interface's get method.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CanShowRateUsTodayInteractorImpl_Factory implements Factory<CanShowRateUsTodayInteractorImpl> {
    @Override
    public final CanShowRateUsTodayInteractorImpl get() {
        throw null;
    }
}
