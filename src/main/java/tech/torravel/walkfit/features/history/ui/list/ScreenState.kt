/*
 * Lists five screen states: loading, three error kinds, and items.
 */
package tech.torravel.walkfit.features.history.ui.list

private enum class ScreenState {
    LOADING,
    NO_NETWORK_ERROR,
    NO_HISTORY_ERROR,
    LOADING_ERROR,
    ITEMS
}
