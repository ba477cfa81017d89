// Stands in for the course's widget library, which no registry serves: called members only.
package widgets;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * A text field with a titled border that reads its text as a number.
 */
public class ChooseData extends JTextField {

	private static final long serialVersionUID = 1L;

	public void setTitle(String title) {
		setBorder(BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 11)));
	}

	/**
	 * @throws NumberFormatException when the text is not a number
	 */
	public double getDouble() {
		return Double.parseDouble(getText().trim());
	}

	/**
	 * @throws NumberFormatException when the text is not a whole number
	 */
	public int getInt() {
		return Integer.parseInt(getText().trim());
	}
}
