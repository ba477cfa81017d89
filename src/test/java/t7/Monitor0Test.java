/*
 * Checks Monitor0's proportional scoring on new dialogs: exactly three options score on their own,
 * all three together score 1, two of them score 2 / 3, and ticking every option scores 0.
 */
package t7;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.answer;
import static t.DialogDriver.options;
import static t.DialogDriver.rightOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class Monitor0Test {

	@Test
	public void allRightScoresOnePartOfThemAFractionAndAWrongTickNothing() throws Exception {
		List<String> right = new ArrayList<String>(rightOptions(new Monitor0()));
		assertEquals(3, right.size());
		assertEquals(1.0, answer(new Monitor0(), right), 1e-9);
		assertEquals(2.0 / 3, answer(new Monitor0(), right.subList(0, 2)), 1e-9);
		assertEquals(0.0, answer(new Monitor0(), options(new Monitor0())), 0);
	}
}
