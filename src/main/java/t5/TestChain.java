package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

/**
 * @see ItestDialog
 * @see #initialize()
 * @see #createQuestion()
 */
public class TestChain extends JDialog
		implements
			ItestDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTextArea jTextArea = null;

	private JButton jButton = null;

	private double result;

	private JPanel jPanel = null;

	private JScrollPane jScrollPane = null;

	private ButtonGroup btgr = new ButtonGroup();

	private JLabel jLabel = new JLabel();

	private int state;

	private JLabel jLabelState = null;

	private JRadioButton[] masRB;

	private int chainIndex;

	/**
	 * This method initializes
	 */
	public TestChain() {
		super();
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
			jTextArea.setBounds(new Rectangle(24, 13, 321, 35));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea
					.setText("Яке рівняння балансу ймовірностей для наведено"
							+ "го нижче ланцюга Маркова відповідає стану за номером");
		}
		return jTextArea;
	}

	// индексы отсчитываются с 0.
	private String[] masF = {
	"/t5/gif/chain0.GIF", "/t5/gif/chain1.GIF", "/t5/gif/chain2.GIF"};
	/**
	 * Row i holds the candidate equations for the chain image masF[i], so both arrays must keep
	 * the same length. The correct option for state s is the entry at index s. Entries within a
	 * row must stay distinct, since answers are matched by text.
	 */
	private String[][] eqv = {
	{ // chain0
			"P1*d + P4*d = P0*b", "P1*b + P1*d = P0*b",
			"P1*b + P3*d = P2*b", "P3*b + P3*d = P2*b",
			"Тут такого нема"},
			{ // chain1
			"P2*d + P3*d = P0*b", "P0*b + P4*d = P1*b",
			"P2*d + P2*b = p1*b", "P3*b + P3*d = P2*b",
			"Тут такого нема"},
			{ // chain2
			"Тут такого нема", "P1*b + P1*d = P2*d",
			"P0*b + P3*d = P2*d", "P3*d + P3*d = P4*d",
			"P1*b + P3*b = P4*d"}};

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(381, 339);
		this.setContentPane(getJContentPane());
		// Must run after setContentPane. createQuestion writes to jLabelState and jPanel, which
		// only getJContentPane creates, so calling it earlier would hit null.
		createQuestion();
	}

	/**
	 * Метод делает все необходимое для задания варианта теста
	 */
	private void createQuestion() {
		Random rnd = new Random();
		chainIndex = rnd.nextInt(masF.length);
		jLabel.setIcon(new ImageIcon(getClass().getResource(masF[chainIndex])));
		// state runs from 0 to the row length minus one (0..4 for these rows) and is also the
		// index of the correct equation in eqv[chainIndex].
		state = rnd.nextInt(eqv[chainIndex].length);
		jLabelState.setText(String.valueOf(state));
		// варианты
		masRB = new JRadioButton[eqv[chainIndex].length];
		for (int i = 0; i < masRB.length; i++) {
			masRB[i] = new JRadioButton(eqv[chainIndex][i]);
		}
		// перетасовка
		for (int i = 0; i < 20; i++) {
			int ind1 = rnd.nextInt(masRB.length);
			int ind2 = rnd.nextInt(masRB.length);
			JRadioButton aux;
			aux = masRB[ind1];
			masRB[ind1] = masRB[ind2];
			masRB[ind2] = aux;

		}
		for (int i = 0; i < masRB.length; i++) {
			jPanel.add(masRB[i], null);
			// The group allows at most one selection. No button starts selected, so accepting
			// without a choice scores 0.
			btgr.add(masRB[i]);
		}

	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(17, 215, 146, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Reset first so a repeated click cannot keep an earlier score. The score is 1
					// only when the selected text equals eqv[chainIndex][state]. The dialog hides either
					// way so the caller can read getResult.
					result = 0;
					for (int i = 0; i < masRB.length; i++) {
						if (masRB[i].isSelected()
								&& masRB[i].getText()
								.equals
								(eqv[chainIndex][state])) {
							result = 1;
							break;
						}
					}
					setVisible(false);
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
			// getJPanel() is already assigned at this point, so this inner call returns the same
			// panel the layout is bound to and does not recurse.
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
			jScrollPane.setBounds(new Rectangle(172, 172, 192, 124));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestChain ts = new TestChain();
		ts.setVisible(true);

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// jLabel is created at field initialization, so here it is only positioned;
			// createQuestion later puts the chain image on it.
			jLabel.setBounds(new Rectangle(25, 60, 325, 95));
			jLabel.setText("");
			jLabelState = new JLabel();
			jLabelState.setBounds(new Rectangle(346, 29, 20, 16));
			jLabelState.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelState.setText("0");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabelState, null);
		}
		return jContentPane;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		// masRB is always filled by the constructor, so every answer option gets disabled here.
		for (JRadioButton rb : masRB) {
			rb.setEnabled(false);
		}
	}

}
