// Stand-in for com.google.android.gms:play-services-fitness (not served; Google Fit needs Google
// Play services): FitnessOptions, the data types an app asks to read or write, given to Google
// sign-in (served) as the OAuth scopes they imply.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val access: Set<Pair<DataType, Int>>) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun getImpliedScopes(): List<Scope> =
        access.map { (type, mode) -> Scope(if (mode == ACCESS_WRITE) type.writeScope else type.readScope) }.distinct()

    override fun toBundle(): Bundle = Bundle()

    override fun equals(other: Any?): Boolean = other is FitnessOptions && other.access == access

    override fun hashCode(): Int = access.hashCode()

    class Builder internal constructor() {
        private val access = LinkedHashSet<Pair<DataType, Int>>()

        fun addDataType(dataType: DataType, accessType: Int): Builder = apply {
            require(accessType == ACCESS_READ || accessType == ACCESS_WRITE) { "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE" }
            access += dataType to accessType
        }

        fun build(): FitnessOptions = FitnessOptions(access.toSet())
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
