/*
 * Dagger Factory for TimeFreeWalkGoalStrategy, a free-walk goal strategy binding; get() is the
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
public final class TimeFreeWalkGoalStrategy_Factory implements Factory<TimeFreeWalkGoalStrategy> {
    @Override
    public final TimeFreeWalkGoalStrategy get() {
        throw null;
    }
}
