/*
 * These are the two anchor states of the collapsing toolbar's swipeable state.
 */
package tech.torravel.fitapps_compose_material2.ui

internal enum class CollapsingState {
    EXPANDED,
    COLLAPSED
}
