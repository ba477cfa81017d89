// Stands in for the course's simulation library, which no registry serves: called members only.
package process;

import java.util.concurrent.Semaphore;

/**
 * A process of the model. Its rule runs on a thread of its own, but only while the dispatcher has
 * handed it the turn; holding and waiting hand the turn back.
 */
public abstract class Actor {

	Dispatcher dispatcher;
	final Semaphore turn = new Semaphore(0);
	private String nameForProtocol = "";

	public abstract void rule();

	public Dispatcher getDispatcher() {
		return dispatcher;
	}

	public void setNameForProtocol(String name) {
		nameForProtocol = name;
	}

	public String getNameForProtocol() {
		return nameForProtocol;
	}

	/**
	 * Suspends the actor until the simulated time has advanced by dt.
	 */
	public void holdForTime(double dt) {
		dispatcher.hold(this, dt);
	}

	/**
	 * Returns at once if the condition holds, else suspends the actor until it does.
	 * 
	 * @throws DispatcherFinishException when the run ends with the condition still false
	 */
	public void waitForCondition(IWaitCondition condition) throws DispatcherFinishException {
		dispatcher.waitFor(this, condition);
	}
}
