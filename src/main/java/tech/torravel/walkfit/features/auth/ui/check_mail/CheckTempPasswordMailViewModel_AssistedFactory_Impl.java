package tech.torravel.walkfit.features.auth.ui.check_mail;

import dagger.internal.DaggerGenerated;

/**
 * Implements CheckTempPasswordMailViewModel.AssistedFactory; both strings are supplied per call.
 */
@DaggerGenerated
public final class CheckTempPasswordMailViewModel_AssistedFactory_Impl
        implements CheckTempPasswordMailViewModel.AssistedFactory {

    @Override
    public final CheckTempPasswordMailViewModel create(String firstValue, String secondValue) {
        throw null;
    }
}
