/*
 * Checks a Test6ClasChois question, where the radio-button class choice is worth half the score
 * and the checkbox methods the other half.
 */
package t6;

import static org.junit.Assert.assertEquals;
import static t.DialogDriver.all;
import static t.DialogDriver.answer;
import static t.DialogDriver.rightOptions;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import org.junit.Test;

public class Test6ClasChoisTest {

	@Test
	public void classIsHalfTheScoreAndAWrongMethodVoidsTheOtherHalf() throws Exception {
		Test6ClasChois dialog = new Test6ClasChois();
		Set<String> right = rightOptions(dialog);
		assertEquals(1.0, answer(dialog, right), 1e-9);
		// The right methods are the right options minus every radio button text, so this answer
		// ticks no class.
		Set<String> methods = new HashSet<String>(right);
		for (JRadioButton rb : all(dialog, JRadioButton.class))
			methods.remove(rb.getText());
		assertEquals(0.5, answer(dialog, methods), 1e-9);
		Set<String> withWrongMethod = new HashSet<String>(right);
		// Adding every checkbox ticks some wrong method, which voids the method half and leaves
		// the class's 0.5.
		for (JCheckBox box : all(dialog, JCheckBox.class))
			withWrongMethod.add(box.getText());
		assertEquals(0.5, answer(dialog, withWrongMethod), 1e-9);
	}
}
