/*
 * Dagger Factory for GetNeedToShowWorkoutRateUsInteractorImpl, the type the matching bindings
 * module supplies wherever GetNeedToShowWorkoutRateUsInteractor is injected; it exposes the
 * implementation through the Factory interface's get method.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetNeedToShowWorkoutRateUsInteractorImpl_Factory implements Factory<GetNeedToShowWorkoutRateUsInteractorImpl> {
    @Override
    public final GetNeedToShowWorkoutRateUsInteractorImpl get() {
        throw null;
    }
}
