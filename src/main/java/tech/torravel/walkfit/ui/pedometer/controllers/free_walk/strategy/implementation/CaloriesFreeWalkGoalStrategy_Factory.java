/*
 * Dagger Factory for CaloriesFreeWalkGoalStrategy, one of the free-walk goal strategy bindings;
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
public final class CaloriesFreeWalkGoalStrategy_Factory implements Factory<CaloriesFreeWalkGoalStrategy> {
    @Override
    public final CaloriesFreeWalkGoalStrategy get() {
        throw null;
    }
}
