/*
 * Draws a text report of the current calculation held in NewGuide_State. It covers the wavelength,
 * the frequency band and scaled frequency, the direct path, the reflected path segments and their
 * sum, and the ground reflection distance, each in wavelengths and metres. paint renders into an
 * off-screen image and then copies it to the screen, and update goes straight to paint. Every
 * value is read from state on each redraw, so the canvas shows whatever the state holds when it
 * next repaints.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class NewOutputCanvasA extends Canvas{
	private Font normalfont,normalfont2,subfont,symbolfont; 
	public String string_field,unit_field;
	int x,y;
	public Complex field;
	public double fieldfar;
	NewGuide_State state;

	public NewOutputCanvasA(NewGuide_State state) {
		super();
		this.state = state;
	}

	/**
	 * Off-screen buffer, created on the first paint at the canvas size at that moment. It is
	 * reused afterwards and keeps that first size.
	 */
	private Image im ;
	private Graphics buf ;
	public void paint(Graphics g){

		if(im == null){
			im = createImage(getSize().width,getSize().height);
			buf=im.getGraphics();
			drawCanvas(buf);
		}
		else{
			drawCanvas(buf);
		}
		g.drawImage(im,0,0,null);
	}
	/**
	 * Overriding update skips AWT's default clear-to-background step. The whole area is redrawn
	 * from the buffer anyway, so this avoids flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}
	public void clear(){
		Graphics g=getGraphics();
		g.clearRect(0,0,getSize().width,getSize().height);
		g.dispose();
		repaint();
	}
	/**
	 * Fonts are rebuilt from the state sizes on every call. Text is laid out top to bottom, with
	 * starty growing by fontstep plus a small extra gap after each line, and section titles are
	 * drawn bold.
	 */
	public void drawCanvas(Graphics g){
		Graphics2D g2d = (Graphics2D) g;

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		normalfont = new Font("SansSerif", Font.PLAIN, state.font12);
		normalfont2 = new Font("SansSerif", Font.PLAIN, state.font14);
		subfont=new Font("SansSerif", Font.PLAIN, state.font10);
		symbolfont=new Font("Serif", Font.PLAIN, state.font12);

		Color bgcolor = new Color(236, 236, 221);

		int startx = state.s10;
		int starty = state.s20;
		int fontstep = state.s12+state.s2;

		String lambda="\u03bb";

		g.setFont(normalfont);

		// Filling the whole area first wipes what the reused buffer held from the previous draw.
		g.setColor(bgcolor);
		g.fillRect(0,0,getSize().width,getSize().height);

		/** Wavelength title **/
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, state.font13));
		g.drawString("Wavelength",startx,starty);
		starty+=(fontstep+state.s1);

		/** Wavelength **/    
		g.setColor(Color.black);        
		MaestroG.special4(lambda, "  =  " + MaestroA.rounder(state.lambda,8) + " [ m ]", "","",g,state.font13,startx,starty);
		starty+=(fontstep+state.s9);	

		/*** Free Space Frequency Band ***/
		g.setColor(Color.blue.darker());        
		g.setFont(new Font("SansSerif", Font.BOLD, state.font13));

		// The band label picks VHF strictly below 300000000 Hz and UHF at or above it, with no
		// upper bound.
		if (state.frequency < 300000000.0){
			g.setColor(Color.blue );
			g.drawString("Very High Frequency (VHF) Band",startx,starty);
		}
		else {
			g.setColor(Color.red );
			g.drawString("Ultra High Frequency (UHF) Band",startx,starty);
		}

		/** calculate prefex for freq **/

		starty+=(fontstep+state.s2);

		g.setColor(Color.black);
		// Picks the largest unit, up to THz, whose threshold the frequency reaches, and divides by
		// it. For example, 150000000 Hz fails the Hz and kHz tests, lands in the MHz branch and is
		// shown as 150 MHz. Zero or negative frequencies fall into the Hz branch.
		if (state.frequency < 1000.0) {

			double freq_calc = state.frequency;
			MaestroG.special("","f", "  =  " + MaestroA.rounder(freq_calc,6) + "   [ Hz ]", "",g,state.font13,startx,starty);
		}
		else if (state.frequency < 1000000.0 && state.frequency >=1000.0 ) {

			double freq_calc = state.frequency/1000.0;
			MaestroG.special("","f", "  =  " + MaestroA.rounder(freq_calc,6) + "   [ kHz ]", "",g,state.font13,startx,starty);
		}		
		else if (state.frequency < 1000000000.0 && state.frequency >=1000000.0 ) {

			double freq_calc = state.frequency/1000000.0;
			MaestroG.special("","f", "  =  " + MaestroA.rounder(freq_calc,6) + "   [ MHz ]", "",g,state.font13,startx,starty);
		}

		else if (state.frequency < 1000000000000.0 && state.frequency >=1000000000.0 ) {

			double freq_calc = state.frequency/1000000000.0;
			MaestroG.special("","f", "  =  " + MaestroA.rounder(freq_calc,6) + "   [ GHz ]", "",g,state.font13,startx,starty);
		}

		else if (state.frequency < 1000000000000000.0 && state.frequency >=1000000000000.0 ) {

			double freq_calc = state.frequency/1000000000000.0;
			MaestroG.special("","f", "  =  " + MaestroA.rounder(freq_calc,6) + "   [ THz ]", "",g,state.font13,startx,starty);
		}

		else {// higher frequencies are still shown in THz

			double freq_calc = state.frequency/1000000000000.0;
			MaestroG.special("","f", "  =  " + MaestroA.rounder(freq_calc,6) + "   [ THz ]", "",g,state.font13,startx,starty);
		}

		starty+=(fontstep+state.s8);

		/** Direct Wave Arrive at Point C **/
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, state.font13));
		g.drawString("Direct Path",startx ,starty );
		starty+=(fontstep+state.s1);

		g.setColor(Color.black);
		// Each path line pairs a length in wavelengths (the _wavelength fields) with the same
		// length in metres.
		MaestroG.special3("AC = "+MaestroA.rounder(state.DirectPath_wavelength,3), " " + lambda, "  =  " + MaestroA.rounder(state.DirectPath,3) + " [ m ]", "",g,state.font13,startx,starty);
		starty+=(fontstep+state.s7);

		/** Bounced Wave Arrive at Point C through Point P **/

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, state.font13));
		g.drawString("Reflected Path",startx ,starty );

		/** inner offset **/
		starty+=(fontstep+state.s2);

		/** attach A and P **/
		g.setColor(Color.black);
		MaestroG.special3("AP = "+MaestroA.rounder(state.BounceAP_wavelength,3), " " + lambda, "  =  " + MaestroA.rounder(state.BounceAP,3) + " [ m ]", "",g,state.font13,startx,starty);
		starty+=(fontstep+2);

		/** attach P and C **/
		MaestroG.special3("PC = "+MaestroA.rounder(state.BouncePC_wavelength,3), " " + lambda, "  =  " + MaestroA.rounder(state.BouncePC,3) + " [ m ]", "",g,state.font13,startx,starty);
		starty+=(fontstep+2);

		/** total path **/
		MaestroG.special3("APC = "+MaestroA.rounder(state.BounceAP_wavelength+state.BouncePC_wavelength,3), " " + lambda, "  =  " + MaestroA.rounder(state.BounceAP+state.BouncePC,3) + " [ m ]", "" ,g,state.font13,startx,starty); 
		starty+=(fontstep+state.s7);

		/** Reflection Point **/
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, state.font13));
		g.drawString("Ground Reflection Point",startx,starty);
		starty+=(fontstep+state.s1);

		g.setColor(Color.black);
		MaestroG.special3("BP = "+MaestroA.rounder(state.BounceBP_wavelength,3), " " + lambda, "  =  " + MaestroA.rounder(state.BounceBP,3) + " [ m ]", "",g,state.font13,startx,starty);  

	}}
