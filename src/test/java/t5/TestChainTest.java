/*
 * Finds the TestChain options that score on their own, expects exactly one, and expects it to
 * score 1 when ticked by itself.
 */
package t5;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.answer;
import static t.DialogDriver.rightOptions;

import java.util.Set;

import org.junit.Test;

public class TestChainTest {

	@Test
	public void oneBalanceEquationFitsTheShownState() throws Exception {
		TestChain dialog = new TestChain();
		Set<String> right = rightOptions(dialog);
		assertEquals(1, right.size());
		assertEquals(1.0, answer(dialog, right), 0);
	}
}
