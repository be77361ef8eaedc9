/*
 * Implements Dagger's Factory for WasNotificationPermissionRequestedInteractor; it stores no
 * module, fields or providers, and get() is the only method it defines.
 */
package tech.torravel.walkfit.domain.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WasNotificationPermissionRequestedInteractor_Factory implements Factory<WasNotificationPermissionRequestedInteractor> {

    @Override
    public WasNotificationPermissionRequestedInteractor get() {
        throw null;
    }
}
