/*
 * Checks MainTest's quiz flow: the intro text, starting, scoring, reopening wrong answers and
 * ending, as well as the question list that each lab's factory builds. The tests rewrite
 * MainTest's static classNames list through reflection, so each one sets the list up right before
 * starting. The question dialogs are modal, so buttons that open them are pressed with clickLater
 * while the test thread waits for each dialog by its title.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static t.DialogDriver.all;
import static t.DialogDriver.awaitDialog;
import static t.DialogDriver.button;
import static t.DialogDriver.click;
import static t.DialogDriver.clickLater;
import static t.DialogDriver.fill;
import static t.DialogDriver.hide;
import static t.DialogDriver.onEdt;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

import t6.Test6DovIntervalTest;

public class MainTestTest {

	private static final String START = "Почати тестування", ERRORS = "Показати помилки",
			END = "Завершити";

	/**
	 * classNames is a private static field shared by every MainTest; the live list is returned, so
	 * clearing or adding to it changes which questions the next start asks.
	 */
	@SuppressWarnings("unchecked")
	private static List<String> classNames() throws Exception {
		Field field = MainTest.class.getDeclaredField("classNames");
		field.setAccessible(true);
		return (List<String>) field.get(null);
	}

	private static JFrame show(final MainTest test) {
		onEdt(new Runnable() {
			public void run() {
				test.getJFrame().setVisible(true);
			}
		});
		return test.getJFrame();
	}

	private static String text(JFrame frame) {
		return all(frame, JTextArea.class).get(0).getText();
	}

	/**
	 * The score text is complete once its last line, the wrong-answer count, is present; waits at
	 * most 200 times 50 ms.
	 */
	private static String awaitScore(JFrame frame) throws InterruptedException {
		for (int i = 0; i < 200 && !text(frame).contains("Помилкових"); i++)
			Thread.sleep(50);
		return text(frame);
	}

	@Test
	public void mainWithNoQuestionsGivesZeroPointsAndEndHidesTheWindow() throws Exception {
		// The list is emptied before main runs, so start has no questions to ask and the score is
		// expected to be zero.
		classNames().clear();
		MainTest.main(new String[0]);
		JFrame frame = null;
		// Waits with no time limit for the main window, found as a showing JFrame whose start
		// button is visible.
		while (frame == null) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JFrame && button(w, START).isVisible())
					frame = (JFrame) w;
		}
		assertTrue(text(frame).contains("Максимальна кількість балів 50"));
		click(frame, START);
		assertEquals("   Ви отримали 0 балів.\n   Правильних відповідей: 0.\n"
				+ "   Неповних відповідей: 0.\n   Помилкових відповідей: 0.\n", text(frame));
		assertFalse(button(frame, ERRORS).isVisible());
		click(frame, END);
		assertFalse(frame.isShowing());
	}

	@Test
	public void answersAreScoredAndWrongOnesReopenedPartialFirst() throws Exception {
		// The lab 6 factory fills classNames, so the list is replaced only after the call, with
		// three copies of one question type.
		MainTest test = MainTest.getTestForLab6();
		classNames().clear();
		classNames().addAll(Arrays.asList("t6.Test6DovInterval", "t6.Test6DovInterval", "t6.Test6DovInterval"));
		JFrame frame = show(test);
		// clickLater, because the start action runs the modal questions and would not return in
		// time for the test to answer them.
		clickLater(frame, START);
		JDialog wrong = awaitDialog("Питання № 1");
		// All three fields set to 0, so question 1 scores nothing.
		fill(wrong, Test6DovIntervalTest.AVG, "0", Test6DovIntervalTest.D, "0", Test6DovIntervalTest.D95, "0");
		JDialog partial = awaitDialog("Питання № 2");
		String[] right = Test6DovIntervalTest.rightAnswers(partial);
		// Only the mean pair from rightAnswers is kept, so question 2 is partly right.
		fill(partial, right[0], right[1], Test6DovIntervalTest.D, "0", Test6DovIntervalTest.D95, "0");
		JDialog full = awaitDialog("Питання № 3");
		fill(full, Test6DovIntervalTest.rightAnswers(full));
		// (1 + 0.2 + 0) / 3 questions of 50 points, truncated
		assertEquals("   Ви отримали 20 балів.\n   Правильних відповідей: 1.\n"
				+ "   Неповних відповідей: 1.\n   Помилкових відповідей: 1.\n", awaitScore(frame));
		clickLater(frame, ERRORS);
		// The partly solved question is shown first, as the same dialog object, with its accept
		// button hidden; the unsolved one opens only after it is hidden.
		assertTrue(partial == awaitDialog("Частково вирiшене завдання № 1"));
		assertFalse(button(partial, DialogDriver.ACCEPT).isVisible());
		hide(partial);
		assertTrue(wrong == awaitDialog("Не вирiшене завдання № 1"));
		hide(wrong);
		click(frame, END);
		assertFalse(frame.isShowing());
	}

	@Test
	public void labTestsNameTheirLabsQuestionsAndStopAtTheFirstAbsentOne() throws Exception {
		// Question counts for labs 0 to 7, in order; every name must lie in the package t followed
		// by the lab number.
		int[] sizes = { 6, 6, 6, 6, 6, 6, 8, 6 };
		for (int lab = 0; lab < sizes.length; lab++) {
			MainTest.class.getMethod("getTestForLab" + lab).invoke(null);
			assertEquals(sizes[lab], classNames().size());
			for (String name : classNames())
				assertTrue(name, name.startsWith("t" + lab + "."));
		}
		JFrame frame = show(MainTest.getTestForLab5());
		String intro = text(frame);
		// System.out is swapped to catch what the quiz prints, and it is restored in finally even
		// when an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			clickLater(frame, START);
			JDialog chain = awaitDialog("Питання № 1");
			// Lab 5's first question is a TestChain; hiding it moves the quiz on to the next name,
			// whose class is absent.
			assertTrue(chain instanceof t5.TestChain);
			hide(chain);
			for (int i = 0; i < 200 && printed.size() == 0; i++)
				Thread.sleep(50);
		} finally {
			System.setOut(out);
		}
		assertEquals("ClassNotFoundException", printed.toString().trim());
		// Unchanged text shows that no score was written after the quiz stopped.
		assertEquals(intro, text(frame));
		hide(frame);
	}
}
