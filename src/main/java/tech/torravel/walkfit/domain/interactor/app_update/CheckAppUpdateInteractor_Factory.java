package tech.torravel.walkfit.domain.interactor.app_update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CheckAppUpdateInteractor. It has no scope, so nothing is retained between
 * get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckAppUpdateInteractor_Factory implements Factory<CheckAppUpdateInteractor> {

    @Override
    public CheckAppUpdateInteractor get() {
        throw null;
    }
}
