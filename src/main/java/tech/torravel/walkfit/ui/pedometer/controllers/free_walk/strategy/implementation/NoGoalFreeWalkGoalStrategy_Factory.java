/*
 * Dagger Factory for NoGoalFreeWalkGoalStrategy, a free-walk goal strategy binding; get() is the
 * provisioning call, with scope and qualifier metadata on the class.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoGoalFreeWalkGoalStrategy_Factory implements Factory<NoGoalFreeWalkGoalStrategy> {
    @Override
    public final NoGoalFreeWalkGoalStrategy get() {
        throw null;
    }
}
