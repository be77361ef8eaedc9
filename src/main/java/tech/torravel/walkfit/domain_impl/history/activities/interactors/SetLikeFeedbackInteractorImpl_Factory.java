/*
 * Dagger Factory for SetLikeFeedbackInteractorImpl. The component calls its get() whenever that
 * class is injected, including through the SetLikeFeedbackInteractor binding.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetLikeFeedbackInteractorImpl_Factory implements Factory<SetLikeFeedbackInteractorImpl> {

    @Override
    public final SetLikeFeedbackInteractorImpl get() {
        throw null;
    }
}
