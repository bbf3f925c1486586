package io.nn.neun

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sends a report for user args[1] to the backend at args[0] and prints the user's reports. */
fun main(args: Array<String>) {
    val api = Retrofit.Builder()
        .baseUrl(args[0])
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VenextvApi::class.java)
    val report = """{"user_id":"${args[1]}"}""".toRequestBody("application/json".toMediaType())
    api.submitReport(report).execute().body()?.use { println(it.string()) }
    println(api.getReport(args[1]).execute().body())
}
