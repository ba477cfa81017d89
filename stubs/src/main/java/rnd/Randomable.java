// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

public interface Randomable {

	/**
	 * The next random number.
	 */
	double next();
}
