package tech.torravel.walkfit.data.user.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.time.LocalDateTime
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend
import server.walkFitApi
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.walkfit.data.main.di.DataSourceModule
import tech.torravel.walkfit.data.main.network.interceptors.ApiHeadersInterceptor
import tech.torravel.walkfit.data.main.network.interceptors.BillingInterceptor
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.data.user.network.models.LoginRequestApiModel
import tech.torravel.walkfit.data.user.network.models.SignUpRequestApiModel
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.serialization.utils.toJsonObject

/**
 * The app's own network code (DataSourceModule's client and Retrofit, the header interceptor,
 * the auth and user services) against the backend stand-in in stubs/server, started in-process.
 */
@RunWith(RobolectricTestRunner::class)
class AppNetworkTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val port = ServerSocket(0).use { it.localPort }
    private val server = embeddedServer(Netty, port = port) { walkFitApi(Backend()) }.start(wait = false)

    /** The stored auth token, which the header interceptor reads through the user repository. */
    private var storedToken: String? = null

    private val auth: AuthApiService
    private val users: UserApiService

    init {
        System.setProperty("walkfit.api.url", "http://127.0.0.1:$port/")
        // BuildConfig reads the setting when its class loads, which an earlier test may have done
        BuildConfig.API_URL = System.getProperty("walkfit.api.url")
        val userRepository = only<UserRepository>("fetchUserRemote" to { storedToken })
        val headersFactory = object : ApiHeadersInterceptor.AssistedFactory {
            override fun create(authorizationRequired: Boolean) =
                ApiHeadersInterceptor(authorizationRequired, Provider { userRepository }, context)
        }
        // As DataSourceModule provides them; createHttpClientBuilder's ErrorInterceptor needs the
        // analytics and remote config graph, so the client starts from a plain builder
        val module = DataSourceModule()
        val client = module.createHttpClient(OkHttpClient.Builder(), BillingInterceptor(headersFactory, only<PrefsManager>()))
        val retrofit = module.createRetrofit(client)
        // As ProviderModule.provideAuthApiService and provideUserApiService create them
        auth = retrofit.create(AuthApiService::class.java)
        users = retrofit.create(UserApiService::class.java)
    }

    @After
    fun stopServer() {
        server.stop(0, 1000)
    }

    @Test
    fun aUserWhoSignsUpAndSetsAPasswordLogsInAndIsFetched() {
        runBlocking {
            val signUp = auth.signUp("device-1", "appsflyer-1", null, signUpRequest())
            assertTrue(signUp.isSuccessful)
            storedToken = signUp.headers()["token"]
            assertNotNull(storedToken)
            val created = signUp.body()!!
            assertEquals("Ann", created.name)
            assertEquals(8000, created.stepsGoal)
            assertFalse(created.hasPassword)

            val updated = users.updateUser("device-1", "appsflyer-1", null, credentials("ann@example.com", "walk-1234"))
            assertTrue(updated.hasPassword)

            // Another install: nothing stored, the user logs in with the same credentials
            storedToken = null
            val login = auth.login("device-2", "appsflyer-2", null, LoginRequestApiModel("walk-1234", "ann@example.com"))
            assertTrue(login.isSuccessful)
            val loginToken = login.headers()["token"]!!
            assertEquals(created.id, login.body()!!.id)

            storedToken = loginToken
            val fetched = users.getUser("device-2", "appsflyer-2", null)
            assertEquals(created.id, fetched.id)
            assertEquals("ann@example.com", fetched.email)
            assertEquals(80.5, fetched.weight!!, 0.0)
            assertEquals(listOf("lose_weight"), fetched.userGoals)
            assertTrue(fetched.hasPassword)
            // The creation time is in the form the user mappers parse
            LocalDateTime.parse(fetched.createdAt, dateTimeFormatter)
            assertEquals(fetched, auth.getUser(loginToken, "device-2", "appsflyer-2", null))
        }
    }

    /** An email and a password for the account, as UserRepositoryImpl.updateUser sends fields. */
    private fun credentials(email: String, password: String) =
        mapOf(UserApiField.EMAIL to email, UserApiField.PASSWORD to password)
            .mapKeys { appJson.encodeToString(UserApiField.serializer(), it.key).removeSurrounding("\"") }
            .toJsonObject()

    private fun signUpRequest() = SignUpRequestApiModel(
        units = "metric",
        weight = 80.5,
        targetWeight = 72.0,
        height = 170.0,
        name = "Ann",
        birthday = "1990-05-01",
        stepsGoal = 8000,
        userGoals = listOf("lose_weight"),
        fitnessLevel = "beginner",
        gender = "female",
        problemZones = null,
        currencyMarker = "USD",
    )

    /** A [T] answering the named methods; any other call fails, as this job does not reach it. */
    private inline fun <reified T : Any> only(vararg answers: Pair<String, () -> Any?>): T {
        val byName = mapOf(*answers)
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = byName[method.name] ?: throw UnsupportedOperationException("${method.name} is not part of this job")
            answer()
        } as T
    }
}
