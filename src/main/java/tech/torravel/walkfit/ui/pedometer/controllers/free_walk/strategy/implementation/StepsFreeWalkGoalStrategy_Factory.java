/*
 * Dagger Factory for StepsFreeWalkGoalStrategy, a free-walk goal strategy binding; get() is the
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
public final class StepsFreeWalkGoalStrategy_Factory implements Factory<StepsFreeWalkGoalStrategy> {
    @Override
    public final StepsFreeWalkGoalStrategy get() {
        throw null;
    }
}
