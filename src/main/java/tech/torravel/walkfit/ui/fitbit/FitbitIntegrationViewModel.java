package tech.torravel.walkfit.ui.fitbit;

import shared.core.app.domain.interactors.fitbit.IsFitbitIntegrationDialogWasShownPropertyInteractor;
import tech.torravel.fitapps_arch.BaseViewModel;
import shared.core.viewmodel.delegates.properties.InteractorPropertyDelegate;

import i.a.j;
import i.d0.c.m;
import i.d0.c.x_2;
import i.f0.d;

import v.a.u0;

/**
 * View model that exposes only the isFitbitIntegrationDialogWasShown property.
 */
public final class FitbitIntegrationViewModel extends BaseViewModel {

    // Property references of the delegated isFitbitIntegrationDialogWasShown property.
    public static final j<Object>[] properties =
            new j[]{
                    x_2.b(new m(x_2.a(FitbitIntegrationViewModel.class),
                            "isFitbitIntegrationDialogWasShown", "isFitbitIntegrationDialogWasShown()Z"))
            };
    /**
     * The name and signature strings in properties[0] refer to this property. They must be changed
     * with it if it is renamed.
     */
    public final d isFitbitIntegrationDialogWasShown;

    public FitbitIntegrationViewModel(IsFitbitIntegrationDialogWasShownPropertyInteractor
                                              isFitbitIntegrationDialogWasShownPropertyInteractor) {
        super(u0.a);
        i.d0.c.j.g(isFitbitIntegrationDialogWasShownPropertyInteractor,
                "isFitbitIntegrationDialogWasShownPropertyInteractor");
        this.isFitbitIntegrationDialogWasShown =
                new InteractorPropertyDelegate<>(isFitbitIntegrationDialogWasShownPropertyInteractor);
    }
}
