package datasource

/** The erase screens' name for the API service. */
typealias ImageCache = dq.ApiService
