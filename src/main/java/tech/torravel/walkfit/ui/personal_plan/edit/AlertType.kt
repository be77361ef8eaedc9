/*
 * Lists two alert kinds for plan editing: saving changes and updating the plan.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

enum class AlertType {
    SaveChanges,
    UpdatePlan,
}
