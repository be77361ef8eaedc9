/*
 * Dagger Factory for CompleteWorkoutInteractorImpl. The SingletonComponent calls get() on it
 * whenever the class or its interface is injected.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Neither a scope nor a dependency qualifier is recorded for this implementation.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteWorkoutInteractorImpl_Factory implements Factory<CompleteWorkoutInteractorImpl> {

    @Override
    public final CompleteWorkoutInteractorImpl get() {
        throw null;
    }
}
