/*
 * Root interface shared by all selector controllers and their callbacks.
 */
package tech.torravel.fitapps_selector.controllers

/**
 * Общий интерфейс для всех контроллеров выбора
 */
interface SelectorController {

    interface Callback<T>
}
