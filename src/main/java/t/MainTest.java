/*
 * Runs a quiz in which each question is a dialog class loaded by name. A static getTestForLab
 * method first fills the shared classNames list, picking some numbered variants at random. The
 * start button then creates each class by reflection, shows it modally and adds its result to a
 * score out of 50. Dialogs scoring below 1.0 go into the static badResponse list, so the
 * show-errors button can reopen them in order of result. Both lists are static and shared by all
 * instances, so classNames must be filled before the start button is pressed.
 */
package t;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class MainTest extends JFrame {

	private JFrame jFrame = null;
	private JPanel jContentPane = null;
	private JButton jButton = null;
	private JTextArea jTextArea = null;
	/**
	 * Class names of the questions, asked in list order; each getTestForLab method replaces the
	 * whole list.
	 */
	private static List<String> classNames = new LinkedList<String>();
	/**
	 * Dialogs whose result was below 1.0. They are kept after closing so they can be shown again,
	 * and the list is cleared at the start of each run.
	 */
	private static List<JDialog> badResponse = new LinkedList<JDialog>();
	private JButton jButtonShowErrors = null;
	private JButton jButtonEnd = null;
	private double sum = 0; // двойной результат ответов. при неполном соответствии - дробный
	/**
	 * Divisor of the score. It counts every name taken from classNames in the run, and neither it
	 * nor sum is ever reset.
	 */
	private int questionCount = 0;
	private static Random rnd = new Random();
	private JLabel jLabel = null;

	/**
	 * This is the default constructor
	 */
	private MainTest() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Only this frame's size is set here; the window the user sees is the separate frame built
		// by getJFrame.
		this.setSize(new Dimension(123, 31));
	}

	/**
	 * This method initializes jFrame	
	 * 	
	 * @return javax.swing.JFrame	
	 */
	public JFrame getJFrame() {
		// The window is created on the first call, and later calls return the same instance, so
		// every handler that calls getJFrame works on one window.
		if (jFrame == null) {
			jFrame = new JFrame();
			jFrame.setSize(518, 368);
			jFrame.setContentPane(getJContentPane());
		}
		return jFrame;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(416, 0, 94, 21));
			jLabel.setText("Версія 2012.4");
			jContentPane = new JPanel();
			// With a null layout each child sits at its setBounds rectangle. The start button
			// spans x 150 to 388 and overlaps the other two buttons' spots, so those stay hidden
			// until it is hidden.
			jContentPane.setLayout(null);
			jContentPane.setBackground(
					new Color(191, 207, 249)
			);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButtonShowErrors(), null);
			jContentPane.add(getJButtonEnd(), null);
			jContentPane.add(jLabel, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Почати тестування");
			jButton.setFont(new Font("Dialog", Font.BOLD, 18));
			jButton.setBounds(new Rectangle(150, 282, 238, 39));
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Hiding the start button allows one run per window, since sum and
					// questionCount carry over.
					getJButton().setVisible(false);
					int halfResponse = 0;
					badResponse.clear();
					JDialog dlg = null;
					Iterator<String> itr = classNames.iterator();
					while (itr.hasNext()){
						// The frame position is read again for each question, and each dialog
						// opens 5 px right of and 25 px below the frame's top-left corner.
						Point loc = getJFrame().getLocation();
						loc.translate(5, 25);
						String className = itr.next();
						// The count is incremented before loading, so the title number matches the
						// list position; the third name is titled question 3.
						questionCount++;
						try {
							Class<?> clazz = Class.forName(className);
							// Each listed class must have an accessible no-argument constructor
							// and be a JDialog. On any of the three caught exceptions the handler
							// prints its name and returns, leaving the text area unchanged and the
							// start button hidden.
							dlg = (JDialog)clazz.newInstance();
							
						} catch (ClassNotFoundException e1) {
							System.out.println("ClassNotFoundException ");
							return;
						} catch (InstantiationException e1) {
							System.out.println("InstantiationException");
							return;
						} catch (IllegalAccessException e1) {
							System.out.println("IllegalAccessException ");
							return;
						}
						dlg.setTitle("Питання № " + questionCount);
						dlg.setLocation(loc);
						// Because the dialog is modal, setVisible blocks until the user closes it,
						// so getResult is read only after the answer is given.
						dlg.setModal(true);
						dlg.setVisible(true);
						ItestDialog testDialog = (ItestDialog)dlg;
						// A result of 1.0 or more counts as correct, one strictly between 0 and 1
						// as partial, and 0 or less as wrong. Every result is added to sum.
						double res = testDialog.getResult();
						if (res < 1.0){
							badResponse.add(dlg);
							if (res > 0)
								halfResponse++;
						}
						sum += res;
					}
					// The score is the mean result scaled to 50 and truncated. For example, 6
					// questions with sum 4.5 give 50 * 4.5 / 6 = 37.5, shown as 37. With an empty
					// list, 0.0 / 0 is NaN and the int cast gives 0.
					int ball = (int)(50.0 * sum / questionCount);
					getJTextArea().setText("   Ви отримали " + ball + " балів.\n");
					// Correct answers are the total minus badResponse; wrong answers are
					// badResponse minus partial ones.
					getJTextArea().append("   Правильних відповідей: " + (questionCount-badResponse.size()) + ".\n");
					getJTextArea().append("   Неповних відповідей: " + halfResponse + ".\n");
					getJTextArea().append("   Помилкових відповідей: " + (badResponse.size()-halfResponse) + ".\n");
					// Show-errors appears only when something went wrong, while the end button
					// always appears.
					if (badResponse.size() != 0)
						getJButtonShowErrors().setVisible(true);
					getJButtonEnd().setVisible(true);
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(52, 30, 394, 237));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setMargin(new Insets(5, 5, 5, 5));
			jTextArea.setBorder(BorderFactory.createLineBorder(
					new Color(200, 250, 248), 10)
			);
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextArea.setBackground(new Color(230, 255, 248));
			jTextArea.setText("        Ви можете пройти тест та отримати оцінку за дану лабораторну роботу.\n"+
							"        Оцінка виставляється у балах після відповіді на всі  запитання. "+
							"Максимальна кількість балів 50. Решту Ви маєте отримати, захищаючи звіт з лабораторної роботи.\n"+
							"        Після відповіді на всі питання Ви можете подивитися, де були помилки.");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jButtonShowErrors	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonShowErrors() {
		if (jButtonShowErrors == null) {
			jButtonShowErrors = new JButton();
			jButtonShowErrors.setBounds(new Rectangle(24, 282, 201, 39));
			jButtonShowErrors.setText("Показати помилки");
			jButtonShowErrors.setFont(new Font("Dialog", Font.BOLD, 18));
			jButtonShowErrors.setVisible(false);
			jButtonShowErrors.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    // здесь можно сортировать список.
					Comparator<JDialog> c = new Comparator<JDialog>(){
						public int compare(JDialog o1, JDialog o2) {
							// For example, results 0.5 and 0.0 give r1 = 50 and r2 = 0, so compare
							// returns -50 and o1 sorts first. Results closer than 0.01 can compare
							// equal.
							int r1 = (int)(((ItestDialog)o1).getResult() * 100.0); // отбрасываем дробную
							int r2 = (int)(((ItestDialog)o2).getResult() * 100.0); // часть 
							return   r2 - r1; // если о2 > o1, положительный результат  -  по убвыанию
						}
						
					};
					// The shared list is sorted in place, highest result first. All partial
					// results (above 0) therefore come before the wrong ones (0 or less), and j
					// and i each number their own group from 1.
					Collections.sort(badResponse, c);	
					Iterator<JDialog> itr2 = badResponse.iterator();
					int i = 0, j = 0;
					// These dialogs still carry the modal flag set during the run, so each
					// setVisible blocks and they reopen one at a time.
					while (itr2.hasNext()){
						JDialog jDialog = itr2.next();
						if (((ItestDialog)jDialog).getResult() > 0){
							j++;
							jDialog.setTitle("Частково вирiшене завдання № " + j);
						}
						else {
							i++;
							jDialog.setTitle("Не вирiшене завдання № " + i);
						}
						((ItestDialog)jDialog).hideButton();
						jDialog.setVisible(true);
					}
				}
			});
		}
		return jButtonShowErrors;
	}

	/**
	 * This method initializes jButtonEnd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonEnd() {
		if (jButtonEnd == null) {
			jButtonEnd = new JButton();
			jButtonEnd.setBounds(new Rectangle(321, 282, 179, 40));
			jButtonEnd.setText("Завершити");
			jButtonEnd.setFont(new Font("Dialog", Font.BOLD, 18));
			jButtonEnd.setVisible(false);
			jButtonEnd.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// This only hides the window. Hiding does not fire the frame's close
					// operation, so EXIT_ON_CLOSE set in main does not end the program here.
					getJFrame().setVisible(false);
				}
			});
		}
		return jButtonEnd;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		// The window is built on the event dispatch thread. Started this way, classNames is empty
		// unless something filled it first.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				MainTest application = new MainTest();
				application.getJFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				application.getJFrame().setVisible(true);
			}
		});
	}
	/**
	 * Each factory clears the shared list, refills it and returns a new instance. Callers make it
	 * visible through getJFrame.
	 */
	public static MainTest getTestForLab0(){
		classNames.clear();
		classNames.add("t0.TestAvgSigma");
		classNames.add("t0.TestFunk2");
		classNames.add("t0.TestFunk1");
		classNames.add("t0.TestCalcHisto");
		classNames.add("t0.TestCalcIntFunk");
		classNames.add("t0.TestMethod");
		return new MainTest();	
	}
	public static MainTest getTestForLab1() {

		classNames.clear();
		classNames.add("t1.TestAMKM");
		// nextInt(5) yields 0 to 4, so r is 1 to 5 and one of TestRandom1 to TestRandom5 is
		// chosen.
		int r = 1 + rnd.nextInt(5);
		classNames.add("t1.TestRandom" + String.valueOf(r)); // один из пяти
		classNames.add("t1.TestHi2");
		// nextInt(4) plus 1 gives r from 1 to 4, picking one of the four TestStohos variants.
		r = 1 + rnd.nextInt(4);
		classNames.add("t1.TestStohos" + String.valueOf(r)); // один из 4-х
		r = 1 + rnd.nextInt(5);
		classNames.add("t1.TestKoefCorr" + String.valueOf(r)); // один из пяти
		classNames.add("t1.TestAvgSigmaKoef");

		return new MainTest();

	}
	public static MainTest getTestForLab2(){
		classNames.clear();
		classNames.add("t2.TestHisto");
		classNames.add("t2.TestIntFunk");
		classNames.add("t2.TestFormula");
		// r is 1 to 3 here and 1 to 2 for the next two picks, each chosen independently.
		int r = 1 + rnd.nextInt(3);
		classNames.add("t2.TestReversFunk" + String.valueOf(r)); // один из трёх
		r = 1 + rnd.nextInt(2);                                  
		classNames.add("t2.TestStream" + String.valueOf(r)); // один из двух
		r = 1 + rnd.nextInt(2);
		classNames.add("t2.TestHow" + String.valueOf(r)); // один из двух

		return new MainTest();
	}
	public static MainTest getTestForLab3(){
		classNames.clear();
		classNames.add("t3.Test3Fields");
		classNames.add("t3.Test3Method");
		classNames.add("t3.Test3Parameters");
		classNames.add("t3.TestDispatcherTask");
		classNames.add("t3.TestDispatcherTime1");
		classNames.add("t3.TestDispatcherTime2");
		return new MainTest();
	}
	public static MainTest getTestForLab4(){
		classNames.clear();
		classNames.add("t4.TestSchema");
		classNames.add("t4.Test4Method");
		classNames.add("t4.Test4Model");
		classNames.add("t4.TestActorNumber");
		// r is 0 or 1 with equal chance; 0 selects TestTryCatch1 and 1 selects TestActorChois.
		int r = rnd.nextInt(2);
		if (r == 0)
			classNames.add("t4.TestTryCatch1");
		else
			classNames.add("t4.TestActorChois");
		classNames.add("t4.Test4Rule");
		return new MainTest();
	}
	public static MainTest getTestForLab5(){
		classNames.clear();
		classNames.add("t5.TestChain");
		classNames.add("t5.Test5Formula");
		classNames.add("t5.TestQPrbblt");
		classNames.add("t5.TestQPrmtr");
		classNames.add("t5.Test5Rule");
		classNames.add("t5.Test5WhatObject");
		return new MainTest();
	}
	public static MainTest getTestForLab6(){
		classNames.clear();
		classNames.add("t6.Test6Formula");
		classNames.add("t6.Test6DovInterval");
		classNames.add("t6.Test6Duniform");
		classNames.add("t6.Test6Factor");
		classNames.add("t6.Test6KoefRegres");
		classNames.add("t6.Test6ExCtrl");
		classNames.add("t6.Test6Adecvat");
		classNames.add("t6.Test6ClasChois");
		return new MainTest();
	}
	public static MainTest getTestForLab7(){
		classNames.clear();
		classNames.add("t7.SearchMethods");
		classNames.add("t7.Fibo0");
		classNames.add("t7.Fibo");
		classNames.add("t7.Dihotomia");
		// No 1 is added here, so the suffix runs from 0 to 3 and picks one of Monitor0 to
		// Monitor3.
		classNames.add("t7.Monitor" + String.valueOf(rnd.nextInt(4)));
		classNames.add("t7.HowManyThreads");
		return new MainTest();
	}

}
