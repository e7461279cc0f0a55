package app.auth2

import app.token.AuthToken
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's token calls, made on the "noAuth" client (so they never pass through
 * TokenInterceptor themselves).
 */
interface IntegrityApi {
    /** An access token for this install; blocking, as OkHttp's interceptor thread needs it at once. */
    @FormUrlEncoded
    @POST("api/auth/v1/token")
    fun createToken(
        @Field("device_id") deviceId: String?,
        @Field("package_name") packageName: String,
        @Field("issued_at") issuedAt: Long
    ): Call<AuthToken>

    /** Exchanges a Play Integrity token for the server's integrity access token. */
    @FormUrlEncoded
    @POST("api/auth/v1/integrity")
    suspend fun verifyIntegrity(@Field("integrity_token") integrityToken: String): Response<AuthToken>
}
