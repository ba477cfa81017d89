// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import org.apache.commons.math3.distribution.EnumeratedRealDistribution;

/**
 * Discrete law: values[i] with probability p[i]; F is a step function.
 */
public class Discret extends RandomGenerators {

	public Discret(double[] values, double[] p) {
		super(new EnumeratedRealDistribution(values, p));
	}
}
