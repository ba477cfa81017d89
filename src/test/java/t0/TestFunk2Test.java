package t0;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.all;
import static t.DialogDriver.answer;
import static t.DialogDriver.hide;
import static t.DialogDriver.onEdt;
import static t.DialogDriver.options;

import javax.swing.JRadioButton;

import org.junit.Test;

public class TestFunk2Test {

	@Test
	public void exactlyOneKindOfFunctionIsRightForTheDrawnCurve() throws Exception {
		final TestFunk2 dialog = new TestFunk2();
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
		assertEquals(1, right);
		assertEquals(0.0, answer(dialog), 0);
		hide(dialog);
	}
}
