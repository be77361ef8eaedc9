/*
 * Dagger Factory for AddTestCompletedWorkoutInteractorImpl. The SingletonComponent calls get() on
 * it when that class is requested.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so this binding declares no scope and its dependencies use
 * no qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddTestCompletedWorkoutInteractorImpl_Factory implements Factory<AddTestCompletedWorkoutInteractorImpl> {

    @Override
    public final AddTestCompletedWorkoutInteractorImpl get() {
        throw null;
    }
}
