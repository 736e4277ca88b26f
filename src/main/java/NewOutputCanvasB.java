/*
 * Draws a results panel of phase figures read from a shared NewGuide_State, painting everything
 * into an off-screen image and then copying it to the screen. paint builds the image once and
 * calls drawCanvas on its graphics each time, and update forwards to paint. drawCanvas lays out
 * headed sections top to bottom: path length difference, phase shift from that difference, phase
 * shift at the reflection point, total phase shift, and a grazing-angle section shown only in some
 * cases. Each row's y position is built from the previous one, and font sizes and spacing come
 * from state.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class NewOutputCanvasB extends Canvas {

  	/**
  	 * Fonts are rebuilt from the state's sizes on every drawCanvas call, so a change in
  	 * state.font12 or font10 shows on the next repaint.
  	 */
  	private Font normalfont ;
    private Font subfont;
  	private Font symbolfont;

	NewGuide_State state;

	public NewOutputCanvasB(NewGuide_State state){
    	this.state=state;}

	/**
	 * Off-screen image and its graphics; both are created on the first paint and reused
	 * afterwards.
	 */
	private Image im;
	private Graphics buf;
    
	public void paint(Graphics g) {
    	if(im==null){
            // The image is sized from the canvas size at the first paint only, so later size
            // changes keep the first size.
            im=createImage(this.getSize().width,this.getSize().height);
            buf=im.getGraphics();
            drawCanvas(buf);
        }
        else
        	drawCanvas(buf);
		g.drawImage(im,0,0,null);
    }

    /**
     * Calling paint directly skips the default update step that clears the background first; the
     * image copy covers the whole area anyway.
     */
    public void update(Graphics g) {paint(g);}

    public void clear(){
	  	// Clears the visible area right away; repaint then redraws the whole buffer from current
	  	// state.
	  	Graphics g=getGraphics();
	  	g.clearRect(0,0,this.getSize().width,this.getSize().height);
	  	g.dispose();
  	  	repaint();
	}	
    
public void drawCanvas(Graphics g){
///////////////////////////////////////
//for anti-aliasing
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
//////////////////////////////////////

//-----------------------------------------------------------
		normalfont = new Font("SansSerif",Font.PLAIN,state.font12);
        subfont = new Font("SansSerif",Font.PLAIN,state.font10);
  	    symbolfont = new Font("Serif",Font.PLAIN,state.font12);

  Color bgcolor= new Color(236,236,221);

  int s1=state.s10;
  int s1b=state.s20;
  

//-----------------------------------------------------------

    	g.setFont(normalfont);
		// Line height: each row below a heading moves down by this plus state.s2, and each new
		// section adds state.s8 instead.
		int altura_caracter=state.s12+state.s2;

		String lambda="\u03bb";								// lambda

//---------------------------------------------------

        g.setColor(bgcolor);
		// Filling the whole buffer first wipes out text left from the previous drawing, because
		// the image is reused.
		g.fillRect(0,0,this.getSize().width,this.getSize().height);
		g.setColor(Color.black);

		g.setFont(new Font("SansSerif",Font.BOLD,state.font13));
		g.drawString("Path Length Difference",s1,s1b);
            
        int s1c=s1b+state.s2+altura_caracter;
        g.setColor(Color.black);

        

		String dd="Δ r";
		String eq = " = " + MaestroA.rounder(state.PathDifference_wavelength,3);
		String ds = "  =  " + MaestroA.rounder(state.PathDifference_meters,3) + " [ m ]";

		MaestroG.special4(dd,eq, lambda ,ds,g, state.font13,s1,s1c);
		

 		g.setColor(Color.black);
 		g.setFont(new Font("SansSerif",Font.BOLD,state.font13));
        
        int s1c2=(s1c+altura_caracter+state.s8);

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif",Font.BOLD,state.font13));
		g.drawString("Phase Shift due to Path Difference",s1,s1c2);
        
		int s2s=s1c2+state.s2+altura_caracter;
		g.setColor(Color.black);
    	// PhaseDifferencePath is held in degrees and converted to radians here, e.g. 90 becomes
    	// 1.5708 rad; the next row shows the degree value.
    	MaestroG.special4sub("Δ Φ","1"," = 2 π Δ r / λ"," = " + MaestroA.rounder(state.PhaseDifferencePath*Math.PI/180,4)+ " rad",g, state.font13,s1,s2s);
        
		int s2s2=s2s+state.s2+altura_caracter;
  		g.setColor(Color.black);
        MaestroG.special4("         = ","" + MaestroA.rounder(state.PhaseDifferencePath,4) + " º","","",g, state.font13,s1,s2s2);

		int s5=s2s2+altura_caracter+state.s8;
  		g.setColor(Color.black);
 		g.setFont(new Font("SansSerif",Font.BOLD,state.font13));
		g.drawString("Phase Shift at Reflection Point P",s1,s5);

		int s5_2=s5+state.s2*1+altura_caracter;
  		g.setColor(Color.black);
        // With GroundChoose 1 the reflection shift is a fixed constant: -180 º for TE and 0 º
        // otherwise.
        if(state.GroundChoose==1){
  			if(state.IsTE ){
    	   		MaestroG.special4sub("Δ Φ","2",""," = - 180.0 º",g, state.font13,s1,s5_2);
        	}
  			else{
           		MaestroG.special4sub("Δ Φ","2","", "  =  0.0 º", g, state.font13,s1,s5_2);
           }
        }
		
		// fase en (0, PI): se muestra desplazada en -360 grados
		else if(state.fase>0 && state.fase<Math.PI){
			// state.fase is in radians; a value strictly between 0 and π is shown minus 360
			// degrees, e.g. fase = π/2 gives 90 − 360 = −270º.
			MaestroG.special4sub("Δ Φ","2",""," = " + MaestroA.rounder(-360+state.fase*180/Math.PI,4)+ "º",g, state.font13,s1,s5_2);
   		}
   		else{
			// Covers fase ≤ 0 or ≥ π, which is shown as a plain radian-to-degree conversion.
			MaestroG.special4sub("Δ Φ","2",""," = " + MaestroA.rounder(state.fase*180/Math.PI,4)+ "º",g, state.font13,s1,s5_2);
		}
        
		int s6=s5_2+altura_caracter+state.s8;
  		g.setColor(Color.black);
 		g.setFont(new Font("SansSerif",Font.BOLD,state.font13));
		g.drawString("Total Phase Shift",s1,s6);
        
		int s7=s6+state.s2+altura_caracter;
  		g.setColor(Color.black);
        if(state.GroundChoose==1){
        	// phi_angle is in radians and is shown in degrees.
        	MaestroG.special4("Δ Φ","" + " = " + MaestroA.rounder(state.phi_angle*180/Math.PI,4)+ "º","","",g, state.font13,s1,s7);
        }
        
        else{
			MaestroG.special4("Δ Φ","" + " = " + MaestroA.rounder(state.phi_angle*180/Math.PI,4)+ "º","","",g, state.font13,s1,s7);
        }
     
		int pos3y=s7+altura_caracter+state.s8;

		// The max-transmission section appears only when the wave is not TE and GroundChoose is
		// not 1.
		if(	state.IsTE==false  && state.GroundChoose!=1 ){

			int pos3x=s1;

        //-----------------------------------------------
        //MAXIMUM TRANSMISSION CASE
        //-----------------------------------------------

  		g.setColor(Color.black);
 		g.setFont(new Font("SansSerif",Font.BOLD,state.font13));
		g.drawString("Grazing Angle for max transmission ",s1,pos3y);
			
		pos3y=pos3y+altura_caracter+6;
  		g.setColor(Color.black);
		MaestroG.special5("Θ","" + " = "+ MaestroA.rounder(state.Max_Grazing_Angle,3) + " º" , ""	,""	  ,g, state.font13,pos3x,pos3y);
		pos3y=pos3y+altura_caracter+state.s3;
		MaestroG.special5("Γ","  changes sign at this angle","" , ""	  ,g, state.font13,pos3x,pos3y);

		}
////////////////////////
	}
}
