/*
 * Declares no members; PersonalPlanFactoryImpl is bound to this type for injection.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.factory

interface PersonalPlanFactory
