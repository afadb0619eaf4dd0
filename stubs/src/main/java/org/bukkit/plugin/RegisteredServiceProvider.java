// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final Class<T> service;
	private final T provider;

	public RegisteredServiceProvider(Class<T> service, T provider) {
		this.service = service;
		this.provider = provider;
	}

	public Class<T> getService() {
		return service;
	}

	public T getProvider() {
		return provider;
	}
}
