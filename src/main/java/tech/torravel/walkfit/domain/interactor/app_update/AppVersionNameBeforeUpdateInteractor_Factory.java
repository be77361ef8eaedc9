/*
 * Dagger Factory for AppVersionNameBeforeUpdateInteractor with empty scope and qualifier metadata,
 * no fields, and get() as its only member.
 */
package tech.torravel.walkfit.domain.interactor.app_update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppVersionNameBeforeUpdateInteractor_Factory implements Factory<AppVersionNameBeforeUpdateInteractor> {

    @Override
    public AppVersionNameBeforeUpdateInteractor get() {
        throw null;
    }
}
