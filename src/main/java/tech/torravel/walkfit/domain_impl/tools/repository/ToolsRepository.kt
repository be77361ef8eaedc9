/*
 * Declares the tools repository as an interface with no members.
 */
package tech.torravel.walkfit.domain_impl.tools.repository

interface ToolsRepository
