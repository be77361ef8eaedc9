/*
 * Factory whose get always returns the fully qualified name of CongratsReachedLevelViewModel as a
 * fixed String. If that class is renamed or moved to another package, this literal no longer
 * matches it.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CongratsReachedLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public final String get() {
        return "tech.torravel.walkfit.features.workout.program.ui.congrats.CongratsReachedLevelViewModel";
    }

    public static final class InstanceHolder {
    }
}
