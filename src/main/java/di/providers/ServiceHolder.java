/*
 * Wraps a CoreService so AppComponentProvider can return it for non-zero kinds.
 */
package di.providers;

import services.CoreService;

public final class ServiceHolder {
	public final CoreService service;

	public ServiceHolder(CoreService service) {
		this.service = service;
	}
}
