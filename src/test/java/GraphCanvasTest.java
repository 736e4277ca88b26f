import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GraphCanvasTest {

	@Test
	void drawsWithItsOwnLabelsAndMarksTheReferencePoint() {
		GraphCanvas c = new GraphCanvas(new NewGuide_State());
		c.setSize(300, 200);
		c.setTitle("Gain");
		c.plot(new double[] {0, 1, 2}, new double[] {1, 2, 3}, true);
		c.setRefPoint(1);
		c.plotRefPoint(true);
		BufferedImage im = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		c.drawGraph(im.getGraphics());
		// x = 1 maps to the middle of the axis, y = 2 to the middle of its range
		assertEquals(Color.red.getRGB(), im.getRGB(150, 100));
	}
}
