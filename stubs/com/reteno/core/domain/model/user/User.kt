// Stand-in for com.reteno:reteno-core (not served): the user models sent to Reteno.
package com.reteno.core.domain.model.user

data class User @JvmOverloads constructor(
    val userAttributes: UserAttributes? = null,
    val subscriptionKeys: List<String>? = null,
    val groupNamesInclude: List<String>? = null,
    val groupNamesExclude: List<String>? = null,
)

data class UserAttributes @JvmOverloads constructor(
    val phone: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val languageCode: String? = null,
    val timeZone: String? = null,
    val address: Address? = null,
    val fields: List<UserCustomField>? = null,
)

data class UserAttributesAnonymous @JvmOverloads constructor(
    val firstName: String? = null,
    val lastName: String? = null,
    val languageCode: String? = null,
    val timeZone: String? = null,
    val address: Address? = null,
    val fields: List<UserCustomField>? = null,
)

data class Address(val region: String? = null, val town: String? = null, val address: String? = null, val postcode: String? = null)

data class UserCustomField(val key: String, val value: String?)
