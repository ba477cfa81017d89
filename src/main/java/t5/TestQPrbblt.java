/*
 * Builds a modal quiz dialog about a single-channel Markov queue: it draws a service rate and a
 * load factor at random, shows the arrival and service rates, and grades four typed answers.
 * createQuestion stores the drawn values in w and d, and the button listener later rebuilds the
 * correct answers from w alone. The content pane must exist before createQuestion runs, because
 * createQuestion writes into labels that the pane builder creates. getResult reports the score,
 * from 0 to 1 in steps of 0.25, and hideButton turns the dialog into a read-only view.
 */
package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

import widgets.ChooseData;

public class TestQPrbblt extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private ChooseData chooseDataNoQueue = null;

	private JButton jButton = null;

	/**
	 * Score from the last accepted click: 0, 0.25, 0.5, 0.75 or 1.
	 */
	protected double result;

	private JLabel jLabel = null;

	private JTextArea jTextArea = null;

	private ChooseData chooseDataW = null;

	private ChooseData chooseDataQmore1 = null;

	/**
	 * Load factor drawn from masw; every correct answer is computed from it.
	 */
	private double w;

	/**
	 * Service rate in clients per hour; it is shown in the question but not used in grading.
	 */
	private int d;

	private JLabel jLabel1 = null;

	private ChooseData chooseDataQ1 = null;

	private JLabel jLabel2 = null;

	/**
	 * This is the default constructor
	 */
	public TestQPrbblt() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(526, 248);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// Must run after setContentPane, since jLabel and jLabel1 are still null until
		// getJContentPane creates them.
		createQuestion();
	}

	/**
	 * создает вопрос: генерирует параметры условий
	 */
	private void createQuestion() {
		int[] masd = { 10, 20, 30, };
		double[] masw = { 0.5, 0.6, .7, .8, .9 };
		Random rnd = new Random();
		d = masd[rnd.nextInt(masd.length)];
		String s = "Інтенсивність обслуговування клієнтів становить "
				+ String.valueOf(d) + " клієнтів за годину";
		jLabel1.setText(s);
		w = masw[rnd.nextInt(masw.length)];
		// Arrival rate shown to the user, truncated to an int; for example d = 20 and w = 0.5 give
		// b = 10.
		int b = (int) (w * d);
		s = "Інтенсивність потоку клієнтів на обслуговувння становить "
				+ String.valueOf(b) + " клієнтів за годину";
		jLabel.setText(s);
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
			jButton.setMargin(new Insets(2, 2, 2, 2));
			jButton.setBounds(new Rectangle(189, 120, 133, 56));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean bad = false;
					double responseNoQueue = -1, responseW = -1, responseQmore1 = -1, responseQ1 = -1;
					// Reset so a click that is not graded leaves a score of 0, not an earlier one.
					result = 0;
					// правильные ответы:
					double p0 = 1 - w * w;
					// For w = 0.5 the expected answers are p0 = 0.75 and p1 = 0.5 * 0.25 = 0.125.
					double p1 = (1 - w) * w * w;
					// This simplifies to w cubed, 0.125 for w = 0.5, so it and p1 stay above zero
					// for every w in masw and the relative checks below never divide by zero.
					double pmore1 = 1 - p0 - p1;
					// Any parse failure from any of the four fields marks the whole input as bad;
					// the fields are read in the order shown.
					try {
						responseNoQueue = getChooseDataNoQueue().getDouble();
						responseW = getChooseDataW().getDouble();
						responseQmore1 = getChooseDataQmore1().getDouble();
						responseQ1 = getChooseDataQ1().getDouble();
					} catch (Exception ex) {
						bad = true;
					}
					// проверка ввода
					if (!bad && responseNoQueue > 0 && responseW > 0 && responseQmore1 > 0 && responseQ1 > 0) {
						// Reached only when all four values were read and are above zero;
						// otherwise the dialog stays open and result stays 0. Past this point the
						// dialog always closes, even if no answer scores.
						setVisible(false);
						// The load factor uses an absolute tolerance, so for w = 0.5 any answer in
						// (0.45, 0.55) passes. Each check adds 0.25 and the first miss returns at
						// once, so the score counts only the consecutive correct answers from the
						// top of this chain.
						if (Math.abs(responseW - w) < 0.05) {
							result += 0.25;
						} else {
							return;
						}
						// The probabilities use a relative tolerance of 10%: for p0 = 0.75 the
						// answer must lie in (0.675, 0.825).
						if (Math.abs(responseNoQueue - p0) / p0 < 0.1) {
							result += 0.25;
						} else {
							return;
						}
						if (Math.abs(responseQ1 - p1) / p1 < 0.1) {
							result += 0.25;
						} else {
							return;
						}
						if (Math.abs(responseQmore1 - pmore1) / pmore1 < 0.1) {
							result += 0.25;
						} else {
							return;
						}
					}
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes chooseDataQ1
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseDataQ1() {
		if (chooseDataQ1 == null) {
			chooseDataQ1 = new ChooseData();
			chooseDataQ1.setBounds(new Rectangle(6, 151, 176, 48));
			chooseDataQ1.setTitle("Ймовірність черги розміром 1");
			chooseDataQ1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataQ1;
	}

	public static void main(String[] args) {
		new TestQPrbblt().setVisible(true);

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(29, 3, 441, 16));
			jLabel2
					.setText("Маємо одноканальну однофазну марківську СМО");
			jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(28, 38, 473, 16));
			jLabel1
					.setText("Інтенсивність обслуговування клієнтів становить 10 клієнтів/годину");
			jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			// The rate texts set here are placeholders that createQuestion replaces with the drawn
			// values.
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(28, 20, 473, 16));
			jLabel.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel
					.setText("Інтенсивність потоку клієнтів на обслуговувння становить 5 клієнтів/годину");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataNoQueue(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataW(), null);
			jContentPane.add(getChooseDataQmore1(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getChooseDataQ1(), null);
			jContentPane.add(jLabel2, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes chooseDataNoQueue
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseDataNoQueue() {
		if (chooseDataNoQueue == null) {
			chooseDataNoQueue = new ChooseData();
			chooseDataNoQueue.setBounds(new Rectangle(328, 98, 184, 48));
			chooseDataNoQueue.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataNoQueue.setTitle(" Ймовірність відсутності черги");
		}
		return chooseDataNoQueue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(27, 55, 466, 37));
			jTextArea
					.setText("Визначте коефіцієнт завантаження системи, ймовірність відсутності черги у системі, ймовірність появи черги довжиною 1 та ймовірість черги більшої за 1");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/**
	 * This method initializes chooseDataW
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseDataW() {
		if (chooseDataW == null) {
			chooseDataW = new ChooseData();
			chooseDataW.setBounds(new Rectangle(6, 98, 176, 48));
			chooseDataW.setTitle("Коеф.завантаження");
			chooseDataW.setText("");
			chooseDataW.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataW;
	}

	/**
	 * This method initializes chooseDataQmore1
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseDataQmore1() {
		if (chooseDataQmore1 == null) {
			chooseDataQmore1 = new ChooseData();
			chooseDataQmore1.setBounds(new Rectangle(328, 151, 184, 48));
			chooseDataQmore1.setTitle("Ймовірність черги більшої 1");
			chooseDataQmore1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataQmore1;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		// Hides the button and makes all four input fields read-only, so no new grading can start
		// and the entered values stay on view.
		getJButton().setVisible(false);
		getChooseDataW().setEditable(false);
		getChooseDataQmore1().setEditable(false);
		getChooseDataNoQueue().setEditable(false);
		getChooseDataQ1().setEditable(false);

	}

}
