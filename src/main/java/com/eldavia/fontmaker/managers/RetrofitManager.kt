/*
 * Builds Retrofit service clients that refuse to send requests when the active network has neither
 * cellular nor Wi-Fi transport. Also defines an interceptor that attaches a signed-in user's ID
 * token. createAPI combines a fresh OkHttp client, Moshi JSON conversion and RxJava 3 call
 * adapters, so service methods can return reactive types. Each call creates a new client and
 * Retrofit instance rather than sharing one.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import com.eldavia.fontmaker.managers.exceptions.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

object RetrofitManager {

    /**
     * Retrofit's create requires service to be an interface. The 120-second read and write
     * timeouts apply to every request made through the returned service.
     */
    fun <T> createAPI(context: Context, baseUrl: String, service: Class<T>?): T {
        val logger = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context))
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

        val moshi = Moshi.Builder().build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        return retrofit.create(service)
    }

    /**
     * Adds a Bearer Authorization header when a user is signed in and a token can be obtained;
     * otherwise the request is sent unchanged.
     */
    class FirebaseUserIdTokenInterceptor(private val firebaseAuth: FirebaseAuth) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Synchronizing on the interceptor means concurrent requests look up tokens one at a
            // time. Tasks.await blocks the calling thread and is not allowed on the main thread.
            val interceptedToken = synchronized(this) {
                val user = firebaseAuth.currentUser
                if (user != null) {
                    var tokenTask = user.getIdToken(false)
                    try {
                        val result = Tasks.await(tokenTask)
                        // The expiration is in seconds, so the current milliseconds are divided by
                        // 1000. For example, a token expiring at 1000 and checked at 1001000 ms is
                        // stale, so it is refreshed by force.
                        val currentTime = Date().time / 1000
                        if (result.expirationTimestamp < currentTime) {
                            tokenTask = user.getIdToken(true)
                            Tasks.await(tokenTask).token
                        } else {
                            result.token
                        }
                    } catch (e: Exception) {
                        // If either token task fails, no token is produced and the request
                        // proceeds without authorization.
                        null
                    }
                } else {
                    null
                }
            }
            return if (interceptedToken != null) {
                val modifiedRequest = request.newBuilder()
                    .header("Authorization", "Bearer $interceptedToken")
                    .build()
                chain.proceed(modifiedRequest)
            } else {
                chain.proceed(request)
            }
        }
    }

    class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            var hasInternetConnection = false
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.let { manager ->
                manager.activeNetwork?.let {
                    val networkCapabilities = manager.getNetworkCapabilities(it)
                    // Only cellular and Wi-Fi count, so a network with only another transport,
                    // such as Ethernet, is treated as offline.
                    hasInternetConnection = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                }
            }
            return if (hasInternetConnection) {
                val newRequest = chain.request().newBuilder().build()
                chain.proceed(newRequest)
            } else {
                // Throwing here stops the call before it reaches the network, so the request is
                // never sent.
                throw NoConnectivityException()
            }
        }
    }
}
