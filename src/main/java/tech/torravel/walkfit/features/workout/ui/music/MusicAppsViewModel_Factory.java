/*
 * Dagger Factory typed to MusicAppsViewModel; its get() is the Provider entry point through which
 * the graph requests that view model.
 */
package tech.torravel.walkfit.features.workout.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicAppsViewModel_Factory implements Factory<MusicAppsViewModel> {
    @Override // javax.inject.Provider
    public final MusicAppsViewModel get() {
        throw null;
    }
}
