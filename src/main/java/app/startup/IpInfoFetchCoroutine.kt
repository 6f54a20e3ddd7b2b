/*
 * Fetches IP information from the application's API service; exceptions reach the caller.
 */
package app.startup

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.IpInfoModel

suspend fun fetchIpInfo(application: IxveLioApplication): IpInfoModel {
    return application.apiServiceLazy.value.getIpInfo()
}
