package net.bridetra.mvndicore.universalScheduler.scheduling.schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the scheduler library's task scheduler: it runs tasks on one scheduler thread at
 * 20 ticks a second.
 */
public class TaskScheduler {

	private static final long MILLIS_PER_TICK = 50;
	/**
	 * Tasks run on this daemon thread, and a tick is always 50 ms; Bukkit's scheduler runs sync
	 * tasks on the server's main thread at its real tick rate.
	 */
	private static final ScheduledExecutorService THREAD = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "TaskScheduler");
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * Runs a task on the next tick.
	 * @param task the task
	 * @return the scheduled task, which can be cancelled
	 */
	public ScheduledFuture<?> runTask(Runnable task) {
		return runTaskLater(task, 0);
	}

	/**
	 * Runs a task once after a delay.
	 * 
	 * @param task the task
	 * @param delayTicks the delay in ticks
	 * @return the scheduled task, which can be cancelled
	 */
	public ScheduledFuture<?> runTaskLater(Runnable task, long delayTicks) {
		return THREAD.schedule(task, delayTicks * MILLIS_PER_TICK, TimeUnit.MILLISECONDS);
	}

	/**
	 * Runs a task after a delay, then again each period until it is cancelled.
	 * 
	 * @param task the task
	 * @param delayTicks the delay in ticks
	 * @param periodTicks the period in ticks, more than 0
	 * @return the scheduled task, which can be cancelled
	 */
	public ScheduledFuture<?> runTaskTimer(Runnable task, long delayTicks, long periodTicks) {
		return THREAD.scheduleAtFixedRate(task, delayTicks * MILLIS_PER_TICK, periodTicks * MILLIS_PER_TICK,
				TimeUnit.MILLISECONDS);
	}
}
