/*
 * Declares one read-only String property; implementations decide whether it is computed or stored.
 */
package tech.torravel.walkfit.domain.awards.provider

interface AwardsFilePathProvider {
    val awardsAnimationsPath: String
}
