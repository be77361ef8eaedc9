/*
 * Keeps a DeleteDataRepository and two state fields built from one object: the c1_2.f result is
 * stored as mutableState and also handed to e_2.e to produce state.
 */
package tech.torravel.walkfit.features.personal_details.delete_data;

import a0.e_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.a1_2;
import dd.c1_2;
import dd.w0_2;

import userdata.DeleteDataRepository;
import userdata.DeleteDataRepositoryImpl;

public final class DeleteUserDataViewModel extends BaseViewModel {

    public final DeleteDataRepository repository;

    public final a1_2 mutableState;

    public final w0_2 state;

    /**
     * Takes the concrete DeleteDataRepositoryImpl but stores it under the DeleteDataRepository
     * interface type.
     */
    public DeleteUserDataViewModel(DeleteDataRepositoryImpl repository) {
        super(0);
        this.repository = repository;
        a1_2 sharedFlow = c1_2.f(0, 0, null, 7);
        this.mutableState = sharedFlow;
        this.state = e_2.e(sharedFlow);
    }
}
