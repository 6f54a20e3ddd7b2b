package ixvelio.app.remove.network.model

/** The country the server finds for the caller's address. */
data class IpInfoModel(val country: String)
