/*
 * Runtime error for an A/B test validator string that failed to parse, keeping that string.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor

data class FailedToParseAbTestValidatorException(
    override val cause: Exception,
    val validator: String,
) : RuntimeException("Failed to parse A/B test validator: $validator", cause)
