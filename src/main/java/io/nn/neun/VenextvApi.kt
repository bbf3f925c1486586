/*
 * Declares the Retrofit endpoints for the app's backend: settings and device data, user reports,
 * notifications, TMDB title requests and TMDB-style search. Each method only builds a Call, so
 * nothing is sent until the caller executes or enqueues it. Path-based methods resolve against the
 * Retrofit instance's base URL, while the two @Url methods take the whole address from their
 * argument.
 */
package io.nn.neun

import com.haxapps.purpleneu.models.AppDeviceModel
import com.haxapps.purpleneu.models.AppSettingModel
import com.haxapps.purpleneu.models.NotificationModel
import com.haxapps.purpleneu.models.ReportModel
import com.haxapps.purpleneu.models.TmdbEpisodeModel
import com.haxapps.purpleneu.models.TmdbRequestModel
import com.haxapps.purpleneu.models.TmdbSearchModel
import com.haxapps.purpleneu.models.TmdbSeasonModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit.create generates the implementation. For getAppDevice, the deviceKey argument is used
 * as the request URL itself, not as a query value.
 */
interface VenextvApi {

    // ---------- App settings ----------
    @GET
    fun getAppSettings(
        @Url url: String
    ): Call<AppSettingModel>

    // ---------- Devices ----------
    @GET
    fun getAppDevice(
        @Url deviceKey: String
    ): Call<AppDeviceModel>

    // ---------- Reports ----------
    @GET("neu/venextv/api/get-report?")
    fun getReport(
        @Query("user_id") userId: String?
    ): Call<ReportModel>

    /**
     * The body goes out exactly as the caller built it, including its content type, and the reply
     * comes back unparsed.
     */
    @POST("neu/venextv/api/report.php")
    fun submitReport(
        @Body body: RequestBody
    ): Call<ResponseBody>

    // ---------- Notifications ----------
    @GET("neu/venextv/api/notification.php?")
    fun getNotifications(
        @Query("user_id") userId: String?
    ): Call<NotificationModel>

    /**
     * As with submitReport, the caller must encode the body and parse the raw reply.
     */
    @POST("neu/venextv/api/user-notification-delete.php")
    fun deleteUserNotification(
        @Body body: RequestBody
    ): Call<ResponseBody>

    // ---------- TMDB requests ----------
    @GET("neu/venextv/api/get-tmdb-request?")
    fun getTmdbRequests(
        @Query("user_id") userId: String?
    ): Call<TmdbRequestModel>

    /**
     * This path is resolved relative to the base URL, like the other path-based endpoints.
     */
    @POST("neu/venextv/api/tmdb_request")
    fun submitTmdbRequest(
        @Body body: RequestBody
    ): Call<ResponseBody>

    // ---------- TMDB search via Venextv backend ----------
    @GET("neu/venextv/api/search-request?")
    fun searchRequest(
        @Query("report_option_type") reportOptionType: Int,
        @Query("search_text") searchText: String?
    ): Call<TmdbSearchModel>

    /**
     * If tmdbId is null, Retrofit leaves tmdb_id out of the query entirely.
     */
    @GET("neu/venextv/api/search-seasons?")
    fun searchSeasons(
        @Query("tmdb_id") tmdbId: String?
    ): Call<TmdbSeasonModel>

    /**
     * Null arguments are dropped from the query. For example, tmdbId "5" with seasonNumber 2
     * produces tmdb_id=5&season_number=2.
     */
    @GET("neu/venextv/api/search-episode?")
    fun searchEpisode(
        @Query("tmdb_id") tmdbId: String?,
        @Query("season_number") seasonNumber: Int?
    ): Call<TmdbEpisodeModel>
}
