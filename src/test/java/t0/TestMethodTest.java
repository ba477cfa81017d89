/*
 * Checks that exactly one TestMethod option scores on its own, that ticking just that option on a
 * dialog with the same question scores 1, and that ticking every option scores 0.
 */
package t0;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.answer;
import static t.DialogDriver.options;
import static t.DialogDriver.rightOptions;
import static t.DialogDriver.showing;
import static t.DialogDriver.shown;

import java.util.Set;

import org.junit.Test;

public class TestMethodTest {

	@Test
	public void theOneRightMethodScoresAndAWrongTickVoidsIt() throws Exception {
		TestMethod dialog = new TestMethod();
		Set<String> right = rightOptions(dialog);
		assertEquals(1, right.size());
		assertEquals(1.0, answer(showing(TestMethod.class, shown(dialog)), right), 0);
		assertEquals(0.0, answer(dialog, options(dialog)), 0);
	}
}
