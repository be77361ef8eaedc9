/*
 * Enum with two constants, PlanSettings and EditPlan, carrying no data or logic.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

enum class EditPersonalPlanScreenType {
    PlanSettings,
    EditPlan
}
