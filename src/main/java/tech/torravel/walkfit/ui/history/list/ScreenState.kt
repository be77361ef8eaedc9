/*
 * Lists the screen's states: loading, three kinds of error, or showing items.
 */
package tech.torravel.walkfit.ui.history.list

private enum class ScreenState {
    LOADING,
    NO_NETWORK_ERROR,
    NO_HISTORY_ERROR,
    LOADING_ERROR,
    ITEMS,
}
