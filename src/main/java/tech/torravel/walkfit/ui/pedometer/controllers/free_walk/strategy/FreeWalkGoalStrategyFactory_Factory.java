/*
 * Dagger Factory for FreeWalkGoalStrategyFactory: components request an instance through get(),
 * and the class carries Dagger's scope and qualifier metadata annotations.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkGoalStrategyFactory_Factory implements Factory<FreeWalkGoalStrategyFactory> {
    @Override
    public final FreeWalkGoalStrategyFactory get() {
        throw null;
    }
}
