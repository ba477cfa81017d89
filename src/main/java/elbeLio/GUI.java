/*
 * Builds the queueing model's Swing window: fields for the run time and the largest queue, two
 * random-value choosers for the gap between transactions and the service time, a button, a text
 * area and a diagram, each made by its getter on first call. Pressing the button clears the output
 * and starts a worker thread. That thread runs a fresh Dispatcher and Model for each load factor
 * from 0.1 to 0.9. Each mean queue length goes back to the event thread as a text line and a point
 * of the curve, and the button stays disabled until the worker ends.
 */
package elbeLio;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import process.Dispatcher;

import rnd.Negexp;

import widgets.ChooseData;
import widgets.ChooseRandom;
import widgets.Diagram;

/**
 * Вікно моделі: вихідні дані та експеримент із залежності середньої довжини черги від
 * коефіцієнту завантаження пристрою.
 */
public class GUI extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Each component field stays null until its getter first builds it, so code must go through
	 * the getters, not the fields.
	 */
	private JPanel jContentPane = null;
	private ChooseData chooseDataFinishTime = null;
	private ChooseData chooseDataQmaxSize = null;
	private ChooseRandom chooseRandomGenerator = null;
	private ChooseRandom chooseRandomDevice = null;
	private JButton jButton = null;
	private JTextArea jTextArea = null;
	private JScrollPane jScrollPane = null;
	private Diagram diagram = null;

	/**
	 * Builds the whole window at once; main builds it on the event thread.
	 */
	public GUI() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(640, 400);
		this.setTitle("Залежність середньої довжини черги від завантаження пристрою");
		this.setContentPane(getJContentPane());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// A null layout places each child only by the bounds its getter sets, so the 640 by
			// 400 window size and those rectangles must be changed together.
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataFinishTime(), null);
			jContentPane.add(getChooseDataQmaxSize(), null);
			jContentPane.add(getChooseRandomGenerator(), null);
			jContentPane.add(getChooseRandomDevice(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getDiagram(), null);
		}
		return jContentPane;
	}

	/**
	 * Public so that code outside the class can preset or read the run time, which starts at 1000.
	 */
	public ChooseData getChooseDataFinishTime() {
		if (chooseDataFinishTime == null) {
			chooseDataFinishTime = new ChooseData();
			chooseDataFinishTime.setBounds(new Rectangle(10, 10, 240, 48));
			chooseDataFinishTime.setTitle("Час моделювання");
			chooseDataFinishTime.setText("1000");
		}
		return chooseDataFinishTime;
	}

	public ChooseData getChooseDataQmaxSize() {
		if (chooseDataQmaxSize == null) {
			chooseDataQmaxSize = new ChooseData();
			chooseDataQmaxSize.setBounds(new Rectangle(10, 62, 240, 48));
			chooseDataQmaxSize.setTitle("Максимальна довжина черги");
			chooseDataQmaxSize.setText("100");
		}
		return chooseDataQmaxSize;
	}

	public ChooseRandom getChooseRandomGenerator() {
		if (chooseRandomGenerator == null) {
			chooseRandomGenerator = new ChooseRandom();
			chooseRandomGenerator.setBounds(new Rectangle(10, 114, 240, 48));
			chooseRandomGenerator.setTitle("Інтервал між транзакціями");
			chooseRandomGenerator.setRandom(new Negexp(2.0));
		}
		return chooseRandomGenerator;
	}

	public ChooseRandom getChooseRandomDevice() {
		if (chooseRandomDevice == null) {
			chooseRandomDevice = new ChooseRandom();
			chooseRandomDevice.setBounds(new Rectangle(10, 166, 240, 48));
			chooseRandomDevice.setTitle("Час обслуговування");
			chooseRandomDevice.setRandom(new Negexp(1.0));
		}
		return chooseRandomDevice;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(10, 222, 240, 30));
			jButton.setText("Провести експеримент");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Disabling first keeps a second press from starting a parallel experiment
					// while one runs; runExperiment turns the button back on.
					getJButton().setEnabled(false);
					getJTextArea().setText("");
					getDiagram().clear();
					// Puts the pen at the origin so the first drawToXY draws from (0, 0) to the
					// point for load 0.1, not from where the last experiment ended.
					getDiagram().getPainter().placeToXY(0, 0);
					// The runs go on their own thread because dispatcher.start blocks until the
					// simulation ends, which would freeze the window on the event thread.
					new Thread(new Runnable() {
						public void run() {
							runExperiment();
						}
					}).start();
				}
			});
		}
		return jButton;
	}

	/**
	 * Runs the model once for each load factor 0.1 … 0.9 and shows the mean queue length of each
	 * run as a line of the text area and a point of the curve.
	 */
	private void runExperiment() {
		try {
			// factor = i / 10 gives 0.1 … 0.9 from whole steps; a load of 1.0 is not run.
			for (int i = 1; i <= 9; i++) {
				final double factor = i / 10.0;
				final double result = runModel(factor);
				// Swing components are touched only on the event thread, so each result is posted
				// there; factor and result are final locals so the Runnable can capture them.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Rounds to three decimals: a mean of 0.49876 becomes Math.round(498.76) =
						// 499, shown as 0.499.
						getJTextArea().append(factor + "   " + Math.round(result * 1000) / 1000.0 + "\n");
						getDiagram().getPainter().drawToXY((float) factor, (float) result);
					}
				});
			}
		} finally {
			// In finally, so the button comes back even if a run throws.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					getJButton().setEnabled(true);
				}
			});
		}
	}

	/**
	 * One run of a new model at the given load factor; returns its mean queue length.
	 */
	double runModel(double factor) {
		// A new Dispatcher and Model per run, so no events, time or statistics carry over from the
		// previous load factor.
		Dispatcher dispatcher = new Dispatcher();
		Model model = new Model(dispatcher, this);
		// The model is set up for the factor before start, and the result is read only after start
		// returns, which is once every actor's rule has returned.
		model.initForExperiment(factor);
		dispatcher.start();
		return model.getResultOfExperiment();
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setEditable(false);
			// Monospaced so the factor and mean columns line up.
			jTextArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
		}
		return jTextArea;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(10, 260, 240, 95));
			jScrollPane.setViewportView(getJTextArea());
		}
		return jScrollPane;
	}

	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(260, 10, 360, 345));
			diagram.setTitleText("Середня довжина черги від завантаження");
			diagram.setHorizontalMaxText("1.0");
			diagram.setVerticalMaxText("10");
			diagram.setGridByY(5);
			diagram.getPainter().setColor(Color.blue);
		}
		return diagram;
	}

	/**
	 * Builds and shows the window on the event thread; closing it ends the program.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				GUI application = new GUI();
				application.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				application.setVisible(true);
			}
		});
	}
}
