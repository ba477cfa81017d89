package t;

/**
 * A question of the quiz: a JDialog that MainTest opens modally, one after another, and then
 * scores.
 */
public interface ItestDialog {

	/**
	 * The score of the answer given: 1 when right, a fraction when partly right, 0 when wrong.
	 */
	double getResult();

	/**
	 * Leaves the dialog readable but unanswerable, as MainTest reopens it to show a mistake.
	 */
	void hideButton();
}
