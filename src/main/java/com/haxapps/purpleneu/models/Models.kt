package com.haxapps.purpleneu.models

import com.google.gson.JsonObject

/** Each model is the JSON object that the backend answers with, read whole by Gson. */
typealias AppSettingModel = JsonObject
typealias AppDeviceModel = JsonObject
typealias ReportModel = JsonObject
typealias NotificationModel = JsonObject
typealias TmdbRequestModel = JsonObject
typealias TmdbSearchModel = JsonObject
typealias TmdbSeasonModel = JsonObject
typealias TmdbEpisodeModel = JsonObject
