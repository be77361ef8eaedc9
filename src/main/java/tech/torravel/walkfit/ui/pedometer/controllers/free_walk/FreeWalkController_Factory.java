/*
 * Dagger Factory for FreeWalkController, whose get() a component calls to obtain an instance; the
 * class carries scope and qualifier metadata.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkController_Factory implements Factory<FreeWalkController> {
    @Override
    public final FreeWalkController get() {
        throw null;
    }
}
