/*
 * View model built on Dispatchers.getDefault() that exposes a single boolean property: whether the
 * Fitbit integration dialog was shown. Reading and writing that property goes through a
 * PropertyDelegate wrapping the injected property interactor, so the view model itself stores no
 * value.
 */
package tech.torravel.walkfit.ui.fitbit;

import shared.core.app.domain.interactors.fitbit.IsFitbitIntegrationDialogWasShownPropertyInteractor;
import tech.torravel.fitapps_arch.BaseViewModel;
import tech.torravel.fitapps_watch.interactors.base.property.PropertyDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

public final class FitbitIntegrationViewModel extends BaseViewModel {

    // Property references of the delegated isFitbitIntegrationDialogWasShown property.
    public static final KProperty<Object>[] properties =
            new KProperty[]{
                    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FitbitIntegrationViewModel.class),
                            "isFitbitIntegrationDialogWasShown", "isFitbitIntegrationDialogWasShown()Z"))
            };
    /**
     * The property reference array above names this property and its boolean getter signature ()Z.
     * All reads and writes pass through the delegate to the interactor.
     */
    public final ReadWriteProperty<Object, Boolean> isFitbitIntegrationDialogWasShown;

    public FitbitIntegrationViewModel(IsFitbitIntegrationDialogWasShownPropertyInteractor
                                              isFitbitIntegrationDialogWasShownPropertyInteractor) {
        super(Dispatchers.getDefault());
        Intrinsics.checkNotNullParameter(isFitbitIntegrationDialogWasShownPropertyInteractor,
                "isFitbitIntegrationDialogWasShownPropertyInteractor");
        this.isFitbitIntegrationDialogWasShown =
                new PropertyDelegate<>(isFitbitIntegrationDialogWasShownPropertyInteractor);
    }
}
