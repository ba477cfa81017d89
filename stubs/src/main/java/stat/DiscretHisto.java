// Stands in for the course's simulation library, which no registry serves: called members only.
package stat;

/**
 * Collects values with their weights, such as a queue length and the simulated time it lasted.
 */
public class DiscretHisto {

	private double weightedSum;
	private double totalWeight;

	public void add(double value, double weight) {
		weightedSum += value * weight;
		totalWeight += weight;
	}

	/**
	 * The weighted mean of the values, 0 while there are none.
	 */
	public double getAverage() {
		return totalWeight == 0 ? 0 : weightedSum / totalWeight;
	}
}
