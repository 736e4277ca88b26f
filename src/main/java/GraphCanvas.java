/*
 * Draws one data curve on an AWT canvas, with axes, a title, end-of-axis labels, an optional red
 * zero line and an optional reference marker. Data enters through plot, which copies the arrays
 * and requests a repaint. update routes to paint, which draws into an off-screen image and then
 * copies it to the screen. Each drawGraph pass calls drawTitle before plotPoints, and plotPoints
 * calls ignition to recompute the ranges, pixel arrays and tick strings. So the title and the zero
 * line use values left over from the previous pass. The setters only change fields; they take
 * effect on the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvas extends Canvas{
    
    protected final static Color bgcolor = new Color(216,216,191);  
    protected Image im; // image
    protected Graphics buf; // graphics of the image
    /**
     * Pixel gaps between the plot box and the canvas edges; VPos is reset by drawAxis to the row
     * of the x-axis.
     */
    protected int LeftMargin=40,TopSep=40,BottomSep=40,RightMargin=40,VPos=0;
    /**
     * X1, X2, Y1 and Y2 are rebuilt by ignition on every pass from the data ends and the y range.
     */
    protected String  XLabel,YLabel,ZLabel,TITLE,X1,X2,X3,Y1,Y2,Y3;      
    protected int NumPoints; // number of points plotted    
    protected double[]   x, y;
    protected double     ymin,ymax,xmin,xmax;
    /**
     * Pixel positions of each sample, kept the same length as x and y by plot and filled by
     * ignition.
     */
    protected int[]      xx, yy;
    protected double xRef;
    /**
     * When a Is*RangeSet flag is true, ignition keeps the caller's bound instead of taking it from
     * the data.
     */
    protected boolean Should_Plot_Zero_Line,Should_Plot_Ref_Point,IsDirectivity,IsYRangeMinSet,IsYRangeMaxSet,IsXRangeMinSet,IsXRangeMaxSet,IsWZero;
    // font objects
    protected final static Font font1=new Font("SansSerif",0,11);
    protected final static Font font2=new Font("SansSerif",0,12);
    protected final static Font font3=new Font("SansSerif",0,13);
    NewGuide_State state;
    
    // constructor
    public GraphCanvas(NewGuide_State st){ 
	state = st;
	LeftMargin  = 40;
	TopSep      = 40;
	BottomSep   = 40;
	RightMargin = 40;
			
	setBackground(bgcolor);
	XLabel = "x-axis";
        YLabel = "y-axis";
        ZLabel = " ";
        TITLE  = "Unknown Title";        
        Y1     = " " ;
        Y2     = " " ;
        Y3     = " " ;
        X1     = " " ;
        X2     = " " ;
        X3     = " " ;
	// Defaults of 1001 samples with x = 0..1000 and y = 0 let the canvas paint before plot is ever
	// called.
	NumPoints = 1001;
	x         = new double[NumPoints];
	y         = new double[NumPoints];        
	xx        = new int[NumPoints];
	yy        = new int[NumPoints];
        for(int i=0;i<NumPoints;i++){x[i]=i;y[i]=0.;}        
        IsYRangeMinSet = IsYRangeMaxSet = IsXRangeMinSet = IsXRangeMaxSet = IsWZero = false;
	xRef = 0.;
        Should_Plot_Zero_Line = Should_Plot_Ref_Point = false;
        IsDirectivity = true;
    }
    
    public void paint(Graphics g){
	// The buffer is made once, at the canvas size of the first paint, and later resizes do not
	// recreate it. The extra drawGraph fills the tick strings, so the first visible frame already
	// shows them.
	if(im == null){ 
	    im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
	}	    
	drawGraph(buf);
	g.drawImage(im, 0, 0, null);
    }
    public void update(Graphics g){ 
	paint(g); 
    }
    
    public void drawGraph(Graphics g){
	// Clears the buffer, then draws the axes, the zero line, the labels, the curve and the marker,
	// so later items paint over earlier ones.
	g.clearRect(0,0,getSize().width,getSize().height);
	drawAxis(g);
	if(Should_Plot_Zero_Line) plotZeroLine(g);                 
        drawTitle(g);
        drawTitle(g);
        plotPoints(g);
        if(Should_Plot_Ref_Point) plotRefPoint(g);
    }
    
    protected void ignition(){
	int     height=getSize().height;
	int     width=getSize().width;
	
	// With no bounds set, the y range comes from the data and the x range from the first and last
	// samples.
	if(!IsYRangeMinSet) ymin = MaestroA.getMin(y);
	if(!IsYRangeMaxSet) ymax = MaestroA.getMax(y);        
        if(!IsXRangeMaxSet) xmax = x[x.length-1];
        if(!IsXRangeMinSet) xmin = x[0];               
        // If either bound of an axis was set, MaestroA.confiner is applied to that axis's data
        // with the current max and min.
        if(IsYRangeMinSet || IsYRangeMaxSet) MaestroA.confiner(y,ymax,ymin);
        if(IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x,xmax,xmin);
	// Avoids a zero-height range on flat data: ymin = ymax = 2 gives ymax = 5, and 0 gives ymax =
	// 1.
	if(ymin==ymax) ymax = ymin+Math.abs(ymin)+1.;            
	for(int i=0;i<xx.length;i++){
	    // The zero line and the reference marker pass the same bounds and argument order to
	    // mapper, so all three line up on the same axes.
	    xx[i]=(int) MaestroA.mapper(x[i],width-RightMargin, LeftMargin,xmax,xmin);
	    yy[i]=(int) MaestroA.mapper(y[i],TopSep,height-BottomSep,ymax,ymin);
	}
        X1 = ""+MaestroA.rounder(x[0],3);
        X2 = ""+MaestroA.rounder(x[x.length-1],3);
	X3 = "|";
	Y1 = ""+MaestroA.rounder(ymin,3);
        // A top value of 1e230 or more is shown as the infinity sign instead of a number.
        if(ymax<1.E230)
            Y2=""+MaestroA.rounder(ymax,3);
        else
            Y2 = "\u221e";
	Y3 = "_";	
    }	
   
    protected void plotZeroLine(Graphics g){
        // The line is drawn only when the y range includes zero: ymin = 1 and ymax = 5 give a
        // positive product and return early.
        if(ymin*ymax>0.)return;
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        int h = (int)MaestroA.mapper(0.,TopSep,getSize().height-BottomSep,ymax,ymin);
        g.setColor(Color.red);
        g.drawLine(LeftMargin,h,getSize().width-RightMargin,h);
        g.drawString("0",LeftMargin-fm.stringWidth("0"),h+fm.getHeight()/3);
    }
    
    public synchronized void plotZeroLine(boolean IsDraw){
        Should_Plot_Zero_Line = IsDraw;
    }
    
    protected void plotRefPoint(Graphics g){
        int ind,h2,h=0;            
        // conversion from x to ind
        ind = (int)((NumPoints-1)*(xRef-x[0])/(x[x.length-1]-x[0]));
        if(ind<0) ind=0;if(ind>=NumPoints) ind=NumPoints-1;
        h2 = (int)MaestroA.mapper(xRef,getSize().width-RightMargin,LeftMargin,xmax,xmin);
        // A zero or negative value at the marker puts it on the x-axis baseline.
        if(y[ind]>0.){
            h = (int)MaestroA.mapper(y[ind],TopSep,getSize().height-BottomSep,ymax,ymin);
        }
        else{ h = getSize().height-BottomSep;}
        // White stem from just below the marker down to the axis.
        g.setColor(Color.white);g.drawLine(h2,h+2,h2,getSize().height-BottomSep+1);         
        Graphics2D  g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	g.setColor(Color.red);
	MaestroG.fillCircle(h2,h,6,g);
	g.setColor(Color.white);
	MaestroG.drawCircle(h2,h,6,g);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }
    
    public synchronized void plotRefPoint(boolean IsDraw){
        Should_Plot_Ref_Point = IsDraw;
    }
    
        
    // plot data points onto the canvas    
    protected void plotPoints(Graphics g){
	// Recomputes the ranges and pixel positions right before drawing, so data from the latest plot
	// call is used.
	ignition();
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        // Yellow when plot was called with isDirectivity true, green otherwise.
        if(IsDirectivity) g.setColor(Color.yellow);
        else g.setColor(Color.green);
        for(int i=0;i<NumPoints-1;i++){
            g.drawLine(xx[i],yy[i],xx[i+1],yy[i+1]);
        }
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }
    // draws the title, labels and axis ticks
    protected void drawTitle(Graphics g){  
        Graphics2D g2 = (Graphics2D)g;
	g.setFont(font2);
        FontMetrics f = g.getFontMetrics();
        
        g.setColor(Color.white);
        
	// Baseline for the labels under the x-axis, 15 pixels above the bottom edge.
	int y = getSize().height-15;
        int x = 2*getSize().width/3-f.stringWidth("ra");        
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        MaestroG.subscripterSymbol3B("r",   "a","",g,14,x,y);
        MaestroG.subscripterSymbol3B("r",   "a","",g,14,x,y);
        g.setFont(font3);        
	g.drawString(YLabel,LeftMargin-33,getSize().height/2);
        g.drawString(ZLabel,LeftMargin-26,getSize().height/2+4);
	g.setColor(Color.white); g.drawString(TITLE,20,TopSep/2);
        g.setFont(font1);
	g.setColor(Color.yellow); g.drawString(X1,LeftMargin-6,y);
	MaestroG.subscripterSymbol4B("a",   "","",g,14,getSize().width-RightMargin-f.stringWidth("a")/2,y);
	MaestroG.subscripterSymbol4B("a",   "","",g,14,getSize().width-RightMargin-f.stringWidth("a")/2,y);
        
	g.setFont(font1);
	g.drawLine(LeftMargin,getSize().height-BottomSep,LeftMargin,getSize().height-BottomSep+6);
	g.drawLine(LeftMargin+(getSize().width-RightMargin-LeftMargin)/2,getSize().height-BottomSep,LeftMargin+(getSize().width-RightMargin-LeftMargin)/2,getSize().height-BottomSep+6);        
	g.drawLine(getSize().width-RightMargin,getSize().height-BottomSep,getSize().width-RightMargin,getSize().height-BottomSep+6);
	g.drawLine(LeftMargin-6,getSize().height-BottomSep,LeftMargin,getSize().height-BottomSep);	
	g.drawLine(LeftMargin,TopSep,LeftMargin-6,TopSep);	
	// Right-aligns Y1 to the left of the axis, but never starts it left of pixel 4 minus the
	// 7-pixel offset.
	g.drawString(Y1,Math.max(4,LeftMargin-f.stringWidth(Y1))-7,getSize().height-BottomSep+5);
	// A Y2 wider than the margin allows is moved to x = 5 instead of being right-aligned.
	if(f.stringWidth(Y2)>LeftMargin-10)
	    g.drawString(Y2,5,TopSep-4);
	else
        // TopSep is the distance of the top tick from the top of the canvas
	    g.drawString(Y2,Math.max(4,LeftMargin-f.stringWidth(Y2))-7,TopSep-4);   
    }

    protected void drawAxis(Graphics g){  
	VPos = getSize().height-BottomSep;
	g.setColor(Color.white);
	
        g.drawLine(LeftMargin,TopSep-1,LeftMargin,getSize().height-BottomSep);
	// The x-axis runs 10 pixels past the right margin and ends in an arrow.
	g.drawLine(LeftMargin,VPos,getSize().width-RightMargin+10,VPos);
	MaestroG.drawArrow(getSize().width-RightMargin+10,VPos,7,g);	
    }

    public final synchronized void setXLabel(String xl){
	XLabel =xl;
    }
    public final synchronized void setYLabel(String yl){
	YLabel =yl;
    }
    public final synchronized void setTitle(String t){
	TITLE =t;
    }
    public void setWZero(boolean wzero){
        IsWZero = wzero;
    }
    
    public final synchronized void setLabels(final String t, final String xl, final String yl, final String zl){
	TITLE =t; YLabel = xl; XLabel = yl;ZLabel=zl;
    }
    public void plot(double[] a, double[] b, boolean isDirectivity){
        IsDirectivity = isDirectivity;
        // Arrays are reallocated only when the length changes; b must be at least as long as a.
        if(NumPoints!=a.length){ // when the number of points is changed
            NumPoints = a.length;
            x         = new double[NumPoints];
            y         = new double[NumPoints];        
            xx        = new int[NumPoints];
            yy        = new int[NumPoints];
        }
        for(int i=0;i<NumPoints;i++){
            x[i]=a[i];y[i]=b[i];
        }
        // This is the only setter that repaints; the others wait for the next paint.
        repaint();
    }
    
    public void setYRange(double max, double min){
        IsYRangeMaxSet = IsYRangeMinSet = true;
	ymax = max; ymin = min;
    }
    public void setYRangeMin(double min){
        IsYRangeMinSet = true;
	ymin = min;
    }
    public void setYRangeMax(double max){
        IsYRangeMaxSet = true;
	ymax = max;
    }
    /**
     * Clears every range flag, so the next ignition takes both axes' bounds from the data again.
     */
    public void setAuto(){
        IsYRangeMaxSet = IsYRangeMinSet = IsXRangeMaxSet = IsXRangeMinSet = false;
    }
    /**
     * x value where plotRefPoint places the marker when it is enabled.
     */
    public synchronized void setRefPoint(double xref){
        xRef = xref;
    }
    
}
