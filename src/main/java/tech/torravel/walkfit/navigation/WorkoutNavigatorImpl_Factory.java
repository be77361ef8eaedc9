/*
 * Dagger factory that a generated component calls through get() when a WorkoutNavigatorImpl is
 * requested.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WorkoutNavigatorImpl_Factory implements Factory<WorkoutNavigatorImpl> {
    @Override
    public WorkoutNavigatorImpl get() {
        throw null;
    }
}
