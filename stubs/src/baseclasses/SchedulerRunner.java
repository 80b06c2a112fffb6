/*
 * Stand-in for the assignment framework's SchedulerRunner, written for this tool's checks.
 */
package baseclasses;

import java.time.LocalDate;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs a scheduler in a worker thread, and gives up on it after a time limit.
 */
public class SchedulerRunner {

	/**
	 * How long a scheduler may take before its schedule is given up on
	 */
	public static final long TIME_LIMIT_SECONDS = 60;

	private final FutureTask<Schedule> task;

	public SchedulerRunner(IAircraftDAO aircraft, ICrewDAO crew, IRouteDAO routes, IPassengerNumbersDAO passengers,
			LocalDate startDate, LocalDate endDate, IScheduler scheduler) {
		task = new FutureTask<>(() -> scheduler.generateSchedule(aircraft, crew, routes, passengers, startDate, endDate));
	}

	/**
	 * @return the generated schedule, or null where none came back within the time limit
	 * @throws Exception : whatever the scheduler threw
	 */
	public Schedule run() throws Exception {
		// A daemon, so that a scheduler that never returns does not keep the process alive
		Thread worker = new Thread(task, "Scheduler");
		worker.setDaemon(true);
		worker.start();
		try {
			return task.get(TIME_LIMIT_SECONDS, TimeUnit.SECONDS);
		} catch (TimeoutException te) {
			task.cancel(true);
			return null;
		} catch (ExecutionException ee) {
			if (ee.getCause() instanceof Exception) {
				throw (Exception) ee.getCause();
			}
			throw (Error) ee.getCause();
		}
	}
}
