// Stands in for the course's simulation library, which no registry serves: called members only.
package process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.Semaphore;

/**
 * Discrete-event dispatcher. It hands the turn to one actor at a time: to the first waiting actor
 * whose condition holds, else to the actor of the earliest event (equal times in the order the
 * events were made). With no event left and no condition holding, the run finishes.
 */
public class Dispatcher {

	private static class Event implements Comparable<Event> {
		final double time;
		final long order;
		final Actor actor;

		Event(double time, long order, Actor actor) {
			this.time = time;
			this.order = order;
			this.actor = actor;
		}

		public int compareTo(Event other) {
			int byTime = Double.compare(time, other.time);
			return byTime != 0 ? byTime : Long.compare(order, other.order);
		}
	}

	private final List<Actor> startingActors = new ArrayList<Actor>();
	private final PriorityQueue<Event> events = new PriorityQueue<Event>();
	private final Map<Actor, IWaitCondition> waiting = new LinkedHashMap<Actor, IWaitCondition>();
	private final Semaphore back = new Semaphore(0);
	private double currentTime;
	private long eventCount;
	private int running;
	private boolean finished;
	private String protocolFileName;

	public void addStartingActor(Actor actor) {
		actor.dispatcher = this;
		startingActors.add(actor);
	}

	public double getCurrentTime() {
		return currentTime;
	}

	/**
	 * The protocol goes to the console; a file name of "" switches it off.
	 */
	public void setProtocolFileName(String name) {
		protocolFileName = name;
	}

	public void printToProtocol(String line) {
		if (!"".equals(protocolFileName))
			System.out.println(currentTime + " " + line);
	}

	/**
	 * Runs the simulation from time 0 and returns once every actor's rule has returned.
	 */
	public void start() {
		currentTime = 0;
		running = startingActors.size();
		for (final Actor actor : startingActors) {
			Thread thread = new Thread(new Runnable() {
				public void run() {
					actor.turn.acquireUninterruptibly();
					try {
						actor.rule();
					} finally {
						running--;
						back.release();
					}
				}
			}, actor.getNameForProtocol());
			thread.setDaemon(true);
			thread.start();
			events.add(new Event(0, eventCount++, actor));
		}
		while (running > 0) {
			Actor next = firstReady();
			if (next == null && !events.isEmpty()) {
				Event event = events.poll();
				currentTime = event.time;
				next = event.actor;
			}
			if (next == null) {
				// Nothing can happen any more: the waiting actors are released one at a time,
				// each with DispatcherFinishException.
				finished = true;
				Iterator<Actor> first = waiting.keySet().iterator();
				next = first.next();
				first.remove();
			}
			next.turn.release();
			back.acquireUninterruptibly();
		}
	}

	private Actor firstReady() {
		Iterator<Map.Entry<Actor, IWaitCondition>> itr = waiting.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry<Actor, IWaitCondition> entry = itr.next();
			if (entry.getValue().testCondition()) {
				itr.remove();
				return entry.getKey();
			}
		}
		return null;
	}

	void hold(Actor actor, double dt) {
		events.add(new Event(currentTime + dt, eventCount++, actor));
		handBack(actor);
	}

	void waitFor(Actor actor, IWaitCondition condition) throws DispatcherFinishException {
		if (condition.testCondition())
			return;
		if (!finished) {
			waiting.put(actor, condition);
			printToProtocol(actor.getNameForProtocol() + " чекає, " + condition);
			handBack(actor);
		}
		if (finished && !condition.testCondition())
			throw new DispatcherFinishException();
	}

	private void handBack(Actor actor) {
		back.release();
		actor.turn.acquireUninterruptibly();
	}
}
