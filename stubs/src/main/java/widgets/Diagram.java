// Stands in for the course's widget library, which no registry serves: called members only.
package widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import paint.Painter;

/**
 * A titled plot of 0..horizontal max by 0..vertical max with horizontal grid lines. What its
 * painter draws stays on a picture that the panel paints.
 */
public class Diagram extends JPanel {

	private static final long serialVersionUID = 1L;
	private static final int LEFT = 28, BOTTOM = 14, RIGHT = 8, TOP = 4;
	private final Painter painter = new Painter(this);
	private BufferedImage picture;
	private int gridByY = 5;
	private String horizontalMaxText = "1";
	private String verticalMaxText = "1";

	public Diagram() {
		setBackground(Color.white);
		setTitleText("");
	}

	public void setTitleText(String title) {
		setBorder(BorderFactory.createTitledBorder(title));
	}

	public void setGridByY(int lines) {
		gridByY = lines;
		repaint();
	}

	public void setHorizontalMaxText(String text) {
		horizontalMaxText = text;
		repaint();
	}

	public void setVerticalMaxText(String text) {
		verticalMaxText = text;
		repaint();
	}

	public Painter getPainter() {
		return painter;
	}

	/**
	 * Wipes what the painter drew.
	 */
	public void clear() {
		picture = null;
		repaint();
	}

	/**
	 * The picture the painter draws on, as large as the panel.
	 */
	public BufferedImage getPicture() {
		if (picture == null)
			picture = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()),
					BufferedImage.TYPE_INT_ARGB);
		return picture;
	}

	private int plotLeft() {
		return getInsets().left + LEFT;
	}

	private int plotBottom() {
		return getHeight() - getInsets().bottom - BOTTOM;
	}

	private int plotWidth() {
		return getWidth() - getInsets().right - RIGHT - plotLeft();
	}

	private int plotHeight() {
		return plotBottom() - getInsets().top - TOP;
	}

	public double toPixelX(double x) {
		return plotLeft() + x / Double.parseDouble(horizontalMaxText) * plotWidth();
	}

	public double toPixelY(double y) {
		return plotBottom() - y / Double.parseDouble(verticalMaxText) * plotHeight();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Insets in = getInsets();
		g.setColor(Color.lightGray);
		for (int i = 1; i <= gridByY; i++) {
			int y = plotBottom() - i * plotHeight() / gridByY;
			g.drawLine(plotLeft(), y, plotLeft() + plotWidth(), y);
		}
		g.setColor(Color.black);
		g.drawLine(plotLeft(), plotBottom(), plotLeft() + plotWidth(), plotBottom());
		g.drawLine(plotLeft(), plotBottom(), plotLeft(), plotBottom() - plotHeight());
		g.drawString(verticalMaxText, in.left + 2, plotBottom() - plotHeight() + 10);
		g.drawString("0", in.left + 2, plotBottom());
		g.drawString(horizontalMaxText, plotLeft() + plotWidth() - 24, plotBottom() + BOTTOM - 2);
		if (picture != null)
			g.drawImage(picture, 0, 0, null);
	}
}
