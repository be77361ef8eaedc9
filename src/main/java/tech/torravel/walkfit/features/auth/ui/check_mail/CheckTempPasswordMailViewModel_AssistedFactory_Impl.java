/*
 * Adapts CheckTempPasswordMailViewModel_Factory to the view model's AssistedFactory interface.
 * create forwards its two strings unchanged to the delegate's get, which adds the injected
 * dependencies. The static create and createFactoryProvider each wrap one new adapter in an
 * InstanceFactory; they differ only in the declared provider type, javax.inject or
 * dagger.internal.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class CheckTempPasswordMailViewModel_AssistedFactory_Impl
        implements CheckTempPasswordMailViewModel.AssistedFactory {

    private final CheckTempPasswordMailViewModel_Factory delegateFactory;

    CheckTempPasswordMailViewModel_AssistedFactory_Impl(CheckTempPasswordMailViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final CheckTempPasswordMailViewModel create(String firstValue, String secondValue) {
        // Argument order matters here: the first string becomes the delegate's email and the
        // second becomes its screen name.
        return delegateFactory.get(firstValue, secondValue);
    }

    public static javax.inject.Provider<CheckTempPasswordMailViewModel.AssistedFactory> create(
            CheckTempPasswordMailViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new CheckTempPasswordMailViewModel_AssistedFactory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<CheckTempPasswordMailViewModel.AssistedFactory> createFactoryProvider(
            CheckTempPasswordMailViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new CheckTempPasswordMailViewModel_AssistedFactory_Impl(delegateFactory));
    }
}
