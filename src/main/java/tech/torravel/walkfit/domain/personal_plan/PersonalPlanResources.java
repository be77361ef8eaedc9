/*
 * Final class with no members, so it holds no data or logic.
 */
package tech.torravel.walkfit.domain.personal_plan;

public final class PersonalPlanResources {
}
