package t0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static t.DialogDriver.all;
import static t.DialogDriver.answer;
import static t.DialogDriver.hide;
import static t.DialogDriver.onEdt;
import static t.DialogDriver.options;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JRadioButton;
import javax.swing.RepaintManager;

import org.junit.Test;

public class TestFunk2Test {

	@Test
	public void exactlyOneKindOfFunctionIsRightForTheDrawnCurve() throws Exception {
		final TestFunk2 dialog = new TestFunk2();
		final boolean[] laidOut = new boolean[1];
		dialog.addWindowListener(new WindowAdapter() {
			// Runs after the dialog's own handler has added the options: they must be laid out
			// without waiting for a resize from the window system.
			public void windowOpened(WindowEvent e) {
				RepaintManager.currentManager(dialog).validateInvalidComponents();
				laidOut[0] = all(dialog, JRadioButton.class).get(0).getWidth() > 0;
			}
		});
		onEdt(new Runnable() {
			// Laid out before it is shown, so no resize follows that would lay out the options
			// by chance.
			public void run() {
				dialog.addNotify();
				dialog.validate();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				dialog.setVisible(true);
			}
		});
		for (int i = 0; i < 100 && all(dialog, JRadioButton.class).size() < 5; i++)
			Thread.sleep(50);
		int right = 0;
		for (String option : options(dialog))
			if (answer(dialog, option) == 1.0)
				right++;
		assertTrue(laidOut[0]);
		assertEquals(1, right);
		assertEquals(0.0, answer(dialog), 0);
		hide(dialog);
	}
}
