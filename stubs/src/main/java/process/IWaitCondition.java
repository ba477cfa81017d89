// Stands in for the course's simulation library, which no registry serves: called members only.
package process;

/**
 * What an actor waits for in Actor.waitForCondition.
 */
public interface IWaitCondition {

	boolean testCondition();
}
