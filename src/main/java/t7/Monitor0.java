/*
 * Quiz dialog that shows one question with six checkbox answers, shuffles their order once while
 * it is built, and computes a score from the selections when the accept button is pressed, then
 * hides itself. The caller reads the score through getResult, and hideButton freezes the answers
 * so they can no longer be changed.
 */
package t7;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

/**
 * Моніторинг засвоєння знань (з переліку варіантів відповіді вибрати правильні).
 * Використовується бібліотека компонент для класичних 
 * тестів на знання.
 */

public class Monitor0  extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public Monitor0() {
		super();
		initialize();
	}
	
	//Перше поле конструктора текст пункту, друге бульова істина чи ні
	private class TchB extends JCheckBox{
// Бульова істина чи ні
		private boolean rightCheck;
		/**
		 * A checkbox that carries whether its answer belongs to the correct set, and the button
		 * listener reads rightCheck directly.
		 */
		TchB(String txt, boolean istrue){
			super();
			rightCheck = istrue;
			this.setText(txt);
			}
		}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(66, 13, 367, 36));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Скільки моделей слід запускати одночасно при дослідженні" +
					" перехідних процесів і на що це впливає?");
		}
		return jTextArea;
	}

	/**
	 * Three options are marked correct. As a field initializer this array exists before the
	 * constructor runs initialize, so createQuestion can shuffle it.
	 */
	private TchB[] mas = {
			new TchB("чим більше, тим краще", true),
			new TchB("достатньо запустити 2 моделі", false),
			new TchB("треба завжди запускати тільки одну модель", false),
			new TchB("точність результату не залежить від кількості моделей", false),
			new TchB("кількість моделей обмежена потужністю комп'ютера", true),
			new TchB("час моделюваннч зростає із збільшенням кількості моделей", true)
	};

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(143, 248, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {   
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// The score is the number of checked correct answers divided by the number of
					// correct answers. For example, checking two of the three correct options and
					// no wrong one gives 2/3 ≈ 0.667.
					int resultCount = 0;
					int rightCount = 0;
					boolean error = false;
					for (int i = 0; i< mas.length ; i++){
						if (mas[i].rightCheck) rightCount++;
						if (mas[i].rightCheck && 
								mas[i].isSelected() == mas[i].rightCheck)
							resultCount++;
						// Вибір хоча б однієї неправильної відповіді обнуляє результат
						if (!mas[i].rightCheck &&
								mas[i].isSelected() ) {
							error = true;
							// Breaking early leaves rightCount incomplete, but it is not used on
							// this path.
							break;
						}
					}
					if (error) resultCount = 0;
					else result = (double) resultCount / rightCount;
					// Hiding rather than disposing keeps the dialog, so result is still there for
					// getResult.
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
			// The inner call returns the panel just assigned, which BoxLayout needs as its target,
			// so the options stack vertically.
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
			jScrollPane.setBounds(new Rectangle(20, 53, 449, 185));
			// Placing the answer panel in the viewport lets a long option list scroll inside the
			// fixed 449x185 area.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * for testing only
	 * @param args
	 */
	public static void main(String[] args) {
		Monitor0 ts = new Monitor0();
		
		ts.setVisible(true);
	}

	/**
	 * This method initializes this
	 * 	
	 */
	private void initialize() {
		this.setSize(497, 315);
		// This must run before createQuestion, which adds to the jPanel field that is only created
		// through getJContentPane and getJScrollPane.
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	/**
	 * Формується порядок питань
	 */
	private void createQuestion(){
		Random rnd = new Random();
		TchB t;
		int i1, i2;
		// Twenty random pair swaps shuffle the options, and when i1 equals i2 that swap changes
		// nothing.
		for (int i = 0; i < 20 ; i++){
			i1 = rnd.nextInt(mas.length);
			i2 = rnd.nextInt(mas.length);
			t = mas[i1];
			mas[i1] = mas[i2];
			mas[i2] = t;		
		}
		for (int i = 0; i< mas.length; i++){
			jPanel.add(mas[i], null);
		}
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With the null layout, each child is placed by the setBounds call in its getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	
	public double getResult() {
		return result;
	}

	@Override
	public void hideButton() {
		// Disables every option as well as hiding the button, so the displayed answers stay fixed.
		getJButton().setVisible(false);
		for (TchB el: mas){
			el.setEnabled(false);
		}
		
	}
  }
