/*
 * Dagger Factory typed to CongratsReachedLevelViewModel. Its only member is a no-argument get, and
 * it holds no fields or provider references.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CongratsReachedLevelViewModel_Factory implements Factory<CongratsReachedLevelViewModel> {
    @Override
    public final CongratsReachedLevelViewModel get() {
        throw null;
    }
}
