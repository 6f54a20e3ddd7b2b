package api

/** The subscription view model's name for the app's server API. */
typealias ApiCall = dq.ApiService
