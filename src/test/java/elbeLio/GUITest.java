/*
 * Drives the model window through its experiment button, and calls runModel directly to check mean
 * queue lengths against the M/M/1 value and under a two-place queue limit.
 */
package elbeLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static t.DialogDriver.all;
import static t.DialogDriver.click;
import static t.DialogDriver.hide;
import static t.DialogDriver.onEdt;

import javax.swing.JTextArea;

import org.junit.Test;

public class GUITest {

	/**
	 * Builds the window on the event thread with the given run time and queue limit; the
	 * one-element array carries it out of the Runnable.
	 */
	private static GUI gui(final String finishTime, final String maxSize) {
		final GUI[] gui = new GUI[1];
		onEdt(new Runnable() {
			public void run() {
				gui[0] = new GUI();
				gui[0].getChooseDataFinishTime().setText(finishTime);
				gui[0].getChooseDataQmaxSize().setText(maxSize);
			}
		});
		return gui[0];
	}

	@Test
	public void experimentButtonListsNineLoadsWithTheirMeanQueue() throws Exception {
		final GUI gui = gui("1000", "100");
		onEdt(new Runnable() {
			public void run() {
				gui.setVisible(true);
			}
		});
		click(gui, "Провести експеримент");
		JTextArea area = all(gui, JTextArea.class).get(0);
		// Polls up to 600 times 50 ms, 30 s in all, for the nine lines the worker thread appends.
		for (int i = 0; i < 600 && area.getText().split("\n").length < 9; i++)
			Thread.sleep(50);
		String[] lines = area.getText().split("\n");
		assertEquals(9, lines.length);
		for (int i = 0; i < 9; i++)
			assertEquals((i + 1) / 10.0, Double.parseDouble(lines[i].trim().split(" +")[0]), 1e-9);
		hide(gui);
	}

	@Test
	public void meanQueueFollowsMM1AtTheGivenLoad() {
		// a device loaded at 0.5: rho^2 / (1 - rho) = 0.5
		assertEquals(0.5, gui("100000", "100").runModel(0.5), 0.1);
	}

	@Test
	public void queueOfTwoPlacesStaysShortUnderHeavyLoad() {
		// With a limit of 2, the queue cannot grow toward the unbounded M/M/1 mean of 0.81 / 0.1 =
		// 8.1 at load 0.9.
		double mean = gui("20000", "2").runModel(0.9);
		assertTrue("" + mean, mean > 0.3 && mean < 2);
	}
}
