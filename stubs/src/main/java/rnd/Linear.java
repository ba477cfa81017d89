// Stands in for the course's simulation library, which no registry serves: called members only.
package rnd;

import java.util.Random;

/**
 * Law whose F runs linearly between the points (x[i], F[i]): 0 before x[0], 1 after the last.
 */
public class Linear extends RandomGenerators {

	private final double[] x;
	private final double[] f;
	private final Random random = new Random();

	public Linear(double[] x, double[] f) {
		super(null);
		this.x = x.clone();
		this.f = f.clone();
	}

	@Override
	protected double sample() {
		double u = random.nextDouble();
		int i = 0;
		while (i < f.length - 1 && f[i + 1] < u)
			i++;
		if (i == f.length - 1 || u <= f[i])
			return x[i];
		return x[i] + (x[i + 1] - x[i]) * (u - f[i]) / (f[i + 1] - f[i]);
	}

	@Override
	protected double cumulative(double value) {
		if (value < x[0])
			return 0;
		for (int i = 1; i < x.length; i++)
			if (value < x[i])
				return f[i - 1] + (f[i] - f[i - 1]) * (value - x[i - 1]) / (x[i] - x[i - 1]);
		return 1;
	}

	@Override
	protected double mean() {
		double m = f[0] * x[0];
		for (int i = 1; i < x.length; i++)
			m += (f[i] - f[i - 1]) * (x[i] + x[i - 1]) / 2;
		return m + (1 - f[f.length - 1]) * x[x.length - 1];
	}
}
