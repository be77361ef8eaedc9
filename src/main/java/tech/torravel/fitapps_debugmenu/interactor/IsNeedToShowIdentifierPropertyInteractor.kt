package tech.torravel.fitapps_debugmenu.interactor

import tech.torravel.fitapps_arch.interactor.property.ReadOnlyPropertyInteractor

/**
 * The interactor that checks if identifiers should be displayed in the debug menu.
 */
class IsNeedToShowIdentifierPropertyInteractor : ReadOnlyPropertyInteractor<Boolean>
