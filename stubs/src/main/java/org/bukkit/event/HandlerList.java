// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
	private static final List<HandlerList> ALL = new ArrayList<>();
	private final List<RegisteredListener> handlers = new ArrayList<>();

	public HandlerList() {
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	public synchronized void register(RegisteredListener listener) {
		handlers.add(listener);
	}

	public synchronized RegisteredListener[] getRegisteredListeners() {
		return handlers.toArray(new RegisteredListener[0]);
	}

	public static void unregisterAll(Listener listener) {
		synchronized (ALL) {
			for (HandlerList list : ALL) {
				synchronized (list) {
					list.handlers.removeIf(handler -> handler.getListener() == listener);
				}
			}
		}
	}
}
