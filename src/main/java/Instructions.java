/*
 * Shows a fixed help panel: a left column of bulleted inputs and assumptions, a right column
 * describing the displayed information with an explanatory paragraph, and a footer block framed by
 * an L-shaped rule. The constructor loads and scales the bullet image, then places a CLOSE button
 * inside two slightly larger panels that form its border. paint renders drawCanvas into an
 * off-screen image made on first paint and copies it out, and drawCanvas ends by calling
 * drawCopyRight.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends Panel {
	private static final Color bgcolor = new Color(255, 255, 245) ;
  public TextField epsilon;
  private Paint paint;
  private Image im ;
  private Graphics buf ;
  private BufferedImage figure;
  public Button bclose ;
  NewGuide_State state ;
	private  BufferedImage bullet;

  /**
   * With a null layout every child needs explicit bounds; getImages runs here because drawCanvas
   * reads bullet's width and height.
   */
  public Instructions (NewGuide_State state) {
    super() ;
    this.state = state ;
    setLayout(null);
    getImages();
    setBackground(bgcolor) ;

		bclose = new Button("CLOSE");
		bclose.setBackground(new Color(240, 240, 255));
       	bclose.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
       	add(bclose);
       	int b1_x = state.s600;
       	int b1_y = state.s200+state.s55;
       	int b1_w = state.s70;
       	int b1_y_w = state.s27;
      	bclose.setBounds(b1_x, b1_y, b1_w, b1_y_w);
      	// row1 is one pixel larger than the button on each side and row2 two pixels; AWT paints
      	// lower-index children on top, so bclose covers row1 and row1 covers row2, leaving a
      	// light-gray ring inside a black one.
      	Panel row1 = new Panel();
			row1.setBackground(Color.lightGray) ;
			add(row1) ;
			row1.setBounds(b1_x-1, b1_y-1, b1_w+2, b1_y_w+2) ;
      	Panel row2 = new Panel() ;
			row2.setBackground(Color.black) ;
			add(row2) ;
      	row2.setBounds(b1_x-2, b1_y-2, b1_w+4, b1_y_w+4) ;
    }

    /**
     * The image is resized by state.sfactor with bilinear smoothing, and the int cast truncates: a
     * 16×16 source with sfactor 1.25 gives 20×20. On IOException the trace is printed and bullet
     * stays null.
     */
    private void getImages() {
			try{
				BufferedImage bulletOld = ImageIO.read(getClass()
                .getResource("bullet.png"));
				int w = (int)(state.sfactor * bulletOld.getWidth() );
				int h = (int)(state.sfactor * bulletOld.getHeight() );
				bullet = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				Graphics2D bull = bullet.createGraphics();
				bull.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                              RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				bull.drawImage(bulletOld, 0, 0, w, h, 0, 0, bulletOld.getWidth(),
                       bulletOld.getHeight(), null);
				bull.dispose();
			} catch (IOException e) { e.printStackTrace(); }
		}

   	/**
   	 * drawCanvas runs on every paint, so the buffer always shows a complete fresh frame.
   	 */
   	public void paint(Graphics g) {
 		if (im == null) {
  				im = createImage(getSize().width, getSize().height) ;
  					buf = im.getGraphics() ;
  					drawCanvas(buf) ;
 					}
            else drawCanvas(buf) ;
    	g.drawImage(im, 0, 0, null) ;
  	}

   /**
    * Calling paint directly skips the default background clear, since the buffer covers the panel.
    */
   public void update (Graphics g) { paint(g); }

   /**
    * Wipes the screen at once, then repaint redraws the full buffer, so the blank shows only until
    * the next paint.
    */
   public void clear () {
  	Graphics g = getGraphics();
  	g.clearRect(0, 0, getSize().width, getSize().height);
  	g.dispose();
  	repaint();
  	return ;
  	}

  	public void drawCanvas (Graphics g) {
  		Graphics2D g2 = (Graphics2D) g;
 		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

  		g.clearRect(0, 0, getSize().width-1, getSize().height-1);
  		g.setColor(Color.black);
      	g.setFont(new Font("SansSerif", Font.BOLD, state.font16));

  		// hstart is the column's left edge, vstart the line step, and vstart1 the running baseline
  		// that each item advances.
  		int hstart = state.s30;
  		int vstart = state.s20;
  		int vstart1 = state.s25;
  		String name = "Input" ;
  		g.setColor(Color.red);
 			g.setFont(new Font("SansSerif", Font.BOLD, state.font15));
 			g.drawString(name, hstart, vstart1);

 			g.setColor(Color.black);
 			g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));

 			// The asterisk tokens are left in the text for STR.displayString to handle.
 			String line = " Ground distance between antennas *italicize*d*end-italicize*";
 			vstart1 += vstart;
 			// The bullet's bottom sits on the text baseline (vstart1 minus its height), and the
 			// text begins at the bullet's right edge.
 			g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
 			STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;


 			line = " Elevation of antennas *italicize*h*end-italicize**subscript*1*end-subscript**"+
  			"italicize* and  h*end-italicize**subscript*2*end-subscript*";
  		vstart1 += vstart;
  		g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

  		line = " Frequency of operation *italicize*f*end-italicize*";
  		vstart1 += vstart;
  		g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

  		line = " Conductivity and permittivity of the terrain ";
  		vstart1 += vstart;
  		g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

  		g.setColor(Color.red);
 			g.setFont(new Font("SansSerif", Font.BOLD, state.font15));
 			name = "Assumptions";
 			// The extra s10 adds a gap before the new section header.
 			vstart1 += vstart+state.s10;
 			g.drawString(name, hstart, vstart1);

 			g.setColor(Color.black);
 			g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));

 			line = " Earth curvature is neglected";
 			vstart1 += vstart;
 			g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
 			STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

 			line = " No obstruction on the reflected path";
 			vstart1 += vstart;
 			g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
 			STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

  		line = " Uniform atmosphere (*italicize*\u03b5*end-italicize**subscript*r*end-subscript* = 1.0 )";
  		vstart1 += vstart;
  		g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

  		line = " Uniform radiation pattern in the plane of incidence";
  		vstart1 += vstart;
  		g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;


    	// The right column restarts near the top, at s20, and leaves vstart1 unchanged from the
    	// left column.
    	hstart = state.s400+state.s20;
    	vstart1 = 0+state.s20;
    	name = "Displayed Information";
    	g.setColor(Color.red);
 		g.setFont(new Font("SansSerif", Font.BOLD, state.font15));
 		g.drawString(name, hstart, vstart1);

 		g.setColor(Color.black);
 		g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));

  		line = " Vector interference diagram for the resultant signal at the receiver.";
  		vstart1 += vstart;
  		g.drawImage(bullet, hstart, vstart1-bullet.getHeight(), this) ;
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1) ;

  		// This item spans two lines without advancing vstart1: the bullet and first line go at
  		// vstart1 + vstart, and the continuation goes at vstart1 + 2*vstart, starting under the
  		// bullet.
  		g.drawImage(bullet, hstart, vstart1+vstart-bullet.getHeight(), this) ;
  		line = " Complex reflection coefficient for perpendicular (horizontal) polarization";
  		STR.displayString (line, g, (hstart+bullet.getWidth()), vstart1+vstart) ;
  		line = "or parallel (vertical) polarization, and phase delay information.";
  		STR.displayString (line, g,  hstart, vstart1+2*vstart) ;

  		g.setColor(Color.blue.darker());
  		g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
  		line = "At sufficiently high frequencies, communication between two antennas takes";
  		// This jump is measured from the first item's baseline, so s75 must exceed the 2*vstart
  		// taken by the two-line item; the gap left is s75 minus 2·s20.
  		vstart1 += state.s75;
  		STR.displayString (line, g, hstart, vstart1) ;
  		line = "place mainly through superposition of a direct and a ground-reflected signal.";
  		vstart1 += vstart;
  		STR.displayString (line, g, hstart, vstart1) ;
  		line = "The different travel paths generate a phase delay for the reflected signal.";
  		vstart1 += vstart;
  		STR.displayString (line, g,  hstart, vstart1) ;
  		line = "In addition, the complex reflection coefficient related to the conductivity and";
  		vstart1 += vstart;
  		STR.displayString (line, g, hstart, vstart1) ;
  		line = "the permittivity of the terrain causes additional phase shift and attenuation.";
  		vstart1 += vstart;
  		STR.displayString (line, g, hstart, vstart1) ;


  		line = "For a fixed transmitter, the elevation of the receiving antenna determines ";
  		vstart1 += vstart;
  		STR.displayString (line, g,  hstart, vstart1) ;
  		line = "whether there is constructive or destructive interference of the two signals.";
  		vstart1 += vstart;
  		STR.displayString (line, g,  hstart, vstart1) ;


  		drawCopyRight(g) ;
  	}

  		/**
  		 * The block is anchored s70 above the bottom edge, so it follows the panel height, and its
  		 * three lines fall one, two and three steps below that anchor.
  		 */
  		public void drawCopyRight(Graphics g) {

    	String str;
    	int vstart = state.s20;
		int vstart1 = getSize().height-state.s70;
       	int hstart = 0 ;
       	g.setColor(Color.black) ;
		g.setColor(Color.black) ;
		g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
		FontMetrics fm = g.getFontMetrics();
		str = "Application Design: Alex Morgan";
		g.drawString( str, hstart+state.s15, vstart1+vstart);
		str = "Interactive Java*superscript*TM*end-superscript* platform:  www.platform.example";
		STR.displayString (str, g, hstart+state.s15, vstart1+2*vstart);
		// The width is measured on the second line without its tokens, using metrics from the
		// font14 set just above, plus s10 of padding.
		int java_width = fm.stringWidth ("Interactive JavaTM platform:  www.platform.example") + state.s10 ;
		str = "All Rights Reserved";
		g.drawString (str, hstart+state.s15, vstart1+3*vstart);
		// The rule runs at vstart1 + s5 from the left edge to just past the measured width, then
		// turns down to vstart1 + 4*vstart, bordering the text above and on the right.
		g.drawLine (hstart, vstart1+state.s5, hstart+15+java_width+state.s10, vstart1+state.s5);
		g.drawLine (hstart+15+java_width+state.s10, vstart1+state.s5,
                 hstart+15+java_width+state.s10, vstart1+4*vstart);
  	}


}
