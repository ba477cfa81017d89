/*
 * Computes the answers that a Test6DovInterval dialog expects from the sample it shows, for reuse
 * by MainTestTest, and checks a full score, a half score and a zero score.
 */
package t6;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.all;
import static t.DialogDriver.fill;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.Test;

import t.DialogDriver;

public class Test6DovIntervalTest {

	public static final String AVG = "Середне", D = "Дисперсія", D95 = "d95";

	/** The right answers to the sample the dialog shows: mean, variance and d95. */
	public static String[] rightAnswers(JDialog dialog) {
		// The sample is the whole numbers in the dialog's first label.
		List<Integer> sample = DialogDriver.numbers(all(dialog, JLabel.class).get(0).getText());
		double sum = 0, squares = 0;
		for (int x : sample)
			sum += x;
		double avg = sum / sample.size();
		for (int x : sample)
			squares += (x - avg) * (x - avg);
		// The variance divides by n, not n - 1: for 1, 2, 4, 5 the mean is 3, d = 10 / 4 = 2.5 and
		// d95 = 2.23 * sqrt(2.5 / 4) ≈ 1.763; the mean is sent truncated to an int, while d uses
		// the exact mean.
		double d = squares / sample.size();
		double d95 = 2.23 * Math.sqrt(d / sample.size());
		return new String[] { AVG, "" + (int) avg, D, "" + d, D95, "" + d95 };
	}

	@Test
	public void meanVarianceAndHalfWidthOfTenNumbers() throws Exception {
		Test6DovInterval dialog = new Test6DovInterval();
		String[] right = rightAnswers(dialog);
		assertEquals(1.0, fill(dialog, right), 1e-9);
		// Only d95 changes, to 9; the mean and variance stay right and the score halves.
		assertEquals(0.5, fill(dialog, D95, "9"), 1e-9);
		assertEquals("a fractional mean is not read", 0.0, fill(dialog, AVG, right[1] + ".5"), 0);
	}
}
