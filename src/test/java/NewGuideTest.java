/*
 * Drives the whole window on the AWT event thread. Each test builds a fresh NewGuide and shows it,
 * sends synthetic action and item events straight to its buttons and choices, then reads the
 * shared state, the views' fields and pixels painted into off-screen images. Because every test
 * gets its own window and disposes of it afterwards, the tests need no order among themselves.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the window does, through NewGuide as main builds it; needs a display (Xvfb). */
class NewGuideTest {
	private NewGuide app;

	@BeforeEach
	void open() throws Exception {
		// The window is built and shown on the event thread, as main does, so the panels have
		// their sizes before any pixel is read.
		EventQueue.invokeAndWait(() -> { app = new NewGuide(); app.setVisible(true); });
	}

	@AfterEach
	void close() throws Exception {
		// dispose does not fire windowClosing, so the System.exit in NewGuide's window handler is
		// never reached between tests.
		EventQueue.invokeAndWait(app::dispose);
	}

	private static void send(Component c, AWTEvent e) throws Exception {
		// invokeAndWait returns only after every listener of the event has run, so the caller
		// reads the state and views as the click left them.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
	}

	private static void click(Button b) throws Exception {
		// The ActionEvent's source is the button itself, which is what NewGuide.actionPerformed
		// compares against.
		send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	private static void choose(Choice c, int index) throws Exception {
		// A programmatic select fires no ItemEvent, so the event is sent by hand after the
		// selection; the listener then reads getSelectedIndex.
		c.select(index);
		send(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(index), ItemEvent.SELECTED));
	}

	/** Paints c as the screen would, into an image of its size. */
	private static BufferedImage paint(Component c) throws Exception {
		BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Calls paint directly rather than repaint, so the drawing happens now, into the image, on
		// the event thread.
		EventQueue.invokeAndWait(() -> c.paint(im.getGraphics()));
		return im;
	}

	/** The link drawing keeps its frequency and polarization in private fields. */
	private Object canvasField(String name) throws Exception {
		java.lang.reflect.Field f = NewGuideCanvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(app.canvas);
	}

	/** The ground band's colour in the link drawing, left of the ground's name. */
	private int groundColour() throws Exception {
		// The point lies a quarter of the way across and s10 below the ground line at mid-height +
		// s75, inside the ground band; the alpha byte is masked off so the result compares with a
		// plain hex colour.
		return paint(app.canvas).getRGB(app.canvas.getWidth()/4, app.canvas.getHeight()/2+app.state.s75+app.state.s10) & 0xffffff;
	}

	@Test
	void startDrawsEveryPanelWithTheModelHandedOn() throws Exception {
		// Painting each panel once with the starting model checks that none of them throws; the
		// images themselves are not used.
		for (Component c : new Component[] {app.canvas, app.graph, app.output.rwocA, app.output.rwocB, app.input2, app.instructions})
			paint(c);
		assertEquals(0xbe8c50, groundColour());
		// refresh already ran in the constructor, so the views hold the state's figures before any
		// event is sent.
		assertEquals(150.0E6, canvasField("frequency"));
		assertEquals(app.state.phi_angle, app.graph.phi_angle);
		assertEquals(app.state.ReflectionMag, app.graph.Mag);
		assertTrue(app.input.isVisible());
		assertFalse(app.input2.isVisible());
		assertFalse(app.instructions.isVisible());
	}

	@Test
	void updateAppliesTheTypedLinkToEveryView() throws Exception {
		// values between two knob steps are kept as typed
		app.input.text1.setText("8000.5");
		app.input.text2.setText("200.25");
		app.input.text3.setText("30");
		app.input.text4.setText("1.0005E9");
		click(app.input.bupdate);
		assertEquals(8000.5, app.state.dist);
		assertEquals(200.25, app.state.Tower1_height);
		assertEquals(30.0, app.state.Tower2_height);
		assertEquals(1.0005E9, app.state.frequency);
		assertEquals("8000.5", app.input.text1.getText());
		// BounceBP = dist*h1/(h1+h2) = 8000.5*200.25/230.25, about 6958.09 m.
		assertEquals(8000.5*200.25/230.25, app.state.BounceBP, 1e-9);
		assertEquals(1.0005E9, canvasField("frequency"));
		assertEquals(app.state.phi_angle, app.graph.phi_angle);
		assertEquals(app.state.ReflectionMag, app.graph.Mag);
		// the panel's repaint draws its knobs
		java.awt.Rectangle knob = app.input.slider1.getBounds();
		assertEquals(app.input.slider1.getBackground().getRGB(), paint(app.input).getRGB(knob.x+1, knob.y+1));
	}

	@Test
	void updateClampsValuesOutOfRangeToTheirBounds() throws Exception {
		app.input.text1.setText("100");
		app.input.text2.setText("5000");
		app.input.text3.setText("-3");
		app.input.text4.setText("9.0E9");
		click(app.input.bupdate);
		// Each out-of-range field is rewritten with its bound as a double: 100 becomes the
		// distance minimum 500, 5000 the height maximum 1000, -3 the minimum 0, and 9.0E9 the
		// frequency maximum 3.0E9.
		assertEquals("500.0", app.input.text1.getText());
		assertEquals("1000.0", app.input.text2.getText());
		assertEquals("0.0", app.input.text3.getText());
		assertEquals("3.0E9", app.input.text4.getText());
		assertEquals(1000.0, app.state.Tower1_height);
		assertEquals(3.0E9, canvasField("frequency"));
		// the top of the range itself is taken as typed, not moved past it by the slider
		app.input.text2.setText("1000");
		click(app.input.bupdate);
		assertEquals(1000.0, app.state.Tower1_height);
		assertEquals("1000", app.input.text2.getText());
	}

	@Test
	void flatLinkDrawsTheGrazingAngleMarksAboutTheMiddle() throws Exception {
		app.input.text2.setText("0");
		app.input.text3.setText("0");
		click(app.input.bupdate);
		// With both heights zero, ignition takes its h1+h2 == 0 branch, which puts P at dist/2.
		assertEquals(app.state.dist/2, app.state.BounceBP);
		// the red Θ marks stand s80 either side of P, just above the ground line
		BufferedImage im = paint(app.canvas);
		// left starts past the scanned strip and right at 0, so the first red pixel found moves
		// both.
		int ground = app.canvas.getHeight()/2+app.state.s75, middle = im.getWidth()/2, left = middle+app.state.s100, right = 0;
		for (int y = ground-app.state.s15; y < ground-app.state.s3; y++)
			for (int x = middle-app.state.s100; x < middle+app.state.s100; x++) {
				int rgb = im.getRGB(x, y);
				// A pixel counts as red when its red channel is above 120 and its green and blue
				// channels are both below 80.
				if ((rgb >> 16 & 0xff) > 120 && (rgb >> 8 & 0xff) < 80 && (rgb & 0xff) < 80) { left = Math.min(left, x); right = Math.max(right, x); }
			}
		// The midpoint of the leftmost and rightmost red pixels must lie within 3 pixels of the
		// centre, because the two marks stand symmetrically about P.
		assertEquals(middle, (left+right)/2.0, 3);
	}

	@Test
	void groundButtonRecomputesAndRepaintsTheGround() throws Exception {
		// Matching a fresh state given sigma 5.0 and epsilon_r 81.0 shows that the button set the
		// permittivity as well as the conductivity.
		click(app.input2.ground6);
		assertEquals(6, app.state.GroundChoose);
		assertEquals(5.0, app.state.sigma);
		assertEquals(0xaabeff, groundColour());
		NewGuide_State sea = new NewGuide_State();
		sea.sigma = 5.0;
		sea.epsilon_r = 81.0;
		// Changing the fields alone leaves the outputs as they were; only ignition recomputes
		// them.
		sea.ignition();
		assertEquals(sea.ReflectionTE.Real(), app.state.ReflectionTE.Real());
		assertEquals(sea.ReflectionMag, app.graph.Mag);
		assertEquals(sea.phi_angle, app.graph.phi_angle);
	}

	@Test
	void polarizationButtonsSwapTheDrawingAndTheDiagram() throws Exception {
		click(app.control.parallel);
		assertFalse(app.state.IsTE);
		assertEquals(false, canvasField("IsTE"));
		assertFalse(app.graph.IsTE);
		assertEquals(Math.hypot(app.state.ReflectionTM.Real(), app.state.ReflectionTM.Imaginary()), app.graph.Mag, 1e-12);
		// Over the default average ground, the real part of the TM coefficient first changes sign
		// at 14.48 degrees in the 0.01-degree sweep.
		assertEquals(14.48, app.state.Max_Grazing_Angle, 1e-9);
		click(app.control.perpendicular);
		assertTrue(app.state.IsTE);
		assertEquals(true, canvasField("IsTE"));
		assertTrue(app.graph.IsTE);
	}

	@Test
	void choicesSwitchWhatTheyName() throws Exception {
		// The output panel's own choice switches between its two canvases with no listener from
		// NewGuide involved.
		choose(app.output.c1, 1);
		assertFalse(app.output.rwocA.isVisible());
		assertTrue(app.output.rwocB.isVisible());
		choose(app.choose.c1, 1);
		assertFalse(app.input.isVisible());
		assertTrue(app.input2.isVisible());
		// Switching back checks that the swap works in both directions, not only as a one-way
		// hide.
		choose(app.choose.c1, 0);
		assertTrue(app.input.isVisible());
		assertFalse(app.input2.isVisible());
	}

	@Test
	void instructionsOpenAndClose() throws Exception {
		// Neither of these buttons calls refresh; they only show or hide the Instructions panel
		// that lies over the drawing.
		click(app.control.about);
		assertTrue(app.instructions.isVisible());
		click(app.instructions.bclose);
		assertFalse(app.instructions.isVisible());
	}
}
