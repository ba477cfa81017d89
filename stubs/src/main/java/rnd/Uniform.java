// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import org.apache.commons.math3.distribution.UniformRealDistribution;

public class Uniform extends RandomGenerators {

	public Uniform(double min, double max) {
		super(new UniformRealDistribution(min, max));
	}
}
