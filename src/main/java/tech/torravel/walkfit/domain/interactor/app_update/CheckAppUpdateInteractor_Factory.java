/*
 * Dagger Factory for CheckAppUpdateInteractor; its qualifier metadata lists the Hilt
 * ApplicationContext qualifier, while the class itself holds no fields and defines only get().
 */
package tech.torravel.walkfit.domain.interactor.app_update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CheckAppUpdateInteractor_Factory implements Factory<CheckAppUpdateInteractor> {

    @Override
    public CheckAppUpdateInteractor get() {
        throw null;
    }
}
