package t;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import widgets.ChooseData;

/**
 * Drives the question dialogs as a user does: reads what they show, ticks options, fills fields
 * and presses their buttons on the event thread.
 */
public final class DialogDriver {

	public static final String ACCEPT = "Прийняти відповідь";

	private DialogDriver() {
	}

	public static void onEdt(Runnable task) {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static <C> List<C> all(Component root, Class<C> type) {
		List<C> found = new ArrayList<C>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component child : ((Container) root).getComponents())
				found.addAll(all(child, type));
		return found;
	}

	public static AbstractButton button(Component root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	public static void click(final Component root, final String text) {
		onEdt(new Runnable() {
			public void run() {
				button(root, text).doClick();
			}
		});
	}

	/** Clicks later, for a button whose action opens modal dialogs and so does not return soon. */
	public static void clickLater(final Component root, final String text) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button(root, text).doClick();
			}
		});
	}

	public static List<String> options(Component root) {
		List<String> texts = new ArrayList<String>();
		for (JToggleButton b : all(root, JToggleButton.class))
			texts.add(b.getText());
		return texts;
	}

	/** The question a dialog shows: its labels, text areas and (sorted) options. */
	public static String shown(Component root) {
		StringBuilder text = new StringBuilder();
		for (JLabel label : all(root, JLabel.class))
			text.append(label.getText()).append('\n');
		for (JTextArea area : all(root, JTextArea.class))
			text.append(area.getText()).append('\n');
		List<String> options = options(root);
		Collections.sort(options);
		return text.append(options).toString();
	}

	/** Ticks exactly the options with the given texts, accepts and returns the score. */
	public static double answer(final JDialog dialog, final Collection<String> picks) {
		onEdt(new Runnable() {
			public void run() {
				for (JToggleButton b : all(dialog, JToggleButton.class)) {
					ButtonGroup group = ((DefaultButtonModel) b.getModel()).getGroup();
					if (group != null)
						group.clearSelection();
				}
				for (JToggleButton b : all(dialog, JToggleButton.class))
					b.setSelected(picks.contains(b.getText()));
				button(dialog, ACCEPT).doClick();
			}
		});
		return ((ItestDialog) dialog).getResult();
	}

	public static double answer(JDialog dialog, String... picks) {
		return answer(dialog, Arrays.asList(picks));
	}

	/** Fills the number fields by their titles (pairs of title and text), accepts, returns the score. */
	public static double fill(final JDialog dialog, final String... titlesAndTexts) {
		onEdt(new Runnable() {
			public void run() {
				for (ChooseData field : all(dialog, ChooseData.class)) {
					String title = ((TitledBorder) field.getBorder()).getTitle().trim();
					for (int i = 0; i < titlesAndTexts.length; i += 2)
						if (title.equals(titlesAndTexts[i]))
							field.setText(titlesAndTexts[i + 1]);
				}
				button(dialog, ACCEPT).doClick();
			}
		});
		return ((ItestDialog) dialog).getResult();
	}

	/** A new dialog of the type that shows the same question, as the random choice repeats. */
	public static JDialog showing(Class<? extends JDialog> type, String question) throws Exception {
		while (true) {
			JDialog dialog = type.newInstance();
			if (shown(dialog).equals(question))
				return dialog;
		}
	}

	/** The options that score on their own, each tried on a new dialog with the same question. */
	public static Set<String> rightOptions(JDialog dialog) throws Exception {
		Set<String> right = new HashSet<String>();
		String question = shown(dialog);
		for (String option : options(dialog))
			if (answer(showing(dialog.getClass(), question), option) > 0)
				right.add(option);
		return right;
	}

	/** The whole numbers in a text, in order. */
	public static List<Integer> numbers(String text) {
		List<Integer> found = new ArrayList<Integer>();
		for (String part : text.split("[^0-9]+"))
			if (!part.isEmpty())
				found.add(Integer.valueOf(part));
		return found;
	}

	public static String label(Component root, String containing) {
		for (JLabel label : all(root, JLabel.class))
			if (label.getText().contains(containing))
				return label.getText();
		throw new AssertionError("no label with " + containing);
	}

	public static JDialog awaitDialog(String title) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
					return (JDialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + title);
	}

	public static void hide(final Window window) {
		onEdt(new Runnable() {
			public void run() {
				window.setVisible(false);
			}
		});
	}
}
