/*
 * Shows a randomly chosen regression equation and asks which base class to extend (one radio
 * button) and which methods to override (any number of checkboxes), then scores the answer from 0
 * to 1. The constructor fills the answer-key table and the two option arrays, and initialize then
 * builds the layout before createQuestion picks the equation and fills the panels. Pressing the
 * button computes result and hides the dialog; getResult reads it afterwards. hideButton turns the
 * dialog into a read-only view.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

public class Test6ClasChois extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score in the range 0 to 1, written only by the button's listener; it stays 0 if the dialog
	 * is closed without pressing the button.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private JLabel jLabel = null;
	private JPanel jPanel1 = null;
	private ButtonGroup btgr = new ButtonGroup();
	/**
	 * Index into masEqv picked once in createQuestion; it selects both the equation shown in
	 * jLabel and the key used for grading.
	 */
	private int eqNum;
	/**
	 * One question and its key: answerIndex is a position in masRB, and rightIndexes lists the
	 * positions in masChB that must be checked.
	 */
	private class Eqv{
		private String text;
		private int answerIndex;
		private int[] rightIndexes;
		Eqv(String text, int answerIndex,int[] rightIndexes){
			this.text = text;
			this.answerIndex = answerIndex;
			this.rightIndexes = rightIndexes;
		}		 
	}
	private Eqv[] masEqv;
	private JRadioButton[] masRB;
	private JCheckBox[] masChB;

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(15, 9, 400, 38));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea
			.setText("Який клас слід успадковувати та які методи необхідно реалізувати у класі спадкоємці, для такого рівняння регресії?");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(25, 209, 153, 30));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					result = 0;
					// The class choice is worth half the score; since btgr allows at most one
					// selection, only the button at answerIndex can earn it.
					if(masRB[masEqv[eqNum].answerIndex].isSelected()){
						result=0.5;
					}
					int[] masNum = masEqv[eqNum].rightIndexes;
					int rightCount = masNum.length;
					int resultCount = 0;
					boolean error = false;
					// Counts checked boxes that are in the key, stopping at the first checked box
					// that is not.
					for (int i = 0; i < masChB.length; i++) {
						if(masChB[i].isSelected()){
							if(!include(masNum, i)){
								error = true;
								break;
							}else{
								resultCount++;
							}
						}
					}
					// Any wrong checkbox voids the whole method half, even if correct boxes were
					// also checked.
					if(error){
						resultCount = 0;
					}
					// 0.5 * resultCount is evaluated first as a double, so no integer division
					// occurs; e.g. key {0,1,5} with boxes 0 and 5 checked adds 0.5*2/3 ≈ 0.333.
					result += 0.5*resultCount/rightCount;
					setVisible(false);
				}
					// Linear search through the key, which has at most five entries.
					private boolean include(int[] mas,int x){
						for (int i : mas)
							if(i == x) return true;
						return false;
					
					}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The nested getJPanel() call returns the panel just assigned, so BoxLayout is bound
			// to the same container it lays out, as BoxLayout requires.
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
			jScrollPane.setBounds(new Rectangle(213, 67, 190, 173));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BoxLayout(getJPanel1(), BoxLayout.Y_AXIS));
			jPanel1.setBounds(new Rectangle(21, 68, 163, 114));
			jPanel1.setBorder(BorderFactory.createLineBorder(Color.gray,2));
		}
		return jPanel1;
	}

	public static void main(String[] args) {
		Test6ClasChois ts = new Test6ClasChois();
		ts.setVisible(true);
	}

	/**
	 * This is the default constructor
	 */
	public Test6ClasChois() {
		super();
		// Every answerIndex is in 0..2 and every rightIndexes entry is in 0..6, matching the sizes
		// of masRB and masChB below.
		masEqv = new Eqv[] {
				new Eqv("y = k · x",2,new int[]{0,5}), 
				new Eqv("y = b / x", 2, new int[]{0,5}),
				new Eqv("y = k · x²", 2, new int[]{0,5}), 
				new Eqv("y = k · √¯x", 2, new int[]{0,5}),
				new Eqv("y = k · x + b", 1, new int[]{0,1,5}), 
				new Eqv("y = a / x + b ", 1, new int[]{0,1,5}),
				new Eqv("y = a · ln(x) + d · exp(x)", 1, new int[]{0,1,5}), 
				new Eqv("y = a · x² + b", 1, new int[]{0,1,5}),
				new Eqv("y = a · x² + b · x + c", 0, new int[]{2,3,4,5,6}), 
				new Eqv("y = k · ( 1 - exp(x / b) ", 0, new int[]{2,3,4,5,6})};
		masRB = new JRadioButton[] {
				new JRadioButton("RegresTesters"),
				new JRadioButton("Regres2"),
				new JRadioButton("Regres1"),};
		masChB = new JCheckBox[] {
				new JCheckBox("fi1(doble)"),
				new JCheckBox("fi2(double)"),
				new JCheckBox("f(doouble()"),
				new JCheckBox("k()"),
				new JCheckBox("calculateParameters()"),
				new JCheckBox("getLabelName"),
				new JCheckBox("parametersAsString"),
			};
		// Must come after the arrays are built, because createQuestion reads masEqv, masChB and
		// masRB.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(429, 293);
		this.setContentPane(getJContentPane());
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent e) {
			}
		});
		// Runs after setContentPane(getJContentPane()), which creates jLabel, jPanel and jPanel1,
		// the fields that createQuestion writes to directly.
		createQuestion();
	}

	private void createQuestion() {
		Random rnd = new Random();
		eqNum =rnd.nextInt(masEqv.length);
		jLabel.setText(masEqv[eqNum].text);
		for (int i = 0; i < masChB.length; i++) {
			// Checkboxes are added in array order, so a position in rightIndexes matches the box's
			// position on screen.
			jPanel.add(masChB[i], null);
		}
		for (int i = 0; i < masRB.length; i++) {
			jPanel1.add(masRB[i], null);
			btgr.add(masRB[i]);
	}
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(98, 46, 207, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Hides the submit button and disables the checkboxes so a stored answer can be shown but not
	 * changed; the radio buttons stay enabled.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (JCheckBox el : masChB) {
			el.setEnabled(false);
		}
	}

}
