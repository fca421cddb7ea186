// Bukkit API stand-in: the server, its plugin manager and its scheduler in one.
package org.bukkit;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private record Task(Runnable runnable, long due, long period) {}

    private final List<Player> onlinePlayers = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public List<Player> getOnlinePlayers() { return onlinePlayers; }
    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) {
        // Calls handlers in getMethods order and ignores their priority, whereas Bukkit runs them
        // from LOWEST up to MONITOR priority.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Rethrows a handler's failure, whereas Bukkit logs it and carries on.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Returns no task handle, unlike Bukkit's BukkitTask, so tasks here cannot be cancelled.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(new Task(task, currentTick + delay, period)); }
    public void runTask(JavaPlugin plugin, Runnable task) { runTaskTimer(plugin, task, 1, 0); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            // A copy, because a running task may schedule another
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due() > currentTick) continue;
                tasks.remove(task);
                if (task.period() > 0) tasks.add(new Task(task.runnable(), currentTick + task.period(), task.period()));
                task.runnable().run();
            }
        }
    }

    // plugin.yml's "key: value" lines read as properties
    public void loadPlugin() {
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            Properties yml = new Properties();
            yml.load(in);
            ((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).enable(this);
        } catch (Exception e) {
            throw new IllegalStateException("plugin.yml's main class could not be started", e);
        }
    }
}
