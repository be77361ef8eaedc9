/*
 * Dagger Factory binding for FreeWalkNotificationHelper, with get() as the provisioning call and
 * scope and qualifier metadata annotations on the class.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkNotificationHelper_Factory implements Factory<FreeWalkNotificationHelper> {
    @Override
    public final FreeWalkNotificationHelper get() {
        throw null;
    }
}
