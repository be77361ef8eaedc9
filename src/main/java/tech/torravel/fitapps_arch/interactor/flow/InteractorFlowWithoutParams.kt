package tech.torravel.fitapps_arch.interactor.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Base of interactors that give a flow and take no parameters; [dispatcher] is where it runs. */
abstract class InteractorFlowWithoutParams<T> {
    open val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
