package tech.torravel.fitapps_debugmenu.interactor

import tech.torravel.fitapps_arch.interactor.flow.InteractorFlowWithoutParams

/**
 * The interactor that checks if identifiers should be displayed in the debug menu.
 */
class IsNeedToShowIdentifiersFlowInteractor : InteractorFlowWithoutParams<Boolean>()
