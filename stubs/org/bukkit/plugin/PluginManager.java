// Stand-in for the server API (Bukkit): hands each event to the @EventHandler methods registered for it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Calls every registered handler whose one parameter takes this event, private ones too. */
    public void callEvent(Object event) throws InvocationTargetException, IllegalAccessException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                }
            }
        }
    }
}
