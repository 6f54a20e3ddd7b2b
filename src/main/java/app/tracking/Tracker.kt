package app.tracking

import dq.ApiService

/** The server call that the super-erase view model hands its base. */
class Tracker(val apiService: ApiService)
