import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Set;

/**
 * Static drawing helpers, in g's current colour: strings set in pieces on one baseline, with a
 * lowered or raised smaller piece, and arrowheads, circles and thick lines.
 */
public class MaestroG {
	// A piece that is one of these symbols is set in an italic serif face, the rest in plain sans-serif.
	private static final Set<String> SYMBOLS = Set.of("f", "d", "h", "r", "a", "E", "H", "\u0398", "\u0393",
		"\u03bb", "\u03b5", "\u03c3", "\u0394 r", "\u0394 \u03a6");

	/**
	 * Prints the pieces left to right from (x, y) at the given point size. The piece at index small
	 * is set at three quarters of the size and rise pixels higher (lower when rise is negative).
	 */
	private static void pieces(Graphics g, int size, int x, int y, int small, int rise, String... p) {
		for (int i = 0; i < p.length; i++) {
			boolean symbol = SYMBOLS.contains(p[i].trim());
			g.setFont(new Font(symbol ? "Serif" : "SansSerif", symbol ? Font.ITALIC : Font.PLAIN, i == small ? size*3/4 : size));
			g.drawString(p[i], x, i == small ? y - rise : y);
			x += g.getFontMetrics().stringWidth(p[i]);
		}
	}

	public static void special(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, -1, 0, a, b, c, d);
	}

	public static void special2(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
		special(a, b, c, d, g, size, x, y);
	}

	public static void special3(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
		special(a, b, c, d, g, size, x, y);
	}

	public static void special4(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
		special(a, b, c, d, g, size, x, y);
	}

	public static void special5(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
		special(a, b, c, d, g, size, x, y);
	}

	public static void special4sub(String a, String sub, String b, String c, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, 1, -size/4, a, sub, b, c);
	}

	public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, 1, -size/4, base, sub, rest);
	}

	public static void subscripter3(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, g, size, x, y);
	}

	public static void subscripterSym(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, g, size, x, y);
	}

	public static void subscripterSymbol(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, g, size, x, y);
	}

	public static void subscripterSymbol3B(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, g, size, x, y);
	}

	public static void subscripterSymbol4B(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, g, size, x, y);
	}

	public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, 1, size*2/5, base, sup, rest);
	}

	// The circles and the thick line are the ones NewGuideCanvas draws; the circles take a diameter.
	public static void fillCircle(int x, int y, int diameter, Graphics g) {
		NewGuideCanvas.fillCircle(x, y, diameter, g);
	}

	public static void drawCircle(int x, int y, int diameter, Graphics g) {
		NewGuideCanvas.drawCircle(x, y, diameter, g);
	}

	public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thickness, Color colour) {
		NewGuideCanvas.drawLineThick(g, x1, y1, x2, y2, thickness, colour);
	}

	/** A filled right-pointing arrowhead, size pixels long, with its tip at (x, y). */
	public static void drawArrow(int x, int y, int size, Graphics g) {
		g.fillPolygon(new int[] {x, x - size, x - size}, new int[] {y, y - size/2, y + size/2}, 3);
	}

	/**
	 * A filled arrowhead whose tip lies 9*scale pixels from (x, y): dir 1 up, 2 down, 3 right, 4
	 * left. Its base, 8*scale wide, is centred on (x, y).
	 */
	public static void drawArrowScaled(int x, int y, int dir, double scale, Graphics g) {
		int len = (int)(9*scale), half = (int)(4*scale);
		int dx = dir == 3 ? len : dir == 4 ? -len : 0, dy = dir == 2 ? len : dir == 1 ? -len : 0;
		g.fillPolygon(new int[] {x + dx, x + (dy == 0 ? 0 : half), x - (dy == 0 ? 0 : half)},
			new int[] {y + dy, y + (dx == 0 ? 0 : half), y - (dx == 0 ? 0 : half)}, 3);
	}
}
