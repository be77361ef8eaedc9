/*
 * Interface for controllers of a single-select group; its Callback and companion add no members.
 */
package tech.torravel.fitapps_selector.controllers.single

import tech.torravel.fitapps_selector.controllers.SelectorController

/**
 * Контроллер для работы с единичным выбором
 */
interface SingleSelectorController<T> : SelectorController {

    interface Callback<T> : SelectorController.Callback<T>

    companion object
}
