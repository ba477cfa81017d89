/*
 * Builds a quiz dialog that draws a randomly chosen curve on a Diagram and asks the user what kind
 * of function it shows. The single radio-button answer is scored as 1 or 0. The constructor only
 * lays out the components. The question itself is made in windowOpened: it shuffles the answer
 * buttons, picks variant 1 to 3, selects a generator, plots its curve through the diagram's
 * Painter, and only then adds the buttons to the panel. The accept button compares the selected
 * button's rightCheck with variant, stores the score in result and hides the dialog, and getResult
 * then returns that score.
 */
package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import paint.Painter;

import rnd.Discret;
import rnd.Erlang;
import rnd.Linear;
import rnd.Negexp;
import rnd.Norm;
import rnd.RandomGenerators;
import rnd.Uniform;

import t.ItestDialog;

import widgets.Diagram;

public class TestFunk2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	private Diagram diagram = null;
	/**
	 * Set to 1, 2 or 3 when the window opens and read by the accept button; it equals the
	 * rightCheck of the correct answer, so buttons tagged 0 can never be correct.
	 */
	private int variant; // 1 -щ.р.в.в.; 2 - д.р.в.в.; 3 - прочее;
	
	
	/**
	 * Created once and reused; the read-only area holds the fixed question shown above the
	 * diagram.
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(79, 17, 357, 19));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("На що схожа функція, графік якої зображено на діаграмі?");
		}
		return jTextArea;
	}
	
	
	/**
	 * Built lazily; windowOpened later resets the labels, grid and curve, so these settings hold
	 * only until the dialog opens.
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(16, 42, 306, 178));
			diagram.setGridByY(6);
			diagram.setTitleText("Що за функція");
		}
		return diagram;
	}
	
	
	/**
	 * Curve sources for variant 1. Variant 3 uses only the first three entries, so Norm and Linear
	 * are reached only through variant 1.
	 */
	private RandomGenerators[] masGen1 = {
			new Erlang(2.0, 3), 
			new Negexp(2.0), 
			new Uniform(1.0, 4.0), 
			new Norm(2.5, 0.5),
			new Linear(
					new double[] {0, 1, 2, 3, 4}, 
					new double[] {0, 0.3, 0.4, 0.8, 1.0}
					)
	};
	
	/**
	 * Discrete sources used by variant 2 and by half of the variant 3 draws; each probability
	 * array sums to 1.0.
	 */
	private RandomGenerators[] masGen2 = {
			new Discret(new double[] {1, 2, 3, 4}, new double[] {0.2, 0.3, 0.4, 0.1}),
			new Discret(new double[] {1, 2, 3, 4}, new double[] {0.1, 0.6, 0.2, 0.1}),
			new Discret(new double[] {1, 2, 3, 4}, new double[] {0.5, 0.3, 0.1, 0.1})
	};
	
	
	/**
	 * Radio button that carries the variant it answers; rightCheck is compared with variant when
	 * the answer is accepted.
	 */
	private class TRB extends JRadioButton {
		private int rightCheck;
		
		TRB(String s, int n) {
			rightCheck = n;
			setText(s);
		}
	}
	
	
	/**
	 * Holds the answers in display order once shuffled; the values 1, 2 and 3 each appear once, so
	 * exactly one button matches any variant.
	 */
	private TRB[] mas = new TRB[] {
			new TRB("Інтегральна функція для безперервної випадкової величини", 0),
			new TRB("Інтегральна функція для дискретної випадкової величини", 0),
			new TRB("Функція щільності ймовірностей для безперервної випадкової величини", 1),
			new TRB("Функція розподілення ймовірностей для дискретної випадкової величини", 2),
			new TRB("Щось інше", 3)
	};
	
	public TestFunk2() {
		initialize();
	}
	
	
	/**
	 * Sizing and building the component tree also creates jPanel, which the window listener uses
	 * directly once the window opens.
	 */
	private void initialize() {
		this.setSize(506, 409);
		this.setContentPane(getJContentPane());
		addWindowListener(new WindowAdapter() {
			
			public void windowOpened(WindowEvent e) {
				Random rnd1 = new Random();
				RandomGenerators selectedGenerator = null;
				// The loop bound is drawn again on every check, so the number of random swaps
				// varies; a swap of an index with itself leaves the order unchanged.
				for (int i = 0; i < 5 + rnd1.nextInt(10); i++) {
					int i1 = rnd1.nextInt(mas.length);
					int i2 = rnd1.nextInt(mas.length);
					TRB t = mas[i1];
					mas[i1] = mas[i2];
					mas[i2] = t;
				}
				// -----------------------------------------------
				variant = rnd1.nextInt(3) + 1;
				// -----------------------------------------------
				// Неперервная и дискретная, генерируемые взвешенные случайные величины
				if (variant == 1 || variant == 2) {
					if (variant == 1) selectedGenerator = masGen1[rnd1.nextInt(masGen1.length)];
					if (variant == 2) selectedGenerator = masGen2[rnd1.nextInt(masGen2.length)];
					// Norm and Discret get a vertical label of 1.0, and the other generators get
					// 0.5.
					if (selectedGenerator instanceof Norm || selectedGenerator instanceof Discret) {
						getDiagram().setVerticalMaxText("1.0");
					} else {
						getDiagram().setVerticalMaxText("0.5");
					}
					double max = 5;
					getDiagram().setHorizontalMaxText(String.valueOf(max)); // нарисовать на "осях".
					getDiagram().setGridByY(5);
					getDiagram().getPainter().setColor(Color.magenta);
					getDiagram().clear();
					// The x range 0 to 5 is split into 1000 steps of 0.005 each.
					int n = 1000;
					Painter p = getDiagram().getPainter();
					p.placeToXY(0, 0);
					double oldX = 0.0, oldPr = 0.0, pr, x, y = 0.0;
					
					for (int i = 1; i <= n; i++) {
						x = max * i / n;
						pr = selectedGenerator.probability(x);
						// This is the difference quotient of probability(x) over one 0.005 step.
						// For Discret it is divided by 200, which is 1/0.005, so a rise of 0.3
						// within one step gives 0.3 / 0.005 / 200 = 0.3: the rise itself is drawn
						// as a spike rather than a slope of 60.
						if (selectedGenerator instanceof Discret) { y = (pr - oldPr) / (x - oldX) / 200; }
						else y = (pr - oldPr) / (x - oldX);
						p.drawToXY((float) x, (float) y);
						// Carries the current point forward so the next quotient is taken from
						// this step.
						oldX = x; oldPr = pr;
					}
				}
				
				// ---------------------------------------------------------------
				
				if (variant == 3) {
					// var picks between a raw curve bent by dip (1) and a scaled slope plot (2);
					// both stay in variant 3, so the correct answer is the button tagged 3.
					int var = rnd1.nextInt(2)+1;
					
					if (var == 1) {
						
						// Only the first three continuous generators, Erlang, Negexp and Uniform,
						// can be picked here.
						if (rnd1.nextInt(2) == 1) selectedGenerator = masGen1[rnd1.nextInt(3)];
						else selectedGenerator = masGen2[rnd1.nextInt(masGen2.length)];
						getDiagram().setVerticalMaxText(String.valueOf(1.2));
						double max = 5;
						getDiagram().setHorizontalMaxText(String.valueOf(max)); // нарисовать на "осях".
						getDiagram().setGridByY(6);
						getDiagram().getPainter().setColor(Color.magenta);
						getDiagram().clear();
						int n = 1000;
						Painter p = getDiagram().getPainter();
						p.placeToXY(0, 0);
						
						// Starts at i = 0, so x = 0 is drawn as well. This curve is probability(x)
						// itself plus the bend from dip, not its slope.
						for (int i = 0; i <= n; i++) {
							double x = max * i / n;
							double y = selectedGenerator.probability(x);
							// Adding dip bends the curve down between x = 2 and x = 4, so it no
							// longer matches the plain generator output.
							y = y + dip(x);
							p.drawToXY((float) x, (float) y);
						}

					}
					
					if (var == 2) { // другой гистограммы. количество результатов сдвинуто до 80-120
						
						// nextInt(5) gives 0 to 4, so verticalMax is 80, 90, 100, 110 or 120; for
						// example, 2 gives (2 + 4) * 10 + 40 = 100.
						int verticalMax = (rnd1.nextInt(5)+4) * 10 + 40; 
						if (rnd1.nextInt(2) == 1) selectedGenerator = masGen1[rnd1.nextInt(3)];
						else selectedGenerator = masGen2[rnd1.nextInt(masGen2.length)];
						getDiagram().setVerticalMaxText(String.valueOf(verticalMax));// нарисовать на "осях".
						
						double max = 5;
						getDiagram().setHorizontalMaxText(String.valueOf(max)); // нарисовать на "осях".
						getDiagram().setGridByY(5);
						getDiagram().getPainter().setColor(Color.magenta);
						getDiagram().clear();
						int n = 1000;
						Painter p = getDiagram().getPainter();
						p.placeToXY(0, 0);
						
						double oldX = 0.0, oldPr = 0.0, pr, x, y = 0.0;
						
						for (int i = 1; i <= n; i++) {
							x = max * i / n;
							pr = selectedGenerator.probability(x);
							if (selectedGenerator instanceof Discret) { y = (pr - oldPr) / (x - oldX) / 200; }
							else y = (pr - oldPr) / (x - oldX);
							// Scales the slope by verticalMax so the curve is read against the vertical
							// label set to verticalMax.
							y *= verticalMax;
							p.drawToXY((float) x, (float) y);
							oldX = x; oldPr = pr;
						}
					}
				}
				
				// ---------------------------------------------------------------				
				for (int i = 0; i < mas.length; i++) {
					// The ButtonGroup lets only one answer be selected; the buttons are added
					// after the shuffle, so the panel shows the shuffled order.
					btgr.add(mas[i]);
					jPanel.add(mas[i], null);
				}
				// The panel is already laid out when the dialog opens.
				jPanel.revalidate();
			}
			
			// Piecewise-linear V that is 0 outside (2, 4): dip(2.5) = -0.2, dip(3) = -0.4,
			// dip(3.5) = -0.2 and dip(4) = 0. Both pieces meet at x = 3, so the drawn curve stays
			// continuous.
			private double dip(double x) {
				double k = 0.4;
				// функция прыжка. ( между зонами прыжок, за зоной спрыжок). спрыжок продолжить уравнению прямой.
				if (x > 2 && x < 3) return -k * (x - 2); // спрыжок продолжить уравнению прямой
				else if (x >= 3 && x < 4) {
					return k * (x - 3) - k; // спрыжок продолжить уравнению прямой					
				} else return 0.0; 
			}
				
		});
	}
	
	
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(337, 112, 138, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					// Reset first so that a wrong answer or no selection scores 0; only a selected
					// button whose rightCheck equals variant scores 1.
					result = 0d;
					for (int j = 0; j < mas.length; j++) {
						if (mas[j].isSelected() && mas[j].rightCheck == variant) {
							result = 1d;
							break;
						}
					}
					// Hiding the dialog ends the question; the caller then reads the score through
					// getResult.
					setVisible(false);
				}
			});
			
		}
		return jButton;
	}
	
	
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// getJPanel() here returns the panel just assigned, because the field is already
			// non-null.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}
	
	
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(18, 233, 466, 135));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	
	/**
	 * Standalone launcher that builds and shows the dialog on the Swing event thread.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TestFunk2 application = new TestFunk2();
				application.setVisible(true);
			}
		});
	}
	
	/**
	 * With a null layout, each child depends on the bounds set in its own getter.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getDiagram(), null);
		}
		return jContentPane;
	}
	
	
	public double getResult() {
		return result;
	}
	
	
	/**
	 * Freezes the dialog for viewing: the accept button disappears and every answer button is
	 * disabled, so result keeps whatever it last held.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (TRB el : mas) el.setEnabled(false);
	}
}
