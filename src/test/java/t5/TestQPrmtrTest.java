/*
 * Derives the load, mean queue length and mean wait of an M/M/1 queue from the arrival interval
 * and service time a TestQPrmtr dialog shows, and checks its tiered scoring.
 */
package t5;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.fill;
import static t.DialogDriver.label;
import static t.DialogDriver.numbers;

import org.junit.Test;

public class TestQPrmtrTest {

	private static final String W = "Коеф.завантаження", QUEUE = "Середня довжина черги",
			WAIT = "Середній час чекання";

	@Test
	public void loadQueueLengthAndWaitScoreInTiers() throws Exception {
		TestQPrmtr dialog = new TestQPrmtr();
		double interval = numbers(label(dialog, "приходять")).get(0);
		double service = numbers(label(dialog, "Час обслуговування")).get(0);
		// Load is service time over arrival interval: with interval 5 and service 4, w = 0.8,
		// queue = 0.64 / 0.2 = 3.2 and wait = 16.
		double w = service / interval;
		double queue = w * w / (1 - w);
		double wait = queue * interval; // Little: queue length over the arrival rate
		assertEquals(1.0, fill(dialog, W, "" + w, QUEUE, "" + queue, WAIT, "" + wait), 1e-9);
		// Fields keep their earlier values between fills, so only the wait is wrong here and the
		// first two answers earn 0.6.
		assertEquals(0.6, fill(dialog, WAIT, "" + wait * 2), 1e-9);
		assertEquals(0.0, fill(dialog, W, "" + (w + 0.1), WAIT, "" + wait), 1e-9);
		assertEquals("a non-positive answer is not taken", 0.0,
				fill(dialog, W, "" + w, WAIT, "-1"), 0);
	}
}
