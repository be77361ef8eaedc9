/*
 * Dagger Factory typed to WorkoutPlayerViewModel; its get() is the Provider entry point through
 * which the graph requests that view model.
 */
package tech.torravel.walkfit.features.workout.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPlayerViewModel_Factory implements Factory<WorkoutPlayerViewModel> {
    @Override // javax.inject.Provider
    public final WorkoutPlayerViewModel get() {
        throw null;
    }
}
