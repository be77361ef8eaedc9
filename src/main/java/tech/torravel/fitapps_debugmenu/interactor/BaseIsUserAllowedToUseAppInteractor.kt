package tech.torravel.fitapps_debugmenu.interactor

import tech.torravel.fitapps_arch.interactor.flow.InteractorFlowWithoutParams

/**
 * The interactor that checks if the user is allowed to use the app.
 */
abstract class BaseIsUserAllowedToUseAppInteractor : InteractorFlowWithoutParams<Boolean>()
