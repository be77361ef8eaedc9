/*
 * Declares an empty class with no members or companion values.
 */
package tech.torravel.walkfit.models.personal_plan

class PersonalPlanConstants
