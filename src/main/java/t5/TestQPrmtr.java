/*
 * A modal quiz dialog that makes up a random single-server queue problem, asks for its load
 * factor, mean queue length and mean wait in the queue, and scores the answers. The constructor
 * builds the panel and then draws the problem, which replaces the labels' placeholder text.
 * Pressing the button grades the three inputs into result (0, 0.2, 0.6 or 1) and hides the dialog.
 * Because the dialog is modal, a caller's setVisible(true) returns only after that, and getResult
 * can then be read. hideButton turns the dialog into a read-only view of the fields.
 */
package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

import widgets.ChooseData;

public class TestQPrmtr extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseDataWait = null;
	private JButton jButton = null;
	/**
	 * Score of the last accepted answer, reset to 0 on every button press and read through
	 * getResult.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataW = null;
	private ChooseData chooseDataQsr = null;
	/**
	 * Load factor, drawn from 0.5 to 0.9, so 1 - w in the grading is never zero.
	 */
	private double w;
	/**
	 * Mean time between client arrivals in minutes, drawn from 30 to 80.
	 */
	private int b;
	private JLabel jLabel1 = null;

	/**
	 * This is the default constructor
	 */
	public TestQPrmtr() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 *
	 */
	private void initialize() {
		this.setSize(516, 225);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// Must run after getJContentPane, because it writes to the labels created there.
		this.createQuestion();
	}

	
	private void createQuestion() {
		int[] masb = new int[]{30,40,50,60,70,80};
		double[] masw = new double[]{0.5,0.6,0.7,0.8,0.9};
		Random rnd = new Random();
		b = masb[rnd.nextInt(masb.length)];
		String s = "До пункту обслуговувння звідусіль приходять клієнти, у середньому через "+ b +" хв.";
		jLabel.setText(s);
		w = masw[rnd.nextInt(masw.length)];
		// The mean service time shown is w * b cut to a whole number, e.g. w = 0.5 and b = 30 give
		// 15 minutes.
		int d = (int) (w * b);
		s = "Час обслуговування одного клієнта випадковий, у середньому становить "+ d + " хв.";
		jLabel1.setText(s);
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
			jButton.setBounds(new Rectangle(175, 157, 150, 26));
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					boolean badInput = false;
					double responseWait = -1;
					double responseW = -1;
					double responseQsr = -1;
					// Reset first, so an attempt with bad input leaves 0 rather than an earlier
					// score.
					result = 0;
					// Worked case: w = 0.5, b = 40 gives qsr = 0.25 / 0.5 = 0.5 and tay = 40 * 0.5
					// = 20 minutes, which is the queue length times the mean time between
					// arrivals, as in Little's law.
					double qsr = w*w/(1-w); // середня довжина черги
					double tay = b*qsr; // середній час чекання у черзі
					
					try {
						responseWait = getChooseDataWait().getDouble();
						responseW = getChooseDataW().getDouble();
						responseQsr = getChooseDataQsr().getDouble();
					} catch (Exception e2) {
						badInput = true;
					}
					
					// When input is bad or any answer is not positive, the dialog stays open and
					// the user may try again.
					if (!badInput && responseWait > 0 && responseW > 0 && responseQsr > 0 ) 
					{
						// Hiding the modal dialog returns control to the code that showed it.
						TestQPrmtr.this.setVisible(false);
						
						// each answer counts only if the previous one was right
						if (Math.abs(responseW - w) < 0.05) {
							result = 0.2;
							if (Math.abs(responseQsr - qsr)/qsr < 0.1) {
								result = result + 0.4;
								if (Math.abs(responseWait - tay)/tay < 0.1) {
									result = 1;									
								}
							}
						}
					}
				}

			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		// Runs the dialog on its own with a fresh random problem.
		new TestQPrmtr().setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(10, 22, 487, 16));
			jLabel1.setText("Час обслуговування одного клієнта випадковий, у середньому становить 15 хв.");
			jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(10, 4, 487, 16));
			jLabel.setHorizontalAlignment(SwingConstants.LEFT);
			// Placeholder text; createQuestion overwrites it with the drawn numbers.
			jLabel.setText("До пункту обслуговувння звідусіль приходять клієнти, у середньому через 20 хв.");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataWait(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataW(), null);
			jContentPane.add(getChooseDataQsr(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(jLabel1, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes chooseDataWait	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataWait() {
		if (chooseDataWait == null) {
			chooseDataWait = new ChooseData();
			chooseDataWait.setBounds(new Rectangle(330, 97, 142, 48));
			chooseDataWait.setHorizontalAlignment(SwingConstants.CENTER);
			
			chooseDataWait.setTitle("Середній час чекання");
		}
		return chooseDataWait;
	}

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
			jTextArea.setBounds(new Rectangle(50, 54, 425, 32));
			jTextArea.setText("Визначте коефіцієнт завантаження, середні  значення довжини черги та часу чекання у черзі для такої системи");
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
			chooseDataW.setBounds(new Rectangle(32, 96, 131, 48));
			chooseDataW.setTitle("Коеф.завантаження");
			chooseDataW.setText("");
			chooseDataW.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataW;
	}

	/**
	 * This method initializes chooseDataQsr	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataQsr() {
		if (chooseDataQsr == null) {
			chooseDataQsr = new ChooseData();
			chooseDataQsr.setBounds(new Rectangle(170, 96, 156, 48));
			chooseDataQsr.setTitle("Середня довжина черги");
			chooseDataQsr.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataQsr;
	}

	@Override
	public void hideButton() {
		// Leaves the answers on screen but blocks both editing and grading.
		getJButton().setVisible(false);
		getChooseDataW().setEditable(false);
		getChooseDataQsr().setEditable(false);
		getChooseDataWait().setEditable(false);
	}
	
	
	
}
