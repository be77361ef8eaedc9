/*
 * Declares an empty class with no fields, methods or state.
 */
package tech.torravel.walkfit.domain_impl.testania

class TestaniaConfig
