// Stands in for the course's simulation library, which no registry serves: called members only.
package process;

/**
 * Thrown from Actor.waitForCondition when the run has finished and the condition can no longer
 * come true.
 */
public class DispatcherFinishException extends Exception {

	private static final long serialVersionUID = 1L;
}
