package tech.torravel.fitapps_billing.subs_manager.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UserFeaturesApiModel(val features: List<String>)

@Serializable
internal data class UserTokenApiModel(val token: String?)
