package tech.torravel.walkfit.domain_impl.integrations.repository

/**
 * Declares no members, so this type itself exposes no operations.
 */
interface IntegrationsRepository
