/*
 * Declares an empty class with no members or constructor parameters.
 */
package tech.torravel.walkfit.reteno

class RetenoUserFields
