/*
 * Dagger Factory for CompleteFreeWalkInteractorImpl. The component calls its get() to supply the
 * class, including through the CompleteFreeWalkInteractor binding.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty metadata means no scope and no qualified dependencies are recorded for this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteFreeWalkInteractorImpl_Factory implements Factory<CompleteFreeWalkInteractorImpl> {

    @Override
    public final CompleteFreeWalkInteractorImpl get() {
        throw null;
    }
}
