package ixvelio.app.remove.screen.home.service.model

import ixvelio.app.remove.data.HomeService

/** The home's service item is the config's use-case item. */
typealias HomeServiceUseCaseItem = HomeService.ServiceItem.ServiceUseCaseItem
