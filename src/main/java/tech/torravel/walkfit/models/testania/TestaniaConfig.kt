/*
 * Declares an empty class with no properties, constructor parameters or behaviour.
 */
package tech.torravel.walkfit.models.testania

class TestaniaConfig
