// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import org.apache.commons.math3.distribution.GammaDistribution;

/**
 * Erlang law: k exponential phases whose means add up to the given mean.
 */
public class Erlang extends RandomGenerators {

	public Erlang(double mean, int k) {
		super(new GammaDistribution(k, mean / k));
	}
}
