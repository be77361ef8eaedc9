/*
 * Final class that declares no fields and no methods.
 */
package tech.torravel.walkfit.data.personal_plan;

public final class PersonalPlanResourceIds {
}
