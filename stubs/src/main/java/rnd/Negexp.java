// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import org.apache.commons.math3.distribution.ExponentialDistribution;

/**
 * Negative exponential law with the given mean.
 */
public class Negexp extends RandomGenerators {

	public Negexp(double mean) {
		super(new ExponentialDistribution(mean));
	}
}
