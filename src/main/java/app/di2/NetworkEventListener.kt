package app.di2

import okhttp3.EventListener

/** Listens to the auth client's calls. */
class NetworkEventListener : EventListener()
