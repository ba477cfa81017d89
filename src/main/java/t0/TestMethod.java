/*
 * Builds a quiz dialog asking which method of an object returns a given kind of value. The
 * question text is picked at random, and a shuffled list of checkboxes serves as the answers. The
 * constructor lays out the components and generates the question straight away, so the dialog is
 * ready before it is shown. The accept button scores the checked boxes against the chosen
 * question, stores the fraction in result and hides the dialog; getResult returns that fraction,
 * and hideButton freezes the answers.
 */
package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestMethod extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTextArea jTextArea = null;

	private JButton jButton = null;

	private double result;

	private JPanel jPanel = null;

	private JScrollPane jScrollPane = null;

	/**
	 * Index into masTxt of the question shown; the answer check looks for chooseTxtNumber + 1 in
	 * each box's rightAnswers.
	 */
	private int chooseTxtNumber;

	/**
	 * This method initializes
	 * 
	 */
	public TestMethod() {
		initialize();
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 8, 285, 34));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("");
		}
		return jTextArea;
	}

	private String[] masTxt = new String[] {		
			"Який метод об'єкту класу ChooseRandom повертає наступне випадкове число",
			"Який метод об'єкту класу ChooseRandom повертає значення інтегральної функції для заданого параметру"
	};

	private class TchBx extends JCheckBox {
		/**
		 * Question numbers counted from 1 that this box answers; 0 marks a box that is wrong for
		 * every question.
		 */
		private int[] rightAnswers;

		TchBx(String s, int[] rA) {
			rightAnswers = rA;
			setText(s);
		}
	}

	/**
	 * There is one correct box per question: the box tagged 1 answers question 0 and the box
	 * tagged 2 answers question 1.
	 */
	private TchBx[] mas = new TchBx[] {		
			new TchBx("init()", new int[] { 0 }),
			new TchBx("toString()", new int[] { 0 }),
			new TchBx("getAverage()", new int[] { 0 }),
			new TchBx("next())", new int[] { 1 }),
			new TchBx("probability(double)", new int[] { 2 }),
			new TchBx("getInt())", new int[] { 0 }),
			new TchBx("getDouble())", new int[] { 0 })
	};

	/**
	 * Picks the question and applies 20 random swaps before adding the boxes. It writes to the
	 * jPanel field directly, so it must run after getJContentPane has created the panel.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		chooseTxtNumber = rnd.nextInt(masTxt.length);
		getJTextArea().setText(masTxt[chooseTxtNumber]);
		for (int i = 0; i < 20; i++) {
			int i1 = rnd.nextInt(mas.length);
			int i2 = rnd.nextInt(mas.length);
			TchBx t = mas[i1];
			mas[i1] = mas[i2];
			mas[i2] = t;
		}
		for (int i = 0; i < mas.length; i++)
			jPanel.add(mas[i], null);
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(93, 246, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int resultCount = 0;
					int rightCount = 0;
					boolean error = false;
					// rightCount counts the boxes that belong to the question and resultCount
					// those that are also checked; the first checked box that does not belong
					// stops the scan.
					for (int i = 0; i < mas.length; i++) {
						boolean include = false;
						for (int j = 0; j < mas[i].rightAnswers.length; j++)
							if (mas[i].rightAnswers[j] == chooseTxtNumber + 1) {
								include = true;
								rightCount++;
								break;
							}
						if (!include && mas[i].isSelected()) {
							error = true;
							break;
						} else if (include && mas[i].isSelected())
							resultCount++;
					}
					// The fraction is assigned only when no wrong box was checked: for question 0
					// with just the box tagged 1 checked, 1 / 1 gives 1.0, and with nothing
					// checked, 0 / 1 gives 0.0.
					if (error)
						resultCount = 0;
					else
						result = (double) resultCount / rightCount;
					setVisible(false);
				}
			});

		}
		return jButton;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(55, 54, 223, 182));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		// Builds and shows the dialog directly from main.
		TestMethod ts = new TestMethod();
		ts.setVisible(true);
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(347, 309);
		// Setting the content pane creates jPanel through getJScrollPane, which createQuestion on
		// the next line depends on.
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		// Hides the accept button and disables every checkbox, so the answers stay visible but
		// can't be changed.
		getJButton().setVisible(false);
		for (TchBx el : mas)
			el.setEnabled(false);
	}
}
