/*
 * Declares an empty class with no state, constructor parameters or members.
 */
package tech.torravel.walkfit.reteno

class RetenoParams
