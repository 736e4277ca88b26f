/*
 * Draws a phasor diagram of a received field as the sum of a direct vector and a ground-reflected
 * vector, over a polar grid with degree labels and a colour key. Callers set the reflected
 * vector's length and phase with setReflectionMag and setPhiAngle, and pick the legend and the
 * vectors shown with setPolarization and setVector. These setters only store values, so a repaint
 * must follow for a change to appear. paint renders drawGraph2 into an off-screen image held in im
 * and buf, then copies that image to the screen. plot stores sample arrays and repaints.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

public class GraphCanvasD extends Canvas {
  protected static final Color bgcolor = Color.lightGray ;
  protected Image  im; //holds the virtual image
  protected Graphics buf; //graphics tied to the image
  protected int LeftMargin, TopSep, BottomSep, RightMargin;
  protected int VPos = 0 ; // starting vertical position
  protected String XLabel, YLabel, TITLE;
  protected String X1, X2, X3, Y1, Y2, Y3;
  protected int NumPoints;
  protected double [] x;
  protected double [] y;
  /**
   * phi_angle is in radians because drawGraph2 feeds it to Math.cos and Math.sin; Mag scales the
   * reflected vector against the direct one of length R, so Mag 1 makes the two equal.
   */
  protected double phi_angle, Mag, ymin, ymax, xmin, xmax;
  protected int [] xx ,  yy ;
  protected int flag , type;
  protected double xRef ;
  protected boolean Should_Plot_Zero_Line, Should_Plot_Ref_Point;
  protected boolean IsYRangeMinSet, IsYRangeMaxSet;
  protected boolean IsXRangeMinSet, IsXRangeMaxSet;
  protected boolean IsPolar, is_theta_plane, Is_dB;
  /**
   * True gives the red "Electric Field" legend, false the blue "Magnetic Field" one.
   */
  protected boolean IsTE ;
  /**
   * When true, drawGraph2 draws only the direct vector and skips the reflected, total and dashed
   * construction lines, though the top key still lists all three.
   */
  protected boolean onlyDirect ;
  protected Font font1, font2 ;
  NewGuide_State state ;

  /**
   * Mag and phi_angle start at 0.0, so the first paint shows a zero-length reflected vector and a
   * total equal to the direct one; the default 361 samples get x values 0 to 360 and y zero.
   */
  public GraphCanvasD (NewGuide_State state){
    super();
    this.state = state ;
    LeftMargin = state.s60;
    TopSep = state.s40;
    BottomSep = state.s40;
    RightMargin = state.s40;
    font1 = new Font("Serif", Font.PLAIN, state.font12);
    font2 = new Font ("SansSerif", Font.PLAIN, state.font11);
    setBackground(bgcolor);
    XLabel = "x-axis";
    YLabel = "y-axis";
    TITLE =  "Unknown Title";
    Y1 = " ";
    Y2 = " ";
    Y3 = " ";
    X1 = " ";
    X2 = " ";
    X3 = " ";
	NumPoints = 361 ;
    x = new double [NumPoints];
    y = new double [NumPoints];
    xx = new int [NumPoints];
    yy = new int [NumPoints];
    for (int i = 0; i < NumPoints; i++) {
        x[i] = i;
        y[i] = 0.0 ; }
    IsTE = true ;
    onlyDirect = false ;
  }

  /**
   * The buffer is created once, sized to the canvas at the first paint, and reused for every later
   * frame.
   */
  public void paint(Graphics g) {
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawGraph2(buf);
		}
  	drawGraph2(buf); // draw into buffer
		g.drawImage(im, 0, 0, null);
  }

  public void drawGraph2 (Graphics g) {
    // The whole buffer is cleared first so vectors from the previous frame never remain.
    g.clearRect(0, 0, getSize().width, getSize().height);
    int w = getSize().width ;
    int h = getSize().height ;
    Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    // The legend's two lines sit s25 and s10 above the bottom edge.
    int legendX = state.s10;
    int legendY1 = getSize().height-state.s25;
    int legendY2 = getSize().height-state.s10;
    //write legend on the left, bottom corner
    if (IsTE) {
      g.setColor(Color.red.darker()) ;
  	  MaestroG.subscripter ("Received", "", "", g, state.font13, legendX, legendY1);
  	  MaestroG.subscripter ("Electric Field", "", "", g, state.font13, legendX, legendY2);
  	} else {
       g.setColor(Color.blue.darker()) ;
       MaestroG.subscripter ("Received", "", "", g, state.s13, legendX, legendY1);
       MaestroG.subscripter ("Magnetic Field", "", "", g, state.s13,  legendX, legendY2);
    }
    g.setColor(Color.blue.darker()) ;
    MaestroG.special2 ("", "DIRECT", "", "", g, state.font11, state.s55, state.s13);
    // Each key arrow is a shaft plus two short strokes that meet at its right end; for DIRECT the
    // shaft runs from s15 to s45 at height s8, with strokes from (s38, s5) and (s38, s11).
    MaestroG.drawLineThick(g, state.s15, state.s8, state.s45, state.s8, 2, Color.blue.darker());
    MaestroG.drawLineThick(g, state.s38, state.s5, state.s45, state.s8, 2, Color.blue.darker());
    MaestroG.drawLineThick(g, state.s38, state.s11, state.s45, state.s8, 2, Color.blue.darker());

    g.setColor(Color.red.darker()) ;
    MaestroG.special2 ("", "REFLECTED", "", "", g, state.font11,  state.s160, state.s13);
    MaestroG.drawLineThick(g, state.s120, state.s8, state.s150, state.s8, 2, Color.red);
    MaestroG.drawLineThick(g, state.s143, state.s5, state.s150, state.s8, 2, Color.red);
    MaestroG.drawLineThick(g, state.s143, state.s11, state.s150, state.s8, 2, Color.red);

    g.setColor(Color.yellow) ;
    MaestroG.special2 ("", "TOTAL", "", "", g, state.font11,  state.s200+state.s90, state.s13);
    MaestroG.drawLineThick(g, state.s200+state.s50, state.s8, state.s200+state.s80, state.s8, 2, Color.yellow);
    MaestroG.drawLineThick(g, state.s200+state.s73, state.s5, state.s200+state.s80, state.s8, 2, Color.yellow);
    MaestroG.drawLineThick(g, state.s200+state.s73, state.s11, state.s200+state.s80, state.s8, 2, Color.yellow);

    g.setColor(Color.white);
      // diagram
    g.drawOval((int)(w*0.40), (int)(w*0.40), (int)(w*0.20), (int)(w*0.20));
    g.drawOval((int)(w*0.30), (int)(w*0.30), (int)(w*0.40), (int)(w*0.40));
    g.drawOval((int)(w*0.20), (int)(w*0.20), (int)(w*0.60), (int)(w*0.60));
    g.drawOval((int)(w*0.10), (int)(w*0.10), (int)(w*0.80), (int)(w*0.80));
    g.drawLine((int)(w*0.10), (int)(w*0.50), (int)(w*0.90), (int)(w*0.50));
    g.drawLine((int)(w*0.50), (int)(w*0.10), (int)(w*0.50), (int)(w*0.90));
    // 0.8464 = 0.5 + 0.4·cos30° (about 0.5 + 0.3464) and 0.7 = 0.5 + 0.4·sin30°, so this spoke
    // crosses the outer circle through the centre from 330° to 150°; the next three run 210°–30°,
    // 300°–120° and 240°–60°.
    g.drawLine((int)(w*0.8464), (int)(w*0.7), (int)(w*0.1536), (int)(w*0.3));
    g.drawLine((int)(w*0.1536), (int)(w*0.7), (int)(w*0.8464), (int)(w*0.3));
    g.drawLine((int)(w*0.7), (int)(w*0.8464), (int)(w*0.3), (int)(w*0.1536));
    g.drawLine((int)(w*0.3), (int)(w*0.8464), (int)(w*0.7), (int)(w*0.1536));
    // The dashed circle has centre (0.7w, 0.5w) and radius 0.2w, equal to R, so it surrounds the
    // direct vector's tip and the total vector's tip lies on it when Mag is 1.
    float dash1[] = {state.s5, state.s5}; // dashed lines
 		g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,
                                            10.0f, dash1, 0.0f));
    g.setColor(Color.white);
    g.drawOval((int)(w*0.50), (int)(w*0.30), (int)(w*0.40), (int)(w*0.40));//graphics circle
    // The stroke goes back to solid width 1 so the labels and vectors are not dashed.
    g2.setStroke(new BasicStroke(1)) ;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    g.setColor(Color.black) ;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.black);
    g.setFont(new Font("Serif", Font.PLAIN, state.font20));
    g.drawString("\u0394\u03d5", getSize().width-state.s50, getSize().height-state.s25);
    g.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
    g.setColor(Color.black);
    // Each label sits just outside the 0.4w circle, e.g. 0° starts at 0.91w + 3, past the circle's
    // right edge at 0.9w.
    g.drawString("90\u00ba", (int)(w*0.479), (int)(w*0.08));
   	g.drawString("60\u00ba", (int)(w*0.7025), (int)(w*0.11896));
    g.drawString("120\u00ba", (int)(w*0.2415), (int)(w*0.11896));
    g.drawString("30\u00ba", (int)(w*0.86372), (int)(w*0.29));
    g.drawString("150\u00ba", (int)(w*0.06), (int)(w*0.2932));
    g.drawString("0\u00ba", (int)(3+w*0.91), (int)(w*0.521));
    g.drawString("180\u00ba", (int)(w*0.016), (int)(w*0.5225));
    g.drawString("330\u00ba", (int)(w*0.87238), (int)(w*0.74));
    g.drawString("210\u00ba", 5+(int)(w*0.06), (int)(w*0.74));
    g.drawString("300\u00ba", (int)(w*0.689), (int)(w*0.90702));
    g.drawString("240\u00ba", (int)(w*0.2415), (int)(w*0.90702));
    g.drawString("270\u00ba", (int)(w*0.479), (int)(w*0.962));

    // Vectors
    int R = 4*w/20;
    // R = 4*w/20 uses integer division: w = 400 gives 80, matching the 0.2w radius of the dashed
    // circle.
    int ctr_x = w/2;
    int ctr_y = h/2;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
 		// The total tip is the direct tip (ctr_x + R, ctr_y) plus the reflected vector, with y
 		// subtracted because screen y grows downward; for w = h = 400, Mag 0.5 and phi π/2 the
 		// reflected tip is (200, 160) and the total tip (280, 160).
 		double x2_p = ctr_x + R + R*Mag*Math.cos(phi_angle);
 		double y2_p = ctr_y - R*Mag*Math.sin(phi_angle);
 		double x4_p = ctr_x + R;
 		double y4_p = ctr_y;
 		double x5_p = ctr_x + R*Mag*Math.cos(phi_angle);
 		double y5_p = ctr_y - R*Mag*Math.sin(phi_angle);
 		// These two dashed lines complete a parallelogram: reflected tip to total tip copies the
 		// direct vector, and direct tip to total tip copies the reflected vector.
 		if (!onlyDirect) {
 		  drawLineThickDashed(g, x5_p, y5_p, x2_p, y2_p, 1, Color.gray);  // reflected
    	drawLineThickDashed(g, x4_p, y4_p, x2_p, y2_p, 1, Color.gray);// wave cross-terms
    }

    g.setColor(Color.yellow);
    double arrow = state.s7 ;
    int thickness = state.s2 ;
    double x2 = ctr_x + R + R*Mag*Math.cos(phi_angle);
 		double y2 = ctr_y - R*Mag*Math.sin(phi_angle);
 		// theta is the total vector's direction, taken from the atan of the summed vertical over
 		// summed horizontal components.
 		double theta = Math.atan(R*Mag*Math.sin(phi_angle)/(R+R*Mag*Math.cos(phi_angle)));
 		// arrowhead wings are 0.4363 rad (25 degrees) off the shaft
 		double angle1 = Math.PI/2 - (theta + Math.PI) - 0.4363323129985824;
 		// angle1 is applied with sin for x and -cos for y, which gives direction theta + π + 25°,
 		// while angle2 with cos and -sin gives theta + π − 25°; for theta 0 the wings point at
 		// 155° and 205°, back along the shaft.
 		double angle2 = theta + Math.PI - 0.4363323129985824;
 		if (!onlyDirect) {
 		  MaestroG.drawLineThick(g, x2, y2, x2+arrow*Math.sin(angle1),
         y2-arrow*Math.cos(angle1), thickness, Color.yellow); // Vtotal
 		  MaestroG.drawLineThick(g, x2, y2, x2+arrow*Math.cos(angle2),
         y2-arrow*Math.sin(angle2), thickness, Color.yellow);  // Vtotal
 		  MaestroG.drawLineThick(g, ctr_x, ctr_y, x2, y2, thickness, Color.yellow); // Vtotal
 		}
 		// The direct vector always has length R along 0°, so its tip uses fixed wings reaching s6
 		// back and 3 pixels above and below.
 		MaestroG.drawLineThick(g, ctr_x, ctr_y, x4_p, y4_p, thickness, Color.blue.darker());// direct
 		MaestroG.drawLineThick(g, ctr_x+R, ctr_y, ctr_x+R-state.s6,
      ctr_y-3, thickness, Color.blue.darker()); // tip
 		MaestroG.drawLineThick(g, ctr_x+R, ctr_y, ctr_x+R-state.s6,
      ctr_y+3, thickness, Color.blue.darker()); // tip

 		double arrow_refl = state.s7;
 		// Same wing construction as the total arrow, using phi_angle directly because the reflected
 		// vector starts at the centre.
 		double angle1_refl = Math.PI/2 - (phi_angle + Math.PI) - 0.4363323129985824;
		double angle2_refl = phi_angle + Math.PI - 0.4363323129985824;
		double x5 = ctr_x + R*Mag*Math.cos(phi_angle);
		double y5 = ctr_y - R*Mag*Math.sin(phi_angle);
    if (!onlyDirect) {
		  MaestroG.drawLineThick(g, ctr_x, ctr_y, x5, y5, thickness, Color.red); // reflected
      // Below Mag 0.2 the wing length is s7·5·Mag, e.g. half of s7 at Mag 0.1, and it reaches the
      // full s7 at 0.2 where the else branch takes over, keeping the wings from outgrowing a short
      // shaft.
      if (Mag<0.2) {
      		MaestroG.drawLineThick(g, x5, y5, x5+arrow_refl*5*Mag*Math.sin(angle1_refl),
              y5-arrow_refl*5*Mag*Math.cos(angle1_refl), thickness, Color.red);
      		MaestroG.drawLineThick(g, x5, y5, x5+arrow_refl*5*Mag*Math.cos(angle2_refl),
              y5-arrow_refl*5*Mag*Math.sin(angle2_refl), thickness, Color.red);
      } else{
      		MaestroG.drawLineThick(g, x5, y5, x5+arrow_refl*Math.sin(angle1_refl),
              y5-arrow_refl*Math.cos(angle1_refl), thickness, Color.red);
      		MaestroG.drawLineThick(g, x5, y5, x5+arrow_refl*Math.cos(angle2_refl),
              y5-arrow_refl*Math.sin(angle2_refl), thickness, Color.red);
        }
      }
    }

  /**
   * The paint colour stays set on g after return, while the stroke is reset to solid width 1 so
   * that later drawing is not dashed.
   */
  public static void drawLineThickDashed (Graphics g, double x1st, double y1st,
                            double x2nd, double y2nd, int thickness, Color col) {
    Graphics2D g2 = (Graphics2D)g ;
    g2.setPaint(col);
    float dash1[] = {3.0f,3.0f}; //dashed lines
    g2.setStroke(new BasicStroke(1F, BasicStroke.CAP_BUTT,
  		BasicStroke.JOIN_MITER, 10.0F, dash1, 0.0F));
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g2.draw(new Line2D.Double (x1st, y1st, x2nd, y2nd));
    g2.setStroke(new BasicStroke(1)) ;
  }

  protected void ignition () { }

  public final synchronized void setLabels (String tit, String Ylab, String Xlab) {
      TITLE = tit;
      YLabel = Ylab;
      XLabel = Xlab;
  }

  public final synchronized void setTitle (String tit) { TITLE = tit; }

  /**
   * x, y, xx and yy are reallocated only when the length changes; y1 must hold at least x1.length
   * values.
   */
  public void plot ( double[] x1, double[] y1) {
    if (NumPoints != x1.length) {
        NumPoints = x1.length;
        x = new double [NumPoints];
        y = new double [NumPoints];
        xx = new int [NumPoints];
        yy = new int [NumPoints];
    }
    for (int i = 0; i < NumPoints; i++) { x[i] = x1[i]; y[i] = y1[i]; }

    repaint();
  }

  public void setPhiAngle (double ang) { phi_angle = ang; }

  public void setReflectionMag (double mg) { Mag = mg; }

  public void setVector (boolean directionOne) {onlyDirect = directionOne; }

  public void setPolarization (boolean directionOne) {IsTE = directionOne; }

  /**
   * Calling paint directly skips AWT's default background clear before painting, since the
   * buffered image covers the whole canvas.
   */
  public void update (Graphics g) { paint(g); }


}
