/*
 * Computes the load and queue-size probabilities of an M/M/1 system from the rates a TestQPrbblt
 * dialog states, then fills its fields to check the score for an unreadable answer, a fully right
 * answer and a partly wrong one.
 */
package t5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static t.DialogDriver.fill;
import static t.DialogDriver.label;
import static t.DialogDriver.numbers;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TestQPrbbltTest {

	private static final String W = "Коеф.завантаження", NO_QUEUE = "Ймовірність відсутності черги",
			QUEUE_1 = "Ймовірність черги розміром 1", MORE_1 = "Ймовірність черги більшої 1";

	@Test
	public void loadAndQueueProbabilitiesOfMM1() throws Exception {
		final TestQPrbblt dialog = new TestQPrbblt();
		// The first whole number in the label about the arrival flow and in the one about service
		// are taken as the two rates; w is their ratio.
		double arrivals = numbers(label(dialog, "потоку")).get(0);
		double service = numbers(label(dialog, "обслуговування клієнтів")).get(0);
		double w = arrivals / service;
		double p0 = (1 - w) + (1 - w) * w; // no one waits: 0 or 1 client in the system
		double p1 = (1 - w) * w * w; // 2 in the system
		String[] right = { W, "" + w, NO_QUEUE, "" + p0, QUEUE_1, "" + p1, MORE_1, "" + (1 - p0 - p1) };
		// The dialog is modal, so it is shown later on the event thread and polled until it is
		// showing before any field is filled.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dialog.setVisible(true);
			}
		});
		while (!dialog.isShowing())
			Thread.sleep(20);
		// fill sets only the fields it names, so later calls leave the other answers as they were.
		assertEquals(0.0, fill(dialog, W, "нуль"), 0);
		assertTrue("an unreadable number keeps the dialog open", dialog.isShowing());
		assertEquals(1.0, fill(dialog, right), 1e-9);
		assertFalse(dialog.isShowing());
		// the checks stop at the first miss: a wrong p0 voids the right answers after it
		assertEquals(0.25, fill(dialog, NO_QUEUE, "" + p0 * 2), 1e-9);
	}
}
