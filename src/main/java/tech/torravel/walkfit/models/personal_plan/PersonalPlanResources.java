/*
 * Declares an empty final class in the personal plan package, with no members.
 */
package tech.torravel.walkfit.models.personal_plan;

public final class PersonalPlanResources {
}
