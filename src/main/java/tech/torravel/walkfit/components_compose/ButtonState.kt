/*
 * Lists the three states a button can show.
 */
package tech.torravel.walkfit.components_compose

enum class ButtonState {
    Enabled,
    Progress,
    Disabled
}
