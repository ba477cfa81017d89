/*
 * Generates ten small integers around a random mean and asks for their mean, variance and the
 * half-width of the 95% confidence interval, then grades the three typed values. createQuestion
 * computes the expected values from the same numbers it prints, and the button listener compares
 * the user's input with them. The dialog is modal, so a caller's setVisible(true) returns only
 * after a valid submission hides it, and getResult then gives the score.
 */
package t6;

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

public class Test6DovInterval extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseDataD95 = null;
	private JButton jButton = null;
	/**
	 * Score from 0 to 1; remains 0 until a parsable answer is submitted.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataAvg = null;
	private ChooseData chooseDataD = null;

	/**
	 * This is the default constructor
	 */
	public Test6DovInterval() {
		super();
		initialize();
	}

	/**
	 * Expected answers computed by createQuestion: the mean, the variance divided by n, and the
	 * interval half-width.
	 */
	private int avg;
	private double d;
	private double d95;
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(389, 233);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	private void createQuestion() {
		// The sample size of 10 must stay even for the pairing below, and the 2.23 factor used for
		// d95 and quoted in the prompt is tied to it.
		int n = 10;
		Random rnd = new Random();
		// The mean is an integer in 3..6, so the shown numbers lie in 1..8.
		avg = rnd.nextInt(4)+3;
		StringBuffer stb = new StringBuffer();
		int[] m = new int[n];
		// Each pair is avg+d and avg-d, so the sample mean is exactly avg; e.g. avg 5 with d 2
		// prints "7  3".
		for (int i = 0; i < m.length/2; i++) {
			// This local d shadows the field d and is a spread in 0..2.
			int d = rnd.nextInt(3);
			m[2*i] = avg+d;
			m[2*i+1] = avg-d;
			stb.append(m[2*i] +"  "+m[2*i+1]+"  ");
		}
		jLabel.setText(stb.toString());
		d = 0d;
		for (int i = 0; i < m.length; i++) {
			d +=(m[i]-avg)*(m[i]-avg);
		}
		// Divides by n rather than n-1, so the expected variance is the mean squared deviation.
		d/=m.length;
		// E.g. every spread 1 gives d = 1 and d95 = 2.23*sqrt(0.1) ≈ 0.705.
		d95 = 2.23*Math.sqrt(d/m.length);
	}
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(107, 161, 150, 26));
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					boolean badInput =false;
					double responseD95 = -1;
					int responseAvg = -1;
					double responseD = -1;
					result = 0;
					try {
						responseD95 = getChooseDataD95().getDouble();
						responseAvg = getChooseDataAvg().getInt();
						responseD = getChooseDataD().getDouble();
					} catch (Exception e2) {
						badInput = true;
					}
					if(!badInput){
						// Scoring is staged: the variance counts only if the mean is exact, and
						// d95 only if the variance is within 0.10.
						if(responseAvg == avg){
							result+=0.2;
							if (Math.abs(responseD-d)<0.10){
								result+=0.3;
								if(Math.abs(responseD95-d95)<0.10){
									// Assigned rather than added, so full marks are exactly 1
									// instead of 0.2 + 0.3 plus a further share.
									result = 1;
								}
							}
						}
						setVisible(false);
					}
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new Test6DovInterval().setVisible(true);
	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(49, 78, 265, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataD95(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataAvg(), null);
			jContentPane.add(getChooseDataD(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes chooseDataD95	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataD95() {
		if (chooseDataD95 == null) {
			chooseDataD95 = new ChooseData();
			chooseDataD95.setBounds(new Rectangle(261, 101, 113, 48));
			chooseDataD95.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataD95.setTitle("d95");
		}
		return chooseDataD95;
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
			jTextArea.setBounds(new Rectangle(10, 8, 365, 62));
			jTextArea.setText("Визначте середнє  значення, дисперсію та півширину 95% довірчого інтервалу d95 для наведеної нижче вибірки чисел. Критичне значення розподілення Ст’юдента для даної вибірки дорівнює 2.23");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/**
	 * This method initializes chooseDataAvg	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataAvg() {
		if (chooseDataAvg == null) {
			chooseDataAvg = new ChooseData();
			chooseDataAvg.setBounds(new Rectangle(10, 101, 102, 48));
			chooseDataAvg.setTitle("Середне");
			chooseDataAvg.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataAvg;
	}

	/**
	 * This method initializes chooseDataD	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataD() {
		if (chooseDataD == null) {
			chooseDataD = new ChooseData();
			chooseDataD.setBounds(new Rectangle(126, 101, 119, 48));
			chooseDataD.setTitle("Дисперсія");
			chooseDataD.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataD;
	}

	/**
	 * Hides the submit button and locks all three inputs so an earlier answer can be displayed
	 * without being edited.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataAvg().setEditable(false);
		getChooseDataD().setEditable(false);
		getChooseDataD95().setEditable(false);
	}
	
}
