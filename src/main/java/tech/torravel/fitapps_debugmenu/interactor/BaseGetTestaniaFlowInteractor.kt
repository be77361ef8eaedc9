/*
 * Base for interactors that produce a value without taking parameters.
 */
package tech.torravel.fitapps_debugmenu.interactor

import tech.torravel.fitapps_arch.interactor.async.InteractorWithoutParams

abstract class BaseGetTestaniaFlowInteractor<T> : InteractorWithoutParams<T>()
