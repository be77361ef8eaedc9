/*
 * Keeps a DownloadDataRepository and two state fields built from one object: the c1_2.f result is
 * stored as mutableState and also passed to e_2.e to produce state.
 */
package tech.torravel.walkfit.features.personal_details.download_data;

import a0.e_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.a1_2;
import dd.c1_2;
import dd.w0_2;

import userdata.DownloadDataRepository;

public final class DownloadUserDataViewModel extends BaseViewModel {


    public final DownloadDataRepository repository;

    public final a1_2 mutableState;

    public final w0_2 state;

    /**
     * Unlike the delete view model, this constructor takes the repository interface type directly.
     */
    public DownloadUserDataViewModel(DownloadDataRepository repository) {
        super(0);
        this.repository = repository;
        a1_2 sharedFlow = c1_2.f(0, 0, null, 7);
        this.mutableState = sharedFlow;
        this.state = e_2.e(sharedFlow);
    }
}
