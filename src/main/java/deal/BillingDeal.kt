package deal

/** The item a service card and a deal row draw: the config's service use case. */
typealias BillingDeal = ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
