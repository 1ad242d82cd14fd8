package net.bridetra.mvndicore.universalScheduler;

import net.bridetra.mvndicore.universalScheduler.scheduling.schedulers.TaskScheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the scheduler library that MvndiCore carries under this package: it hands out a
 * {@link TaskScheduler} for a plug-in.
 */
public final class UniversalScheduler {

	private UniversalScheduler() {
	}

	/**
	 * Returns the scheduler for a plug-in's tasks.
	 * @param plugin the plug-in
	 * @return the scheduler
	 */
	public static TaskScheduler getScheduler(Plugin plugin) {
		return new TaskScheduler();
	}
}
