// Stands in for the course's widget library, which no registry serves: called members only.
package widgets;

import javax.swing.SwingUtilities;

import rnd.RandomGenerators;
import rnd.Randomable;

/**
 * A read-only titled field that holds a random law and shows its name and mean; its numbers are
 * the law's.
 */
public class ChooseRandom extends ChooseData implements Randomable {

	private static final long serialVersionUID = 1L;
	private RandomGenerators random;

	public ChooseRandom() {
		setEditable(false);
	}

	public RandomGenerators getRandom() {
		return random;
	}

	/**
	 * Takes the law at once; its text is shown on the event thread, since a model sets the law
	 * from the thread that runs it.
	 */
	public void setRandom(RandomGenerators random) {
		this.random = random;
		final String text = random.getClass().getSimpleName() + ", середнє " + random.average();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setText(text);
			}
		});
	}

	public double next() {
		return random.next();
	}
}
