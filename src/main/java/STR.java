import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws one line of text with inline markup: *italicize*...*end-italicize*,
 * *subscript*...*end-subscript* and *superscript*...*end-superscript*. The tags are not printed.
 */
public class STR {
	private static final Pattern TAG = Pattern.compile("\\*(end-)?(italicize|subscript|superscript)\\*");

	/** Draws line from (x, y) in g's current font and colour, and leaves g's font as it was. */
	public static void displayString(String line, Graphics g, int x, int y) {
		Font font = g.getFont();
		int size = font.getSize();
		boolean italic = false, sub = false, sup = false;
		Matcher m = TAG.matcher(line);
		int start = 0;
		while (true) {
			boolean found = m.find();
			// the text before the next tag, italic, lowered or raised and smaller as the tags so far say
			String text = line.substring(start, found ? m.start() : line.length());
			g.setFont(font.deriveFont(font.getStyle() | (italic ? Font.ITALIC : 0), (float)(sub || sup ? size*3/4 : size)));
			g.drawString(text, x, sub ? y + size/4 : sup ? y - size*2/5 : y);
			x += g.getFontMetrics().stringWidth(text);
			if (!found) break;
			boolean on = m.group(1) == null;
			if (m.group(2).equals("italicize")) italic = on;
			else if (m.group(2).equals("subscript")) sub = on;
			else sup = on;
			start = m.end();
		}
		g.setFont(font);
	}
}
