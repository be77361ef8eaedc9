package tech.torravel.walkfit.domain.tools.helpers

/**
 * Declares no members, so it serves only as a type.
 */
interface DebugHelper
