/*
 * Dagger Factory for DistanceFreeWalkGoalStrategy, one of the free-walk goal strategy bindings;
 * get() is the provisioning call, with scope and qualifier metadata on the class.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DistanceFreeWalkGoalStrategy_Factory implements Factory<DistanceFreeWalkGoalStrategy> {
    @Override
    public final DistanceFreeWalkGoalStrategy get() {
        throw null;
    }
}
