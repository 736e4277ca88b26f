/*
 * Draws a title bar with a two-level bevelled frame and two text lines whose fonts and positions
 * come from a NewGuide_State. The first title sits at a fixed left offset, and the second is
 * right-aligned using the width of its own font.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel  {

    private static final Color bgcolor = new Color(236,236,221);

    String titulo, titulo2;
	NewGuide_State state;

    /**
     * Sets placeholder titles but leaves state unset; the other constructor supplies it.
     */
    public TitlePanel(){
        this.titulo="Unknown Title";
        this.titulo2="Unknown Title";
	}	
		
	public TitlePanel(String titulo, String titulo2, NewGuide_State state){
		this.state=state;
    	this.titulo=titulo;
        this.titulo2=titulo2;
	}	
 
	public void paint(Graphics g) {
		
		// The outer edge gets a raised bevel (white top and left, black bottom and right), and the
		// inset edge 5 pixels in is drawn the other way round, so the inner area looks sunken.
		g.setColor(Color.gray);
    	g.fillRect(0,0,this.getSize().width-1,this.getSize().height-1);

    	g.setColor(Color.black);
        g.drawLine(0,this.getSize().height-1,
				this.getSize().width-1,this.getSize().height-1);
        g.drawLine(this.getSize().width-1,0,
				this.getSize().width-1,this.getSize().height-1);
    
		g.setColor(Color.white);
        g.drawLine(0,0,this.getSize().width-1,0);    
        g.drawLine(0,0,0,this.getSize().height-1);
    
		g.setColor(Color.black);
        g.drawLine(5,5,this.getSize().width-1-5,5);
        g.drawLine(5,5,5,this.getSize().height-1-5);
    
		g.setColor(Color.white);
        g.drawLine(5,this.getSize().height-1-4,
				this.getSize().width-1-4,this.getSize().height-1-4);
        g.drawLine(this.getSize().width-1-4,5,
		this.getSize().width-1-4,this.getSize().height-1-4);
    
		g.setColor(bgcolor);
    	// The interior starts one pixel inside the inset lines and keeps clear of the right and
    	// bottom bevels.
    	g.fillRect(5+1,5+1,this.getSize().width-6-5,this.getSize().height-6-5);

        ///////////////////////////////////////
//for anti-aliasing
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
//////////////////////////////////////

		g.setFont(new Font("SansSerif",Font.BOLD,state.font12));

        g.setColor(Color.black);
		
		g.drawString(titulo, state.s15,state.s19);

		g.setColor(Color.red.darker());
		g.setFont(new Font("SansSerif",Font.BOLD,state.font14));
  
		// The metrics come from the bold font14 set just above, so stringWidth matches the font
		// titulo2 is drawn in.
		FontMetrics fm3 = g.getFontMetrics();

		// The x value right-aligns titulo2: panel width minus its text width minus the state.s15
		// margin.
		MaestroG.special2("",titulo2,"","",g, state.font14,
			getSize().width-fm3.stringWidth(titulo2)-state.s15,state.s33);

        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	}
}
