// Stands in for the course's widget library, which no registry serves: called members only.
package paint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import widgets.Diagram;

/**
 * A pen that draws on a Diagram's picture in the diagram's own coordinates (y upwards).
 */
public class Painter {

	private final Diagram diagram;
	private Color color = Color.black;
	private float penX;
	private float penY;

	public Painter(Diagram diagram) {
		this.diagram = diagram;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void placeToXY(float x, float y) {
		penX = x;
		penY = y;
	}

	public void drawToXY(float x, float y) {
		Graphics2D g = diagram.getPicture().createGraphics();
		g.setColor(color);
		g.draw(new Line2D.Double(diagram.toPixelX(penX), diagram.toPixelY(penY),
				diagram.toPixelX(x), diagram.toPixelY(y)));
		g.dispose();
		placeToXY(x, y);
		diagram.repaint();
	}
}
