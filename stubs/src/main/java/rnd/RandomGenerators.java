// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import org.apache.commons.math3.distribution.RealDistribution;

/**
 * A random law. average(m) rescales it: every value is multiplied by m over the old mean.
 */
public abstract class RandomGenerators implements Randomable {

	private final RealDistribution law;
	private double scale = 1;

	protected RandomGenerators(RealDistribution law) {
		this.law = law;
	}

	protected double sample() {
		return law.sample();
	}

	protected double cumulative(double x) {
		return law.cumulativeProbability(x);
	}

	protected double mean() {
		return law.getNumericalMean();
	}

	public double next() {
		return scale * sample();
	}

	/**
	 * The cumulative distribution function F(x).
	 */
	public double probability(double x) {
		return cumulative(x / scale);
	}

	public double average() {
		return scale * mean();
	}

	public void average(double m) {
		scale *= m / average();
	}
}
