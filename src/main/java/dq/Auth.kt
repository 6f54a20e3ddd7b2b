/*
 * Declares the types an OkHttp auth client is assembled from: an auth manager built from a clock,
 * the application, a preferences store and an auth service, two interceptors and an authenticator.
 * Neither interceptor alters the request or the response it passes along.
 */
package dq

import android.app.Application
import android.content.Context
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class UserRepository

class AuthService

class PreferencesStore(val context: Context)

class AuthManager(
    val clock: jh.a_2,
    val application: Application,
    val preferencesStore: PreferencesStore,
    val authService: AuthService
)

/** Hands each request of the auth client on. */
class AuthInterceptor(val authManager: AuthManager, val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Answers an auth challenge with no new request. */
class TokenAuthenticator(val authManager: AuthManager) : Authenticator {
    /**
     * A null return tells OkHttp not to retry, so the challenged response goes back to the caller
     * as it came.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null
}

/**
 * Passes each request and its response through unchanged, like AuthInterceptor, but with no
 * dependencies.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
