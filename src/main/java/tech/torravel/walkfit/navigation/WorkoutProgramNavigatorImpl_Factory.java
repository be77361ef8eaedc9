/*
 * Dagger factory that a generated component calls through get() when a WorkoutProgramNavigatorImpl
 * is requested.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WorkoutProgramNavigatorImpl_Factory implements Factory<WorkoutProgramNavigatorImpl> {
    @Override
    public WorkoutProgramNavigatorImpl get() {
        throw null;
    }
}
