// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import org.apache.commons.math3.distribution.NormalDistribution;

public class Norm extends RandomGenerators {

	public Norm(double mean, double sigma) {
		super(new NormalDistribution(mean, sigma));
	}
}
