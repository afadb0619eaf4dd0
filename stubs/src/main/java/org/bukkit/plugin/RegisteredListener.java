// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class RegisteredListener {
	private final Listener listener;
	private final Method method;

	public RegisteredListener(Listener listener, Method method) {
		this.listener = listener;
		this.method = method;
	}

	public Listener getListener() {
		return listener;
	}

	public void callEvent(Event event) throws ReflectiveOperationException {
		method.invoke(listener, event);
	}
}
