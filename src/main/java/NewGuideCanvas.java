/*
 * Draws a two-tower ground-reflection diagram on an AWT canvas: towers A and C standing on a
 * coloured ground strip, the direct ray between their tops, the ray reflected at ground point P,
 * and E and H field symbols for TE or TM polarization. The labels give frequency, distance d, the
 * reflection coefficient at P, the ground material and the grazing angle. paint draws into an
 * off-screen image through drawCanvas, which clears it and calls draw3D. Each draw3D reads tower
 * heights, distance, ground choice, reflection coefficients and angle from the shared
 * NewGuide_State. Setters only store values for the next repaint.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Registers itself as its own mouse listener in the constructor. The five MouseListener methods at
 * the end have empty bodies, so clicks change nothing on the drawing.
 */
public class NewGuideCanvas extends Canvas
                          implements MouseListener
{
   // GLOBALE VARIABLEN FÜR DIE ZEICHENMETHODEN:
   private static final Color bgcolor2=new Color(255,255,250);
   /**
    * Set as the background in the constructor. drawCanvas switches the background to the off-white
    * bgcolor2 before every redraw.
    */
   private static final Color bgcolor=Color.white;
   // FONTS:
   private      Font labfont=new Font("SansSerif",Font.PLAIN,10);
   /**
    * These default sizes hold only until the constructor rebuilds all six fonts with the scaled
    * font sizes from the state.
    */
   private      Font symbfont=new Font("Serif",Font.PLAIN,12);
   private      Font symbfont2=new Font("Serif",Font.PLAIN,14);
   private      Font labfont2=new Font("Serif",Font.BOLD,16);
   private      Font labfont4=new Font("Serif",Font.PLAIN,12);
   private      Font labfont3=new Font("SansSerif",Font.PLAIN,12);
   // MARGINS:
   private int LeftMargin;
   /**
    * All four margins are copied from the state's scaled spacings in the constructor. The left one
    * uses s20, the others s10.
    */
   private int RightMargin;
   private int TopMargin;
   private int BottomMargin;
   // ............................................................................
   private NewGuide_State state;
   /**
    * Five-slot coordinate scratch arrays refilled at the start of each draw3D. x[0] and x[2] are
    * the left and right reference columns, x[3] is the horizontal centre and y[1] the vertical
    * middle.
    */
   private int [] x,y;
   private double frequency;
   private double epsilon_r, epsilon_r0,mu_r,phase_velocity,phase_velocity0;
   private double DipoleLength_lambda,wavelength;
   private double radius_lambda;
   /**
    * Tower1 and Tower2 are reloaded from the state in every draw3D. Tower_scaling is then set to
    * the larger of the two, so the taller tower is always drawn at the full height.
    */
   private double Tower1,Tower2,Tower1_max,Tower2_max,Tower_scaling,Distance;
   private static final double epsilon0=8.8541878176E-12;
   private static final double mu0=1.25663706144E-6;
   private static final double light_velocity=3E8;
   /**
    * im is the off-screen image and buf its Graphics. paint creates both lazily on its first call
    * and reuses them on every later call.
    */
   private Image im;
   private Graphics buf;
   private String stmp;
   private double temp;
   /**
    * draw3D draws the towers, rays, field symbols and labels only while this is false. The
    * constructor sets it to false.
    */
   private boolean IsFocusOn;
   private boolean IsTopoOn;
   /**
    * true draws the TE field pattern (E out of the page on the direct ray), false the TM pattern.
    * It is changed through setPolarization.
    */
   private boolean IsTE;
   public boolean Is3D;

   /**
    * Dereferences s at once, so a null state throws NullPointerException. The state must already
    * hold its scaled spacings, font sizes, tower heights, maximum height and distance, because
    * they are copied here.
    */
   public NewGuideCanvas(NewGuide_State s)
    {
      state=s;
      LeftMargin  = state.s20;
      RightMargin = state.s10;
      TopMargin   = state.s10;
      BottomMargin= state.s10;
      // ............................................................................
      labfont=new Font("SansSerif",Font.PLAIN,state.font10);
      symbfont=new Font("Serif",Font.PLAIN,state.font12);
      symbfont2=new Font("Serif",Font.PLAIN,state.font14);
      labfont2=new Font("Serif",Font.BOLD,state.font16);
      labfont4=new Font("Serif",Font.PLAIN,state.font12);
      labfont3=new Font("SansSerif",Font.PLAIN,state.font12);
      // ............................................................................
      IsFocusOn=false;
      IsTopoOn =false;
      IsTE     =true;
      // ............................................................................
      setBackground(bgcolor);
      x       = new int[5];
      y       = new int[5];
      // Adds this canvas as its own listener, which the class declaration makes possible by
      // implementing MouseListener.
      addMouseListener(this);
      epsilon_r=1.0;
      epsilon_r0=1.0;
      mu_r=1.0;
      frequency=1.0E9;
      DipoleLength_lambda=0.5;
      radius_lambda=0.00001;
      Tower1=state.Tower1_height;
      Tower2=state.Tower2_height;
      Tower1_max=state.Tower_max;
      Tower2_max=state.Tower_max;
      Distance=state.dist;
      Tower_scaling=state.Tower_max;
      Is3D=true;
      // With the defaults above this is 3E8 / 1.0E9 / sqrt(1.0) = 0.3. It is computed only here,
      // so later calls to setFrequency or setEpsilon leave it unchanged.
      wavelength=light_velocity/frequency/Math.sqrt(epsilon_r);
    }
//................................................................
// CANVAS-CLEAN-FUNKTION: Löschen und Neuzeichnen
//.................................................................
public void drawCanvas(Graphics g)
  {
     // Clears the whole surface in black-on-background state and then delegates all drawing to
     // draw3D, which clears once more before it starts.
     this.setBackground(bgcolor2); 
     g.clearRect(0,0,this.getSize().width,this.getSize().height);
     g.setColor(Color.black);      
     draw3D(g);
  }
//.........................................................................
// WIRE DRAWING-FUNKTION 
//.........................................................................
private void drawWire(int xa, int ya, int xb, int yb,int shift,Graphics g)
  {  
     ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     // Any shift value other than 1 or 2 leaves only the grey line.
     g.setColor(Color.gray);
     g.drawLine(xa,ya,xb,yb);
     // second black line shifted by one pixel: 1 = downwards, 2 = to the right
     if(shift==1)
	{
	   g.setColor(Color.black);
           g.drawLine(xa,ya+1,xb,yb+1);
        }
       else if(shift==2)
	{
	   g.setColor(Color.black);
	   g.drawLine(xa+1,ya,xb+1,yb);
         }  
  }
/**
 * Fills an sx by sy rectangle centred on (dx,dy), then draws grey top and left edges and black
 * bottom and right edges to give a raised look. The halves are integer divisions: with sx = 7 the
 * rectangle starts at dx-3 and its edges run from dx-3 to dx+3.
 */
private void draw3DRect(int dx, int dy, int sx,int sy, Color colour,Graphics g)
{
    g.setColor(colour);    
    g.fillRect(dx-sx/2,dy-sy/2,sx,sy);
    g.setColor(Color.gray);  
    g.drawLine(dx-sx/2,dy-sy/2,dx+sx/2,dy-sy/2);
    g.drawLine(dx-sx/2,dy-sy/2,dx-sx/2,dy+sy/2);  
    g.setColor(Color.black);  
    g.drawLine(dx-sx/2,dy+sy/2,dx+sx/2,dy+sy/2);
    g.drawLine(dx+sx/2,dy-sy/2,dx+sx/2,dy+sy/2);
}
/**
 * Same integer centring as draw3DRect, but a plain fill with no edge lines.
 */
private void drawRect(int dx, int dy, int sx,int sy, Color colour,Graphics g)
{
    g.setColor(colour);    
    g.fillRect(dx-sx/2,dy-sy/2,sx,sy);    
}
//............................................................................
// CIRCULAR DRAWING-FUNKTION
//.............................................................................
private void drawCircle(int dx, int dy, int sx, Color colour,Graphics g)
{
    // Here sx is a radius, since the oval's box is 2*sx wide. The public static drawCircle further
    // down takes a diameter instead.
    g.setColor(colour);  
    g.fillOval(dx-sx,dy-sx,2*sx,2*sx);
    g.setColor(Color.gray);  
    g.drawOval(dx-sx,dy-sx,2*sx,2*sx);
    g.setColor(Color.black);  
    // The black arc lies one pixel outside the grey ring. It starts at 30 degrees (upper right)
    // and sweeps 120 degrees clockwise on screen to the bottom, shading the lower-right side.
    g.drawArc(dx-sx-1,dy-sx-1,2*sx+2,2*sx+2,30,-120);
}
//............................................................................................
//   DRAW TOWERS, GROUND REFLECTION AND FIELD VECTORS
//............................................................................................ 
private void draw3D(Graphics g)
{
   // The cast requires a Graphics2D context. The drawing order matters because later shapes cover
   // earlier ones: tower triangles, angle wedges, rays, ground strip, field symbols, dimension
   // lines, antenna markers and finally the labels.
   Graphics2D g2=(Graphics2D)g;
   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
   // ....................................................................   
   int sq=2*getSize().width/3+state.s3;
   // Shared baseline for the bottom text row, which holds the coefficient, the ground constants
   // and the grazing angle. It sits s27 above the lower edge.
   int textY=getSize().height-state.s27;
   // ....................................................................  
   Tower1=state.Tower1_height;
   Tower2=state.Tower2_height;
   Tower_scaling=Math.max(Tower1,Tower2);
   // ....................................................................   
   g.setColor(Color.black);
   // Only x[0], x[2], x[3] and y[1] feed the drawing below. The towers sit s20 inside x[0] and
   // x[2].
   x[0]=state.s33;
   x[1]=x[0]-state.s7;
   x[2]=getSize().width-state.s33;
   x[3]=getSize().width/2;
   y[0]=getSize().height-state.s20;
   y[1]=getSize().height/2;
   y[2]=20;
   // ....................................................................
   g.clearRect(0,0,getSize().width-1,getSize().height-1);
   // ....................................................................   
   g.setColor(Color.black);
   g.setFont(new Font("SansSerif",Font.PLAIN,state.font12));

   double f;
   // Frequency label centred horizontally at x[3], s20 below the top edge.
   int sx=x[3],sy=state.s20;
   // Picks the unit by powers of a thousand and scales the value to match. For example, 2.4E9
   // falls in the GHz branch and prints 2.4. Anything below 1E3, including negative values, is
   // shown in Hz.
   if(frequency<1.0E3)
     {
        f=frequency;         
        MaestroG.special("","f","  =  "+MaestroA.rounder(f,6)+"   [ Hz ]","",g,state.font13,sx,sy); 
     }
    else if(frequency<1.0E6 && frequency>=1.0E3)
     {
        f=frequency/1.0E3;          
        MaestroG.special("","f","  =  "+MaestroA.rounder(f,6)+"   [ kHz ]","",g,state.font13,sx,sy); 
     } 
    else if(frequency<1.0E9 && frequency>=1.0E6)
     {        
        f=frequency/1.0E6;         
        MaestroG.special("","f","  =  "+MaestroA.rounder(f,6)+"   [ MHz ]","",g,state.font13,sx,sy); 
     }
    else if(frequency<1.0E12 && frequency>=1.0E9)
     {        
        f=frequency/1.0E9;         
        MaestroG.special("","f","  =  "+MaestroA.rounder(f,6)+"   [ GHz ]","",g,state.font13,sx,sy);         
     } 
    else if(frequency<1.0E15 && frequency>=1.0E12)
     {        
        f=frequency/1.0E12;         
        MaestroG.special("","f","  =  "+MaestroA.rounder(f,6)+"   [ THz ]","",g,state.font13,sx,sy);         
     }  
    else
     {      
        // Values of 1E15 and above stay in THz, so 2E15 prints as 2000 THz.
        f=frequency/1.0E12;         
        MaestroG.special("","f","  =  "+MaestroA.rounder(f,6)+"   [ THz ]","",g,state.font13,sx,sy);         
     }
   g.setFont(symbfont2); 
   // ====================================================================
   //  TOWERS, DIRECT AND REFLECTED RAY
   // ====================================================================
   if(!IsFocusOn)
    {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);        
      // dim is the vertical scale. The ground line sits dim below the canvas middle, and the
      // taller tower reaches 2*dim above it. sox and scx are the x positions of towers A and C.
      int dim = state.s75;   
      int sox =x[0]+state.s20; 
      int scx =x[2]-state.s20; 
      g.setColor(Color.gray); 
      int pos,distance;        
      // Pixel span between the two tower axes. It is used as the horizontal length that splits
      // into the incident and reflected legs.
      distance=scx-sox;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); 
      g.setColor(Color.gray);
      // Columns for the h1 and h2 dimension lines, s15 outside the left and right towers
      // respectively.
      int xx = x[0]+state.s5;
      int xy = x[2]-state.s5;
      int groundY = y[1]+dim; 
      // Example: dim 75, Tower1 30 and Tower2 15 give a scaling of 30, so h1 = 150 and h2 = 75.
      // When both heights are 0 the expression is 0/0 = NaN, and the int cast turns NaN into 0, so
      // both stay 0.
      int h1 = (int)(2*dim*Tower1/Tower_scaling);
      int h2 = (int)(2*dim*Tower2/Tower_scaling);
      g.setColor(new Color(240,240,250));
      // Each tower is a thin triangle: its base runs s5 either side of the axis on the ground line
      // and its apex is at the antenna height. It is filled in pale blue-grey and then outlined on
      // the two slanted sides with dark grey thick lines.
      Polygon p1   = new Polygon();
      p1.addPoint(sox-state.s5,groundY);
      p1.addPoint(sox,groundY-h1);
      p1.addPoint(sox+state.s5,groundY);      
      g.drawPolygon(p1);
      g.fillPolygon(p1);
      Color c1=Color.gray.darker();      
      drawLineThick(g,sox-state.s5,groundY,sox,groundY-h1,1,c1);
      drawLineThick(g,sox+state.s5,groundY,sox,groundY-h1,1,c1);      
      g.setColor(new Color(240,240,250));
      Polygon p2   = new Polygon();
      p2.addPoint(scx-state.s5,groundY);
      p2.addPoint(scx,groundY-h2);      
      p2.addPoint(scx+state.s5,groundY);      
      g.drawPolygon(p2);    
      g.fillPolygon(p2); 
      drawLineThick(g,scx-state.s5,groundY,scx,groundY-h2,1,c1);
      drawLineThick(g,scx+state.s5,groundY,scx,groundY-h2,1,c1);      
      // reflection point P, measured from the left tower
      if(h1==0 && h2==0) pos=distance/2;      
      else pos=distance*h1/(h1+h2);
      // pos, set just above, follows from equal angles at P: h1/pos = h2/(distance-pos), so pos =
      // distance*h1/(h1+h2) in integer arithmetic. Example: distance 400, h1 150, h2 75 gives
      // 60000/225 = 266. If h1 = 0, P sits at A's base; if h2 = 0, it sits at C's base.
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); 
      double angle_draw,stemp1,stemp2;
      // The wedge diameters are capped at w = s80 and at twice the leg length. This keeps each
      // wedge radius no larger than the ground distance from P to its tower. With pos 266 both
      // caps give 80.
      double w = state.s80;
      stemp1=Math.min(w,2*pos);
      stemp2=Math.min(w,2*(scx-sox-pos));
      double startx, starty;
      // Each wedge's bounding square is centred on P at ground level, so its arc is centred on the
      // reflection point.
      startx = sox+pos-stemp1/2;
      starty = groundY-stemp1/2;
      double startx2, starty2;
      startx2 = sox+pos-stemp2/2;
      starty2 = groundY-stemp2/2;      
      // Both branches estimate the same grazing angle from similar triangles. The 0.95 factor
      // keeps the drawn wedge slightly under the ray. Example: pos 266 is not below 200, so the
      // else branch gives atan(150/266) ≈ 29.42 degrees and then 27.95. With both heights 0, the
      // angle is 0.
      if(pos<(scx-sox)/2)
          angle_draw=Math.atan((double)h2/(distance-pos))*180/Math.PI*0.95;       
      else 
        angle_draw=Math.atan((double)h1/pos)*180/Math.PI*0.95;     
      // The left wedge starts at 180 degrees and sweeps clockwise on screen up toward A. The right
      // wedge starts at 0 and sweeps counter-clockwise up toward C. Both are half-transparent
      // green, and the black open arcs drawn next outline them.
      FillArcTransp(g,startx,starty,stemp1,180,-angle_draw,Color.green,0.5);  
      FillArcTransp(g,startx2,starty2,stemp2,0,angle_draw,Color.green,0.5);       
      drawArcThick(g,startx,starty,stemp1,stemp1,180,-angle_draw,1,Color.black);
      drawArcThick(g,startx2,starty2,stemp2,stemp2,0,angle_draw,1,Color.black);      
      g.setColor(Color.red.darker());
      g.setFont(new Font("Serif",Font.PLAIN,state.font18));      
      // A Θ is drawn beside a wedge only when that leg is longer than w. With pos 266, distance
      // 400 and w 80, both labels appear, because 266 > 80 and 266 < 320.
      if(pos>w)
          g.drawString("\u0398",sox+pos-(int)w+3,groundY-2);
      if(pos<(distance)-w)
          g.drawString("\u0398",sox+pos+(int)w-12,groundY-2);      
      g.setFont(new Font("SansSerif",Font.PLAIN,state.font12));      
      g.setColor(Color.black);
      g.setColor(Color.red);
      // The direct ray joins both antenna tops in blue. The dashed red incident and reflected legs
      // follow only when P lies strictly between the bases, so a zero tower height suppresses
      // them.
      drawLineThick(g,sox,groundY-h1,scx,groundY-h2,1, new Color(100,100,255));       
      g.setColor(Color.gray);   
      if(pos>0 && pos<distance)
        {
           drawLineThickDashed(g,sox,groundY-h1,sox+pos,groundY,1,Color.red); 
           drawLineThickDashed(g,sox+pos,groundY,scx,groundY-h2,1,Color.red); 
        }
      // GroundChoose selects the strip colour: grey for choice 1, brown for 2 to 4 and light blue
      // for 5 and 6. Any other value leaves the strip white.
      Color groundColour=Color.white;
      if(state.GroundChoose==1) groundColour=new Color(200,200,200);
      else if(state.GroundChoose==2) groundColour=new Color(190,140,80);
      else if(state.GroundChoose==3) groundColour=new Color(190,140,80);
      else if(state.GroundChoose==4) groundColour=new Color(190,140,80);
      else if(state.GroundChoose==5) groundColour=new Color(170,190,255);
      else if(state.GroundChoose==6) groundColour=new Color(170,190,255);                      
      // The strip is a line s20 thick drawn s10 below the ground line, followed by a thin black
      // ground line over the full width.
      MaestroG.drawLineThick(g,xx-state.s20,groundY+state.s10,xy+state.s20,groundY+state.s10,state.s20,groundColour);       
      g.setColor(Color.black);     
      g.drawLine(xx-state.s20,groundY,xy+state.s20,groundY);      
      double txpos1,typos1,crpos,crpos2,txpos2,typos2;
      // The direct-ray field symbols sit a quarter of the way from A to C. (scx-sox)/4 and
      // (h1-h2)/4 are integer divisions, so the point can be a pixel off the ray. Example: span
      // 400, h1 100, h2 50 give x = sox+100 and y = groundY-100+12.
      txpos1=sox+(scx-sox)/4;typos1=groundY-h1+(h1-h2)/4;
      // Midpoint of the incident leg A to P. With pos 266 and h1 150 this is (sox+133,
      // groundY-75).
      crpos=sox+pos/2;crpos2=groundY-h1/2; 
      // Midpoint of the reflected leg P to C. With distance 400, pos 266 and h2 75 this is
      // (scx-67, groundY-37).
      txpos2=scx-(scx-sox-pos)/2;typos2=groundY-h2/2; 
      if(IsTE)
        {
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
           // len is the length of each vector arrow, and ltemp (also truncated into htemp) is the
           // length of each arrowhead leg. Each head is two legs set 20 degrees (PI/9) either side
           // of the shaft.
           int len=state.s30;
           double ltemp=state.s8;
           int htemp=(int)ltemp;                 
           // Slope of the direct ray in degrees, with screen y pointing down. The ray vector is
           // therefore (cos, -sin), and the shaft end uses y minus len*sin. Example: h1 150, h2 75
           // and a span of 400 give atan(-75/400) ≈ -10.6 degrees.
           double alpha=Math.atan((double)(h2-h1)/(scx-sox))*180/Math.PI;
           double x1=txpos1+len*Math.cos(alpha*Math.PI/180);
           double y1=typos1-len*Math.sin(alpha*Math.PI/180);           
           drawLineThick(g,txpos1,typos1,x1,y1,2,Color.black);       
           double temp1=alpha*Math.PI/180;
           double x11=x1-ltemp*Math.cos(temp1 - Math.PI/9);         
           double y11=y1+ltemp*Math.sin(temp1 - Math.PI/9);           
           drawLineThick(g,x1,y1,x11,y11,2,Color.black);       
           double x12=x1-ltemp*Math.cos(temp1 + Math.PI/9);         
           double y12=y1+ltemp*Math.sin(temp1 + Math.PI/9);
           drawLineThick(g,x1,y1,x12,y12,2,Color.black);   
           // Rotating by 90 degrees gives x2 = txpos1 + len*sin(alpha) and y2 = typos1 +
           // len*cos(alpha). This H arrow stands perpendicular to the ray and points downward on
           // screen; for alpha 0 it points straight down.
           double x2=txpos1-len*Math.cos(alpha*Math.PI/180+Math.PI/2);
           double y2=typos1+len*Math.sin(alpha*Math.PI/180+Math.PI/2);           
           drawLineThick(g,txpos1,typos1,x2,y2,2,Color.blue);  
           // ------ ZWEITE HILFSLINIEN DES KREUZES ------------
           temp1=Math.PI/2-alpha*Math.PI/180;
           double x21=x2-ltemp*Math.cos(temp1 - Math.PI/9);         
           double y21=y2-ltemp*Math.sin(temp1 - Math.PI/9);           
           drawLineThick(g,x2,y2,x21,y21,2,Color.blue);   
           double x22=x2-ltemp*Math.cos(temp1 + Math.PI/9);         
           double y22=y2-ltemp*Math.sin(temp1 + Math.PI/9);
           drawLineThick(g,x2,y2,x22,y22,2,Color.blue);           
           //. E DOT ................
           fillCircleThick(g,txpos1,typos1,state.s8,2,Color.red);
           //. E KREIS ...............
           fillCircleThick(g,txpos1,typos1,state.s6,2,Color.white);
           //...................
           fillCircleThick(g,txpos1,typos1,state.s3,2,Color.red);
           // The three discs above, with radii s8, s6 and s3 (red, white, red), form a red ring
           // around a red dot. This is the usual symbol for a vector pointing out of the page.
           g.setColor(Color.red);
           MaestroG.special2("E","","","",g,state.font14,(int)txpos1-state.s10,(int)typos1-state.s15);                 
           g.setColor(Color.blue);
           MaestroG.special2("H","","","",g,state.font14,(int)x2+state.s10,(int)y2);                 
           // The vectors at the incident and reflected midpoints are drawn only when both stored
           // heights are non-zero. This matches the condition for drawing P.
           if(Tower1!=0 && Tower2!=0)
             {
                // psi is the drawn wedge angle, already reduced by 0.95, in radians. About 27.95
                // degrees becomes about 0.488.
                double psi=angle_draw*Math.PI/180;
                // ------- INCIDENT RAY AT P ..........................
                double temp5=crpos+len*Math.cos(psi); 
                double temp6=crpos2+len*Math.sin(psi);            
                drawLineThick(g,crpos,crpos2,temp5,temp6,2,Color.black);      
                temp1 = Math.PI-psi;
                drawLineThick(g,temp5,temp6,temp5+htemp*Math.cos(temp1 - Math.PI/9),temp6-htemp*Math.sin(temp1 - Math.PI/9),2,Color.black);                     
                drawLineThick(g,temp5,temp6,temp5+htemp*Math.cos(temp1 + Math.PI/9),temp6-htemp*Math.sin(temp1 + Math.PI/9),2,Color.black);                                	        	        
                // The perpendicular direction (-sin psi, cos psi) points down-left. This gives the
                // H vector of the incident wave.
                double hx1=crpos+len*Math.cos(psi+Math.PI/2);
                double hy1=crpos2+len*Math.sin(psi+Math.PI/2);
                drawLineThick(g,crpos,crpos2,hx1,hy1,2,Color.blue);    	         
                temp1=Math.PI/2-psi;
                drawLineThick(g,hx1,hy1,hx1+htemp*Math.cos(temp1 - Math.PI/9),hy1-htemp*Math.sin(temp1 - Math.PI/9),2,Color.blue);   
                drawLineThick(g,hx1,hy1,hx1+htemp*Math.cos(temp1 + Math.PI/9),hy1-htemp*Math.sin(temp1 + Math.PI/9),2,Color.blue);           
                // ------- REFLECTED RAY ..............................
                temp5=txpos2+len*Math.cos(psi);
                temp6=typos2-len*Math.sin(psi);           
                // The reflected ray points up-right, (cos psi, -sin psi). Its H arrow below is the
                // mirror of the incident one and points up-left.
                drawLineThick(g,txpos2,typos2,temp5,temp6,2,Color.black);
                temp1=psi;
                drawLineThick(g,temp5,temp6,temp5-htemp*Math.cos(temp1 - Math.PI/9),temp6+htemp*Math.sin(temp1 - Math.PI/9),2,Color.black);           	
                drawLineThick(g,temp5,temp6,temp5-htemp*Math.cos(temp1 + Math.PI/9),temp6+htemp*Math.sin(temp1 + Math.PI/9),2,Color.black);           	
                double hx2=txpos2+len*Math.cos(psi+Math.PI/2);
                double hy2=typos2-len*Math.sin(psi+Math.PI/2);           
                drawLineThick(g,txpos2,typos2,hx2,hy2,2,Color.blue);    	         
                temp1=psi+Math.PI/2;
                drawLineThick(g,hx2,hy2,hx2-htemp*Math.cos(temp1 - Math.PI/9),hy2+htemp*Math.sin(temp1 - Math.PI/9),2,Color.blue);
                drawLineThick(g,hx2,hy2,hx2-htemp*Math.cos(temp1 + Math.PI/9),hy2+htemp*Math.sin(temp1 + Math.PI/9),2,Color.blue);
              	// - ............. NOW E VECTORS .................	
              	fillCircleThick(g,crpos,crpos2,state.s8,2,Color.red);
                fillCircleThick(g,txpos2,typos2,state.s8,2,Color.red);
                fillCircleThick(g,crpos,crpos2,state.s6,2,Color.white);
                fillCircleThick(g,txpos2,typos2,state.s6,2,Color.white);
		// ....................................................	
                fillCircleThick(g,crpos,crpos2,state.s3,2,Color.red);
                // The reflected E gets a cross inside the ring, the sign for into the page, while
                // the incident E keeps the dot. Which symbol is drawn does not depend on
                // ReflectionTE.
                drawLineThick(g,txpos2-state.s4,typos2-state.s4,txpos2+state.s4,typos2+state.s4,2,Color.red);
                drawLineThick(g,txpos2+state.s4,typos2-state.s4,txpos2-state.s4,typos2+state.s4,2,Color.red);
                // ......................................................
                // STATE OUTPUT FOR POLARISATION OF FIELD:
                // ................................................	
                g.setColor(Color.red);                
                MaestroG.special2("E","","","",g,state.font14,(int)crpos-state.s10,(int)crpos2-state.s15);               
                MaestroG.special2("E","","","",g,state.font14,(int)txpos2-state.s23,(int)typos2);
                g.setColor(Color.blue);                  
                MaestroG.special2("H","","","",g,state.font14,(int)hx1+state.s10,(int)hy1);                 
                MaestroG.special2("H","","","",g,state.font14,(int)hx2+state.s10,(int)hy2+state.s10);                 
           }
	 } // ---- ENDE TE-MODUS ---------------------------------- 
        else
         { 
             // TM - MODUS ......................................
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
           // The TM branch swaps the roles of the fields: H is the out-of-page symbol in blue and
           // E is the perpendicular red arrow. The arrow geometry is the same as in TE.
           int len=state.s30;
           double ltemp = state.s8;
           int htemp=(int)ltemp;
           double alpha=Math.atan((double)(h2-h1)/(scx-sox))*180/Math.PI;
           double x1=txpos1+len*Math.cos(alpha*Math.PI/180);           
           double y1=typos1-len*Math.sin(alpha*Math.PI/180);           
           drawLineThick(g,txpos1,typos1,x1,y1,2,Color.black);      
           double temp1=alpha*Math.PI/180;
           double x11=x1-ltemp*Math.cos(temp1 - Math.PI/9);           
           double y11=y1+ltemp*Math.sin(temp1 - Math.PI/9);           
           drawLineThick(g,x1,y1,x11,y11,2,Color.black);   
           double x12=x1-ltemp*Math.cos(temp1 + Math.PI/9);           
           double y12=y1+ltemp*Math.sin(temp1 + Math.PI/9);
           drawLineThick(g,x1,y1,x12,y12, 2,Color.black);   
           // Here E points up from the ray: x2 = txpos1 - len*sin(alpha) and y2 = typos1 -
           // len*cos(alpha). This is the opposite side from the TE H arrow.
           double x2=txpos1+len*Math.cos(alpha*Math.PI/180+Math.PI/2);
           double y2=typos1-len*Math.sin(alpha*Math.PI/180+Math.PI/2);           
           drawLineThick(g,txpos1,typos1,x2,y2,2,Color.red);  
         // E SIGN......................................................................
           temp1=1.5*Math.PI-alpha*Math.PI/180;
           double x21=x2-ltemp*Math.cos(temp1 - Math.PI/9);           
           double y21=y2-ltemp*Math.sin(temp1 - Math.PI/9);           
           drawLineThick(g,x2,y2,x21,y21,2,Color.red);   
           double x22=x2-ltemp*Math.cos(temp1 + Math.PI/9);           
           double y22=y2-ltemp*Math.sin(temp1 + Math.PI/9);
           drawLineThick(g,x2,y2,x22,y22,2,Color.red);   
           // A blue ring with a dot marks H out of the page on the direct ray.
           fillCircleThick(g,txpos1,typos1,state.s8,2,Color.blue);
           fillCircleThick(g,txpos1,typos1,state.s6,2,Color.white);
           fillCircleThick(g,txpos1,typos1,state.s3,2,Color.blue);
           g.setColor(Color.blue);
           MaestroG.special2("H","","","",g,state.font14,(int)txpos1-state.s20,(int)typos1-state.s10);                              
           g.setColor(Color.red);
           MaestroG.special2("E","","","",g,state.font14,(int)x2+state.s10,(int)y2+state.s10);  
           if(Tower1!=0 && Tower2!=0)
            {
              // As in TE, psi carries the 0.95-scaled angle, so every vector at P is tilted by
              // slightly less than the wedge angle.
              double psi=angle_draw*Math.PI/180;
              // ------- INCIDENT RAY AT P ..........................
      	      double temp5=crpos+len*Math.cos(psi);
              double temp6=crpos2+len*Math.sin(psi);            
              drawLineThick(g,crpos,crpos2,temp5,temp6,2,Color.black);      
              temp1=Math.PI-psi;
              drawLineThick(g,temp5,temp6,temp5+htemp*Math.cos(temp1 - Math.PI/9),temp6-htemp*Math.sin(temp1 - Math.PI/9),2,Color.black);                     
              drawLineThick(g,temp5,temp6,temp5+htemp*Math.cos(temp1 + Math.PI/9),temp6-htemp*Math.sin(temp1 + Math.PI/9),2,Color.black);                                	        	        
              // The incident E goes to (crpos + len*sin psi, crpos2 - len*cos psi), which points
              // up-right and is perpendicular to the incident ray.
              double ex1=crpos-len*Math.cos(psi+Math.PI/2);
              double ey1=crpos2-len*Math.sin(psi+Math.PI/2);
              drawLineThick(g,crpos,crpos2,ex1,ey1,2,Color.red);    	         
              temp1=Math.PI/2-psi;
              drawLineThick(g,ex1,ey1,ex1-htemp*Math.cos(temp1 - Math.PI/9),ey1+htemp*Math.sin(temp1 - Math.PI/9),2,Color.red);   
              drawLineThick(g,ex1,ey1,ex1-htemp*Math.cos(temp1 + Math.PI/9),ey1+htemp*Math.sin(temp1 + Math.PI/9),2, Color.red);           
              // ------- REFLECTED RAY ..............................
              temp5=txpos2+len*Math.cos(psi);
              temp6=typos2-len*Math.sin(psi);           
              drawLineThick(g,txpos2,typos2,temp5,temp6,2,Color.black);
              temp1=psi;
              drawLineThick(g,temp5,temp6,temp5-htemp*Math.cos(temp1 - Math.PI/9),temp6+htemp*Math.sin(temp1 - Math.PI/9),2,Color.black);           	
              drawLineThick(g,temp5,temp6,temp5-htemp*Math.cos(temp1 + Math.PI/9),temp6+htemp*Math.sin(temp1 + Math.PI/9),2,Color.black);           	
              double ex2,ey2;
              // a negative reflection coefficient flips the reflected E vector
              if(state.ReflectionTM.Real() < 0.0)    
                {
                    // A negative real part sends the reflected E down-right, to (txpos2 + len*sin
                    // psi, typos2 + len*cos psi). A ReflectionTM of -0.3 + j0.1, for example,
                    // takes this branch. Only the real part is tested.
                    ex2=txpos2-len*Math.cos(psi+Math.PI/2);
                    ey2=typos2+len*Math.sin(psi+Math.PI/2);
                    drawLineThick(g,txpos2,typos2,ex2,ey2,2,Color.red);      
                    temp1=psi-Math.PI/2;
                    drawLineThick(g,ex2,ey2,ex2-htemp*Math.cos(temp1 - Math.PI/9),ey2+htemp*Math.sin(temp1 - Math.PI/9),2,Color.red);      
                    drawLineThick(g,ex2,ey2,ex2-htemp*Math.cos(temp1 + Math.PI/9),ey2+htemp*Math.sin(temp1 + Math.PI/9),2,Color.red);      
                }      
              else
                {
                    // A real part of zero or more sends the reflected E up-left, the mirror of the
                    // incident E.
                    ex2=txpos2+len*Math.cos(psi+Math.PI/2);
                    ey2=typos2-len*Math.sin(psi+Math.PI/2);
                    drawLineThick(g,txpos2,typos2,ex2,ey2,2,Color.red);         
                    temp1=psi+Math.PI/2;
                    drawLineThick(g,ex2,ey2,ex2-htemp*Math.cos(temp1 - Math.PI/9),ey2+htemp*Math.sin(temp1 - Math.PI/9),2,Color.red);      
                    drawLineThick(g,ex2,ey2,ex2-htemp*Math.cos(temp1 + Math.PI/9),ey2+htemp*Math.sin(temp1 + Math.PI/9),2,Color.red);      
                }
              // - ............. NOW H VECTORS .................	
              if(state.ReflectionTM.Real() < 0.0)                
              {
                  // A negative real part also marks the reflected H with a cross, meaning into the
                  // page. Otherwise it gets a dot like the incident H.
                  fillCircleThick(g,crpos,crpos2,state.s8,2,Color.blue);
                  fillCircleThick(g,txpos2,typos2,state.s8,2,Color.blue);
                  fillCircleThick(g,crpos,crpos2,state.s6,2,Color.white);
                  fillCircleThick(g,txpos2,typos2,state.s6,2,Color.white);
                  fillCircleThick(g,crpos,crpos2,state.s3,2,Color.blue);
                  drawLineThick(g,txpos2-state.s4,typos2-state.s4,txpos2+state.s4,typos2+state.s4,2,Color.blue);                                                   
                  drawLineThick(g,txpos2+state.s4,typos2-state.s4,txpos2-state.s4,typos2+state.s4,2,Color.blue);
              }          
              else 
              {
                  // The non-negative case repeats the discs of the branch above but ends with a
                  // centre dot at the reflected point instead of a cross.
                  fillCircleThick(g,crpos,crpos2,state.s8,2,Color.blue);
                  fillCircleThick(g,txpos2,typos2,state.s8,2,Color.blue);
                  fillCircleThick(g,crpos,crpos2,state.s6,2,Color.white);
                  fillCircleThick(g,txpos2,typos2,state.s6,2,Color.white);
                  fillCircleThick(g,crpos,crpos2,state.s3,2,Color.blue);
                  fillCircleThick(g,txpos2,typos2,state.s3,2,Color.blue);
              }        
                // ..............................
                // STATUS-AUSGABE DER FELDPOLARISATION:
                // ................................... 	
                g.setColor(Color.blue);                                
                MaestroG.special2("H","","","",g,state.font14,(int)crpos-state.s15,(int)crpos2-state.s15); 
                MaestroG.special2("H","","","",g,state.font14,(int)txpos2-state.s25,(int)typos2);                                               
                g.setColor(Color.red);                
                MaestroG.special2("E","","","",g,state.font14,(int)ex1+state.s10,(int)ey1+state.s10);                                                
                MaestroG.special2("E","","","",g,state.font14,(int)ex2+state.s10,(int)ey2-state.s10);                                                
           } 
        }        
      g.setColor(Color.blue);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      //------ DISPLACEMENT AND DISTANCE LINES ---------------------------------------------------------------------------------------
      g.setFont(new Font("SansSerif",Font.PLAIN,state.font12));
      // The text width is measured with the 12-point sans-serif font just set. It is used to
      // centre the distance label under x[3] and to open a gap in the dimension line.
      FontMetrics fm2=g.getFontMetrics(); 
      int s8=state.s8,s4=state.s4;
      int dy1=(s8+s4);      
      int dwidth;
      dwidth=fm2.stringWidth("d  = "+MaestroA.rounder(state.dist,4)+" [ m ]");
      MaestroG.special("","d","  = "+MaestroA.rounder(state.dist,4)+" [ m ]","",g,state.font12,x[3]- dwidth/2,getSize().height-s8);
      g.setColor(Color.black);
      // Each half of the distance line stops 2/3 of the text width from the centre. A 90-pixel
      // label leaves a gap from x[3]-60 to x[3]+60, while the text itself spans about ±45.
      g.drawLine(sox,getSize().height-dy1,x[3]-2*dwidth/3,getSize().height-dy1);
      g.drawLine(scx,getSize().height-dy1,x[3]+2*dwidth/3,getSize().height-dy1);
      MaestroG.drawArrowScaled(sox+state.s9,getSize().height-dy1,4,state.sfactor,g);
      MaestroG.drawArrowScaled(scx-state.s9,getSize().height-dy1,3,state.sfactor,g); 
      // Short vertical ticks at both tower axes mark the ends of the measured distance.
      g.drawLine(sox,getSize().height-s8-state.s9,sox,getSize().height-s8);
      g.drawLine(scx,getSize().height-s8-state.s9,scx,getSize().height-s8);
      // ................................................................
      // REFLECTION COEFFICIENT AT P
      // ...............................................................      
      if(IsTE)
          { if(state.ReflectionTE.Imaginary() >= 0)  
                MaestroG.subscripterSym("\u0393","E","( P ) = "+MaestroA.rounder(state.ReflectionTE.Real(),5)+" + j "+MaestroA.rounder(state.ReflectionTE.Imaginary(),6),g,state.font14,sq,textY);
            else
                MaestroG.subscripterSym("\u0393","E","( P ) = "+MaestroA.rounder(state.ReflectionTE.Real(),5)+" - j "+MaestroA.rounder(Math.abs(state.ReflectionTE.Imaginary()),6),g,state.font14,sq,textY); }
      else {if(state.ReflectionTM.Imaginary() >= 0)  
                MaestroG.subscripterSym("\u0393","H","( P ) = "+MaestroA.rounder(state.ReflectionTM.Real(),5)+" + j "+MaestroA.rounder(state.ReflectionTM.Imaginary(),6),g,state.font14,sq,textY);
            else
                MaestroG.subscripterSym("\u0393","H","( P ) = "+MaestroA.rounder(state.ReflectionTM.Real(),5)+" - j "+MaestroA.rounder(Math.abs(state.ReflectionTM.Imaginary()),6),g,state.font14,sq,textY); }
      //// DISTANCE H_1 ==========================================================================
      g.setColor(Color.black);      
      // The h1 dimension line runs from the antenna height down to the ground, with a small
      // horizontal tick at its top.
      g.drawLine(xx,groundY-h1,xx,groundY);
      g.drawLine(xx-state.s5,groundY-h1,xx+state.s5,groundY-h1);
      // Below s20 pixels there is no room for two inner arrows. One arrow goes above the top tick,
      // and a second goes below the ground only if h1 > 0 and P is at least s15 from A. The h1
      // label is also raised by s7 in this case.
      if(h1<state.s20) 
       { MaestroG.drawArrowScaled(xx,groundY-h1-state.s9,2,state.sfactor,g);
	  if(h1>0 && pos>=state.s15) MaestroG.drawArrowScaled(xx,groundY+state.s9,1,state.sfactor,g); 
	  g.setColor(Color.blue);
            MaestroG.subscripterSymbol("h", "1","",g,state.font15,xx-state.s22,groundY-h1/2-state.s7); }
       else { MaestroG.drawArrowScaled(xx,groundY-h1+state.s9,1,state.sfactor,g);
               MaestroG.drawArrowScaled(xx,groundY-state.s9,2,state.sfactor,g);
	   g.setColor(Color.blue);
               MaestroG.subscripterSymbol("h", "1","",g,state.font15,xx-state.s22,groundY-h1/2); }
    //// distance h_2 ==========================================================================
      g.setColor(Color.black);     
      g.drawLine(xy,groundY-h2,xy,groundY);
      g.drawLine(xy-state.s5,groundY-h2,xy+state.s5,groundY-h2);
      // Same layout rule as h1, mirrored at the right tower. The ground-side arrow needs h2
      // non-zero and P more than s15 before C.
      if(h2<state.s20) 
       { MaestroG.drawArrowScaled(xy,groundY-h2-state.s9,2,state.sfactor,g);
	  if(h2!=0 && pos<distance-state.s15) MaestroG.drawArrowScaled(xy,groundY+state.s9,1,state.sfactor,g); 
	  g.setColor(Color.blue);
             MaestroG.subscripterSymbol("h", "2","",g,state.font15,xy+state.s10,groundY-h2/2-state.s7); }
       else { MaestroG.drawArrowScaled(xy,groundY-h2+state.s9,1,state.sfactor,g);
               MaestroG.drawArrowScaled(xy,groundY-state.s9,2,state.sfactor,g);
	  g.setColor(Color.blue);
              MaestroG.subscripterSymbol("h", "2","",g,state.font15,xy+state.s10,groundY-h2/2); }
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
       g.setColor(Color.yellow);
   // Yellow circles with a black outline mark both antennas at the tower tops. They are drawn
   // after the rays so they cover the ray ends.
   MaestroG.fillCircle(sox,groundY-h1,state.s8,g);
   g.setColor(Color.black);
   MaestroG.drawCircle(sox,groundY-h1,state.s8,g);
   g.setColor(Color.yellow);
          MaestroG.fillCircle(scx,groundY-h2,state.s8,g);
   g.setColor(Color.black);
   MaestroG.drawCircle(scx,groundY-h2,state.s8,g);
   // OUTPUT OF MATERIAL OF GROUND :
   g.setFont(new Font("SansSerif",Font.PLAIN,state.font12));        
   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);       
   // The material name is drawn in white over the ground strip. A GroundChoose outside 1 to 6
   // draws no name.
   g.setColor(Color.white);
   // Each case prints a fixed material name; the matching constants follow in the next block.
   if(state.GroundChoose==1)
            MaestroG.subscripter3("Perfect Conductor","","",g,state.font14,getSize().width/2-state.s50,getSize().height-state.s52); 
       else if(state.GroundChoose==2)
            MaestroG.subscripter3("Dry Poor Ground","","",g,state.font14,getSize().width/2-state.s50,getSize().height-state.s52); 
       else if(state.GroundChoose==3)
            MaestroG.subscripter3("Average Ground","","",g,state.font14,getSize().width/2-state.s50,getSize().height-state.s52); 
       else if(state.GroundChoose==4)
            MaestroG.subscripter3("Wet Good Ground","","",g,state.font14,getSize().width/2-state.s50,getSize().height-state.s52); 
       else if(state.GroundChoose==5)
            MaestroG.subscripter3("Fresh Water","","",g,state.font14,getSize().width/2-state.s50,getSize().height-state.s52);
       else if(state.GroundChoose==6)
            MaestroG.subscripter3("Sea Water","","",g,state.font14,getSize().width/2-state.s50,getSize().height-state.s52);
          // The conductivity, and for choices 2 to 6 the relative permittivity, are printed on the
          // bottom row from constants in the code. For choice 1 (perfect conductor) only σ → ∞ is
          // shown.
          g.setColor(Color.black); 
       if(state.GroundChoose==1)
            MaestroG.superscripter("\u03c3 \u2192 ","","\u221e"+"  [S/m]",g,state.font13,getSize().width/2-state.s50,textY);
       else if(state.GroundChoose==2)
         { MaestroG.superscripter("\u03c3 = 10","-3","  [S/m]",g,state.font13,getSize().width/2-state.s90,textY);
           MaestroG.subscripter("\u03b5","r"," = 5.0",g,state.font14,getSize().width/2+state.s50,textY); }
       else if(state.GroundChoose==3)
         { MaestroG.superscripter("\u03c3 = 5 \u00b7 10","-3","  [S/m]",g,state.font13,getSize().width/2-state.s90,textY);
           MaestroG.subscripter("\u03b5","r"," = 15.0",g,state.font14,getSize().width/2+state.s50,textY); }
       else if(state.GroundChoose==4)
         { MaestroG.superscripter("\u03c3 = 2 \u00b7 10","-2","  [S/m]",g,state.font13,getSize().width/2-state.s90,textY);
           MaestroG.subscripter("\u03b5","r"," = 30.0",g,state.font14,getSize().width/2+state.s50,textY); }
       else if(state.GroundChoose==5)
         { MaestroG.superscripter("\u03c3 = 10","-2","  [S/m]",g,state.font13,getSize().width/2-state.s90,textY);
           MaestroG.subscripter("\u03b5","r"," = 81.0",g,state.font14,getSize().width/2+state.s50,textY); }
       else if(state.GroundChoose==6)
         { MaestroG.superscripter("\u03c3 = 5.0","","  [S/m]",g,state.font13,getSize().width/2-state.s90,textY);
           MaestroG.subscripter("\u03b5","r"," = 81.0",g,state.font14,getSize().width/2+state.s50,textY); }
   g.setColor(Color.black);
   // Labels A and C sit s15 above each antenna marker.
   MaestroG.special2("A","","","",g,state.font16,sox-state.s5,groundY-h1-state.s15);                                               
   MaestroG.special2("C","","","",g,state.font16,scx-state.s5,groundY-h2-state.s15);                                               
   // REFLECTION POINT P ONLY WHEN BOTH TOWERS HAVE A HEIGHT
   if(Tower1 != 0.0 && Tower2 != 0.0)
      {
         // P is labelled only when both stored heights are non-zero, the same condition as the
         // reflected vectors.
         MaestroG.special2("P","","","",g,state.font16,sox+pos-state.s5,groundY-state.s10);
      }
    // B at A's base moves left when P is within s15 of it, so the two do not overlap. Example: s15
    // = 15 and pos = 5 shift B left by 10.
    if(pos<state.s15 && Tower1!=0)
       {
         MaestroG.special2("B","","","",g,state.font16,sox-state.s5-(state.s15-pos),groundY+state.s15);
       }
      else
       {
         MaestroG.special2("B","","","",g,state.font16,sox-state.s5,groundY+state.s15);                           
       }   
    // D at C's base moves right by as much as P intrudes into the last s15 pixels. Example: pos =
    // distance-5 with s15 = 15 shifts D by 10.
    if((pos>distance-state.s15) && Tower2!=0)
       {
         MaestroG.special2("D","","","",g,state.font16,scx-state.s5+pos-(distance-state.s15),groundY+state.s15);                          
       }
    else
       MaestroG.special2("D","","","",g,state.font16,scx-state.s5,groundY+state.s15);                          
    // Anti-aliasing is switched off on g once the diagram is done; the text drawn afterwards is
    // therefore not anti-aliased.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
   }
   // B ......................................................................................
   // GRAZING ANGLE AND TOWER HEIGHTS: 
   // B .......................................................................................      
   g.setColor(Color.black);
   // The grazing-angle row and the two height labels are drawn on every call, even when the
   // diagram block is skipped.
   g.setFont(new Font("SansSerif",Font.BOLD,state.font12));
   g.drawString("Grazing Angle",state.s100,textY);      
   // The grazing angle printed is state.bounce_angle rounded to 3 places, not the locally computed
   // angle_draw.
   MaestroG.special5("\u0398"," = "+MaestroA.rounder(state.bounce_angle,3)+" \u00ba","","",g,state.s13,state.s200,textY);           
   // The heights are printed by string concatenation of the state's values, so a height of 30
   // shows as 30.0.
   MaestroG.subscripterSym("h","1"," = "+state.Tower1_height+" m",g,state.font13,state.s50,state.s20);  
   MaestroG.subscripterSym("h","2"," = "+state.Tower2_height+" m",g,state.font13,getSize().width-state.s110,state.s20); 
   //-----------------------------------------------------------------------------------------
 }
//___________________________________________________________________________________________

//............................................................................
// DICKE LINIE:
//............................................................................ 
public static void drawLineThick(Graphics g, double xa, double ya, double xb, double yb,int thickness,Color cc)
{
    // Leaves the Graphics with paint cc and anti-aliasing on after it returns. Callers that draw
    // next with the old colour must set it again, which is why draw3D calls setColor before plain
    // draws.
    Graphics2D g2=(Graphics2D)g;      
    g2.setPaint(cc);
    g2.setStroke(new BasicStroke(thickness,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND)); 
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);  
    g2.draw(new Line2D.Double(xa,ya,xb,yb));
    // Only the stroke is reset to width 1. The colour and the rendering hint stay as set.
    g2.setStroke(new BasicStroke(1)); 
}
/**
 * Draws a dash pattern of 10 on and 5 off, starting at phase 0. The stroke width is fixed at 1, so
 * the thickness argument does not enter the stroke.
 */
public static void drawLineThickDashed(Graphics g, double xa, double ya, double xb, double yb,int thickness,Color cc)
{    
    Graphics2D g2=(Graphics2D)g;      
    g2.setPaint(cc);
    float [] z=new float[2];
    z[0]=10;
    z[1]=5;
    // The miter limit of 10 is the minimum BasicStroke accepts, since it must be at least 1.
    g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10,z,0)); 
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);  
    g2.draw(new Line2D.Double(xa,ya,xb,yb));
    g2.setStroke(new BasicStroke(1)); 
}
//...............................................................................................
// KREIS
//..........................................................................................
public static void drawCircle(int dx1,int dy1,int w,Graphics g)
{
   // Here w is a diameter centred on (dx1,dy1) with integer halving. For w = 9 the box starts at
   // dx1-4 and is 9 wide.
   g.drawOval(dx1-w/2,dy1-w/2,w,w);
}
public static void fillCircle(int dx1,int dy1,int w,Graphics g)
{
   // Filled counterpart of drawCircle, with the same diameter convention and the same integer
   // centring.
   g.fillOval(dx1-w/2,dy1-w/2,w,w);
}

/**
 * sx and sy are the top-left corner of a w by h box, and the angles are in degrees,
 * counter-clockwise on screen.
 */
private void drawArcThick(Graphics g, double sx, double sy, double w, double h,
    double startAngle,double arcAngle,int thickness,Color cc)
{ 
    Graphics2D g2=(Graphics2D)g;  
    g2.setPaint(cc);
    g2.setStroke(new BasicStroke(thickness));      
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);             
    // Arc type 0 is Arc2D.OPEN, so only the curve is drawn, with no chord or radii.
    g2.draw(new Arc2D.Double(sx,sy,w,h,startAngle,arcAngle,0));
    g2.setStroke(new BasicStroke(1)); 
}
/**
 * Here r is a radius, and the circle is stroked as an outline with the given thickness.
 */
private void drawCircleThick(Graphics g, double cx, double cy, double r,int thickness,Color cc)
{ 
    Graphics2D g2=(Graphics2D)g;  
    g2.setPaint(cc);    
    g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));      
    g2.draw(new Ellipse2D.Double(cx-r,cy-r,2*r,2*r));
    g2.setStroke(new BasicStroke(1)); 
}
/**
 * Fills a disc of radius r around (cx,cy).
 */
private void fillCircleThick(Graphics g, double cx, double cy, double r,int thickness,Color cc)
{ 
    Graphics2D g2=(Graphics2D)g;  
    g2.setPaint(cc);    
    g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));      
    // A fill ignores the stroke, so the thickness set above has no visible effect. Only r and the
    // colour shape the disc.
    g2.fill(new Ellipse2D.Double(cx-r,cy-r,2*r,2*r));
    g2.setStroke(new BasicStroke(1)); 
}
//..................................................................................
// F U L L E D   A R C S   A N D   T R A N S P A R E N C Y   
//..........................................................................................
// Fills a pie-shaped arc with the given transparency (0.0 = transparent,
// 1.0 = opaque) and restores an opaque composite afterwards.
//...................................................................................    
private void FillArcTransp(Graphics g, double sx, double sy, double w, double startAngle,
    double arcAngle,Color cc,double trans)
{ 
    // sx and sy are the top-left corner of a w by w square, so the pie's centre is at (sx+w/2,
    // sy+w/2).
    Graphics2D g2=(Graphics2D)g;  
    g2.setPaint(cc);
    // trans must lie between 0 and 1, otherwise AlphaComposite.getInstance throws
    // IllegalArgumentException. draw3D passes 0.5.
    AlphaComposite ac= AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)trans);    
    g2.setComposite(ac); //set transparency.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);           
    g2.fill(new Arc2D.Double(sx, sy, w, w, startAngle, arcAngle,Arc2D.PIE));
    ac= AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1);         
    g2.setComposite(ac); //reset to opaque.            
    // Anti-aliasing is switched off on return. The drawArcThick calls that follow in draw3D turn
    // it on again.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
}

//______________________________________________________________________________________________
// SETTERS:
// ...............................................................      
public synchronized void setFrequency(double frequency)
  {
     // Stored for the next draw3D, which picks the frequency unit. The setter does not call
     // repaint, so the screen changes only at the next paint.
     this.frequency=frequency;
  }
//--------------------------------------------------------------------------  
public synchronized void setEpsilon(double epsilon_r)
  {
    this.epsilon_r=epsilon_r;
  }
//--------------------------------------------------------------------------  
public synchronized void setEpsilon0(double epsilon_r)
  {
    this.epsilon_r0=epsilon_r;
  }
//--------------------------------------------------------------------------  
public synchronized void setMu(double mu_r)
  {
    this.mu_r=mu_r;
  }
//--------------------------------------------------------------------------  
public synchronized void set3D(boolean Is3D)
  {
    this.Is3D=Is3D;
  } 
//...................................................................................    
public synchronized void setAntennaLength(double DipoleLength_lambda)
  {
    this.DipoleLength_lambda=DipoleLength_lambda;
  }
//--------------------------------------------------------------------------  
public synchronized void setAntennaHeights(double Tower1, double Tower2)
  {
    this.Tower1=Tower1;
    this.Tower2=Tower2;
  }  
//--------------------------------------------------------------------------  
public synchronized void setAntennaRadius(double radius_lambda)
  {
    this.radius_lambda=radius_lambda;
  }  
//--------------------------------------------------------------------------  
public void setPolarization(boolean IsTE)
  {
    // Takes effect at the next repaint: true draws the TE vectors and coefficient, false the TM
    // ones.
    this.IsTE=IsTE;
  }
//...................................................................................    
//................................................................
// FUER DAS ANZEIGEN DER VISUALISIERUNG
//.................................................................
public void paint(Graphics g)
 {
    // The off-screen image is created once, at the canvas size of the first paint, and reused
    // afterwards. Each call redraws the whole scene into buf and then copies it to the screen in
    // one drawImage.
    if(im==null)
     {
       im=createImage(this.getSize().width,this.getSize().height);
       buf=im.getGraphics();
       drawCanvas(buf);
	}
    else 
      {drawCanvas(buf);}
     // Copying the finished image in a single step means the half-drawn scene never reaches the
     // screen.
     g.drawImage(im,0,0,null);
}
public void update(Graphics g)
{
    // AWT's default update clears the component before painting. Calling paint directly skips that
    // clear, and the full-size image copy covers the area instead.
    paint(g);
}
  /**
   * The four handlers here and mousePressed have empty bodies, so mouse input never changes the
   * drawing.
   */
  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e)  { }
  public void mousePressed(MouseEvent e)
  {
  }  
  public void mouseReleased(MouseEvent e)  { }
  public void mouseClicked(MouseEvent e)   { }
}
