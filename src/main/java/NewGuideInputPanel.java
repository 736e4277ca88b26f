/*
 * Lets the user set ground distance, the two antenna heights and the frequency, each through a
 * text field paired with a slider, and stores the values in the shared state. A slider maps its
 * integer position linearly onto the state's min-to-max range and writes the result back into its
 * text field. Typed values take effect only when Update is pressed: each is clamped into range,
 * its slider is moved to match, and then the state's ignition, scanField and scan_coefficients run
 * in that order. The IsTyped flag joins the two paths, so slider events caused by Update are
 * ignored. Layout is absolute, with every coordinate taken from the state's scaled size fields.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NewGuideInputPanel extends Panel implements ActionListener, ChangeListener, ItemListener{ 
	private NewGuide_State state;	
	private static final Color bgcolor = new Color(236, 236, 221);
	private Font labfont,labfontB,labfont0,labfont2,normalfont,labelfont,labelfont2,labelfont0,labelfontIT;
	/**
	 * Distance knob scale: positions 0..ScrollMax cover dist_min..dist_max. The knob itself
	 * reaches ScrollMax+1, and any position at or past ScrollMax reads as dist_max.
	 */
	public int ScrollMax = 9500;
	/**
	 * Both height knobs run 0..ScrollMax2-1, that is 0..10000, and map that whole span onto
	 * Tower_min..Tower_max.
	 */
	public int ScrollMax2 = 10001;
	/**
	 * Frequency knob scale; like distance, the knob reaches one step past it, and that top step is
	 * clamped to frequency_maximum.
	 */
	public int ScrollMaxF = 2970;
	public int offset = 10;
	private Label titlelabel,lab1A, lab2Title,
	lab2A, lab3A, lab1,lab1c, lab2,lab2b, lab2c, lab3, lab3b, lab3c, lab4,lab4c, lab4A,
	ulab1,ulab3,ulab2, ulab4;
	public TextField text1, text2,text3,text4;
	public JSlider slider1, slider2, slider3, slider4;
	public Button bupdate;
	public Panel ps1, ps2;
	// True while Update applies the typed values, so that moving the knobs does not retake them.
	private boolean IsTyped = false;
	
	public NewGuideInputPanel(NewGuide_State in_state)
	{
		setLayout(null);
		setBackground(bgcolor);
		state=in_state;
	    labfont=new Font("SansSerif",Font.PLAIN,state.font12);
		labfontB=new Font("SansSerif",Font.BOLD,state.font12);
	    labfont0=new Font("SansSerif",Font.PLAIN,state.font10);
	    labfont2=new Font("Serif",Font.PLAIN,state.font14);
		normalfont=new Font("SansSerif",Font.PLAIN,state.font14);
	    labelfont=new Font("Serif",Font.ITALIC,state.font14);
	    labelfont2=new Font("Serif",Font.ITALIC,state.font16);
	    labelfont0=new Font("Serif",Font.ITALIC,state.font12);
	    labelfontIT=new Font("Serif",Font.ITALIC,state.font18);
	    offset = 10;
	    titlelabel=new Label("Input",Label.LEFT);
		titlelabel.setFont(new Font("SansSerif",Font.BOLD,state.font15));

	    lab1A=new Label("Ground Distance",Label.LEFT);
		lab1A.setFont(labfont);
		lab1A.setForeground(Color.red);
		lab1=new Label("d",Label.RIGHT);
		lab1c=new Label("=", Label.LEFT);
		lab1.setForeground(Color.black);
		lab1c.setForeground(Color.black);
		lab1.setFont(labelfont2);
		lab1c.setFont(labfont2);
		
		lab2Title=new Label("Antennas Elevation",Label.LEFT);
		lab2Title.setFont(labfont);
		lab2Title.setForeground(Color.red);
		lab2A=new Label("   Transmitting",Label.LEFT);
		lab2A.setFont(labfont);
		lab2A.setForeground(Color.blue);
		lab2=new Label("h",Label.RIGHT);
		lab2.setFont(labelfont2);
		lab2b=new Label("1",Label.LEFT);
		lab2b.setFont(labfont);
		lab2c=new Label("=", Label.LEFT);
		lab2c.setFont(labfont2);
		
		lab2.setForeground(Color.black);
		lab2b.setForeground(Color.black);
		lab2c.setForeground(Color.black);
		
		lab3A=new Label("    Receiving",Label.LEFT);
		lab3A.setFont(labfont);
		lab3A.setForeground(Color.blue);
		lab3=new Label("h",Label.RIGHT);
		lab3.setFont(labelfont2);
		lab3b=new Label("2",Label.LEFT);
		lab3b.setFont(labfont);
		lab3c=new Label("=", Label.LEFT);
		lab3c.setFont(labfont2);
		
		lab3.setForeground(Color.black);
		lab3b.setForeground(Color.black);
		lab3c.setForeground(Color.black);
		
		lab4A=new Label("Frequency",Label.LEFT);
		lab4A.setFont(labfont);
		lab4A.setForeground(Color.red);
		lab4=new Label("f ",Label.RIGHT);
		lab4.setFont(labelfont2);
		lab4c=new Label("=", Label.LEFT);
		lab4c.setFont(labfont2);
		
		// Fields start from the state's current values, joined into plain strings without
		// rounding.
		text1=new TextField(""+state.dist,8);
		text2=new TextField(""+state.Tower1_height,8);
		text3=new TextField(""+state.Tower2_height,8);
		text4=new TextField(""+state.frequency,8);
		text1.setFont(labfont);
		text2.setFont(labfont);
		text3.setFont(labfont);
		text4.setFont(labfont);		
		
		ulab1=new Label("m", Label.LEFT);
		ulab1.setFont(labfont);
		ulab2=new Label("m", Label.LEFT);
		ulab2.setFont(labfont);
		ulab3=new Label("m", Label.LEFT);
		ulab3.setFont(labfont);
		ulab4=new Label("Hz", Label.LEFT);
		ulab4.setFont(labfont);
		
		slider1 = new JSlider(0 , ScrollMax+1);
		slider2 = new JSlider(0 , ScrollMax2-1);
		slider3 = new JSlider(0 , ScrollMax2-1);
		slider4 = new JSlider(0 , ScrollMaxF+1);
		
		// Position = scale * (value - min) / (max - min), truncated to int. With dist_min 0 and
		// dist_max 950, a dist of 475 gives 9500*475/950 = 4750. Listeners are added only at the
		// end of the constructor, so these calls fire no stateChanged.
		slider1.setValue((int)(ScrollMax*(state.dist - state.dist_min)/(state.dist_max - state.dist_min)));
		slider2.setValue((int)((ScrollMax2-1)*(state.Tower1_height - state.Tower_min)/(state.Tower_max - state.Tower_min)));
		slider3.setValue((int)((ScrollMax2-1)*(state.Tower2_height - state.Tower_min)/(state.Tower_max - state.Tower_min)));
		slider4.setValue((int)(ScrollMaxF*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
		
		bupdate = new Button("Update");
		bupdate.setBackground(Color.white);
		add(titlelabel);
		add(lab1A);
		add(lab1);
		add(lab1c);
		add(lab2Title);
		add(lab2A);
		add(lab2);
		add(lab2b);
		add(lab2c);
		
		add(lab3A);
		add(lab3);
		add(lab3b);
		add(lab3c);
		
		add(lab4A);
		add(lab4);
		add(lab4c);
				
		add(text1);
		add(text2);
		add(text3);
		add(text4);
		add(ulab4);
		add(ulab2);
		add(ulab1);
		add(ulab3);
		
		add(slider1);
		add(slider2);
		add(slider3);
		add(slider4);
		add(bupdate);
		
		titlelabel.setBounds(state.s10,state.s5,state.s150,state.s18);
		// Rows stack downward from here; y moves past each label row and each slider so the next
		// block starts below it.
		int off_height=state.s34+offset;
		int diff_height=state.s5, button_height=state.s9,text_height=state.s18, slider_height=state.s15;
		int x=0,y=off_height;
		//First distance
		lab1A.setBounds(x+state.s15,y-state.s3,state.s100,text_height);
		lab1.setBounds(x+state.s130,y-state.s3,state.s15,text_height);
		lab1c.setBounds(x+state.s150,y-state.s3,state.s15,text_height);
		text1.setBounds(x+state.s170,y-state.s3,state.s80,text_height);
		ulab1.setBounds(x+state.s200+state.s55,y-state.s3,state.s35,text_height);
		// Black panel one pixel larger than the text field on each side. It is added after the
		// field, so AWT draws it underneath and only its rim shows. The other three fields get the
		// same frame.
		Panel p6=new Panel();		
		p6.setBackground(Color.black);
		add(p6);
		p6.setBounds(x+state.s170-1,y-state.s3-1,state.s80+2,text_height+2);
		y=y+text_height;
		// On a Mac the slider is moved right by s14 and made s28 narrower; otherwise it spans
		// s200+s56 starting at s20. The same rule is used for all four sliders.
		if(state.IsMac)
			slider1.setBounds(x+state.s20+state.s14,y+state.s2,state.s200+state.s56-state.s28,slider_height);
		else
			slider1.setBounds(x+state.s20,y+state.s2,state.s200+state.s56,slider_height);
		//Second height
		y=y+2*diff_height+text_height;
		lab2Title.setBounds(x+state.s15,y-state.s3,state.s150,text_height);
		y=y+text_height;
		lab2A.setBounds(x+state.s15,y-state.s3,state.s100,text_height);
		lab2.setBounds(x+state.s120,y-state.s3,state.s15,text_height);
		lab2b.setBounds(x+state.s135,y+state.s2,state.s10,text_height);
		lab2c.setBounds(x+state.s150,y-state.s3,state.s15,text_height);
		text2.setBounds(x+state.s170,y-state.s3,state.s80,text_height);
		ulab2.setBounds(x+state.s200+state.s55,y-state.s3,state.s35,text_height);
		Panel p5=new Panel();
		p5.setBackground(Color.black);
		add(p5);
		p5.setBounds(x+state.s170-1,y-state.s3-1,state.s80+2,text_height+2);
		y=y+(text_height+state.s2);
		if(state.IsMac)
			slider2.setBounds(x+state.s20+state.s14,y+state.s2,state.s200+state.s56-state.s28,slider_height);
		else
			slider2.setBounds(x+state.s20,y+state.s2,state.s200+state.s56,slider_height);
		//Third Height
		y=y+(text_height+2*diff_height+state.s3);
		lab3A.setBounds(x+state.s15,y-state.s3,state.s100,text_height);
		lab3.setBounds(x+state.s120,y-state.s3,state.s15,text_height);
		lab3b.setBounds(x+state.s135,y+state.s2,state.s10,text_height);
		lab3c.setBounds(x+state.s150,y-state.s3,state.s15,text_height);
		text3.setBounds(x+state.s170,y-state.s3,state.s80,text_height);
		ulab3.setBounds(x+state.s200+state.s55,y-state.s3,state.s35,text_height);
		Panel p4=new Panel();
		p4.setBackground(Color.black);
		add(p4);
		p4.setBounds(x+state.s170-1,y-state.s3-1,state.s80+2,text_height+2);
		y=y+(text_height+state.s2);
		if(state.IsMac)
			slider3.setBounds(x+state.s20+state.s14,y+state.s2,state.s200+state.s56-state.s28,slider_height);
		else
			slider3.setBounds(x+state.s20,y+state.s2,state.s200+state.s56,slider_height);
		//Frequency
		y=y+(text_height+2*diff_height+state.s3);
		lab4A.setBounds(x+state.s15,y-state.s3,state.s100,text_height);
		lab4.setBounds(x+state.s130,y-state.s3,state.s15,text_height);
		lab4c.setBounds(x+state.s150,y-state.s3,state.s15,text_height);
		text4.setBounds(x+state.s170,y-state.s3,state.s80,text_height);
		ulab4.setBounds(x+state.s200+state.s55,y-state.s3,state.s35,text_height);
		Panel p3=new Panel();
		p3.setBackground(Color.black);
		add(p3);
		p3.setBounds(x+state.s170-1,y-state.s3-1,state.s80+2,text_height+2);
		y=y+(text_height+state.s2);
		if(state.IsMac)
			slider4.setBounds(x+state.s20+state.s14,y+state.s2,state.s200+state.s56-state.s28,slider_height);
		else
			slider4.setBounds(x+state.s20,y+state.s2,state.s200+state.s56,slider_height);
		
		//Update
		y=y+(text_height+state.s8);
		// Update sits below the frequency slider; pressing it is the only way typed text reaches
		// the state.
		bupdate.setBounds(x+state.s40,y+state.s2,state.s200+state.s16,text_height+state.s3);
		bupdate.setFont(labfont);
		// Cyan rim one pixel out and a black rim two pixels out, both added after the button so
		// they lie under it and frame it twice.
		Panel p2=new Panel();
		p2.setBackground(Color.cyan);
		add(p2);
		p2.setBounds(x+state.s40-1,y+state.s2-1,state.s200+state.s16+2,text_height+state.s3+2);
		Panel p1=new Panel();
		p1.setBackground(Color.black);
		add(p1);
		p1.setBounds(x+state.s40-2,y+state.s2-2,state.s200+state.s16+4,text_height+state.s3+4);
		// Listeners are registered last, after every initial setValue, so building the panel
		// changes no state through the sliders.
		bupdate.addActionListener(this);
	    	slider1.addChangeListener(this);
  		slider2.addChangeListener(this);
  		slider3.addChangeListener(this);	    	
  		slider4.addChangeListener(this);
	}
	
    /**
     * Draws the same two-pixel raised bevel as the other panels, then lets the container paint its
     * children.
     */
    public void paint(Graphics g)
	{	
		g.setColor(bgcolor.darker());		
      		g.fillRect(0, getSize().height-2, getSize().width, 2);
		g.fillRect(getSize().width -2, 0, 2, getSize().height);
		g.setColor(bgcolor.brighter());
    		g.fillRect(0, 0, 2, getSize().height-1);
      		g.fillRect(0, 0, getSize().width-2, 2);	    	
		
		g.setColor(Color.black);
		g.setColor(Color.red);
  		g.setFont(new Font("SansSerif",Font.PLAIN,12));
  		g.setColor(Color.black);
		g.setFont(new Font("Serif",Font.PLAIN,14));
	   	g.setFont(new Font("SansSerif",Font.PLAIN,12));

		// The knobs take the focus only while the window's focus lies outside this panel.
		if(!isAncestorOf(SwingUtilities.getWindowAncestor(this).getMostRecentFocusOwner()))
		{
		slider1.requestFocusInWindow();
  		slider2.requestFocusInWindow();
  		slider3.requestFocusInWindow();	    	
  		slider4.requestFocusInWindow();
		}
		// The JSliders are lightweight Swing components inside an AWT Panel; Container.paint is
		// what draws them, so leaving this call out would leave the sliders unpainted.
		super.paint(g);
	}

	public void actionPerformed(ActionEvent event)
	{ 
		if (event.getSource() == bupdate)
		{  
			// While set, the setValue calls below fire stateChanged, which returns at once.
			// Otherwise typing 123.456 would move the knob to a truncated integer position, and
			// the handler would recompute dist from that position and overwrite the typed text.
			IsTyped = true;
			try 
			{	
				// Each field is handled in its own try block. A value in range is taken as typed.
				// A value out of range is clamped to the nearer bound, and both the text and the
				// knob move there. Text that does not parse keeps the value as it was and shows it
				// again. Text "NaN" parses but fails every comparison, so no branch runs and dist
				// stays as it was.
				if(Double.valueOf(text1.getText()).doubleValue()<=state.dist_max&&Double.valueOf(text1.getText()).doubleValue()>=state.dist_min)
				{
					state.dist=Double.valueOf(text1.getText()).doubleValue();
					slider1.setValue((int)(ScrollMax*(state.dist - state.dist_min)/(state.dist_max - state.dist_min)));
				}
				else if(Double.valueOf(text1.getText()).doubleValue()>state.dist_max)
				{
				    	state.dist=state.dist_max;
				    	text1.setText(""+state.dist_max);
				    	slider1.setValue(ScrollMax);
				}	
				else if(Double.valueOf(text1.getText()).doubleValue()<state.dist_min)
				{
				    	state.dist=state.dist_min;
				    	text1.setText(""+state.dist_min);
				    	slider1.setValue(0);
				}
			} catch (NumberFormatException e){text1.setText(""+state.dist);}
			
			try 
			{	
				// Frequency follows the same three cases as distance; a value in range moves the
				// knob to ScrollMaxF*(f - min)/(max - min), truncated to int.
				if(Double.valueOf(text4.getText()).doubleValue()<=state.frequency_maximum&&Double.valueOf(text4.getText()).doubleValue()>=state.frequency_minimum)
			    	{
			    		state.frequency=Double.valueOf(text4.getText()).doubleValue();
					slider4.setValue((int)(ScrollMaxF*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
				}
				else if(Double.valueOf(text4.getText()).doubleValue()>state.frequency_maximum)
				{
				    	state.frequency=state.frequency_maximum;
				    	text4.setText(""+state.frequency_maximum);
				    	slider4.setValue(ScrollMaxF);
				}	
				else if(Double.valueOf(text4.getText()).doubleValue()<state.frequency_minimum)
				{
				    	state.frequency=state.frequency_minimum;
				    	text4.setText(""+state.frequency_minimum);
				    	slider4.setValue(0);
				}
			} catch (NumberFormatException e){text4.setText(""+state.frequency);}
					
			try 
			{	
				// Heights check the upper bound first, then the lower; text that passes neither
				// check is taken as typed and placed on the 0..10000 knob scale.
				if(Double.valueOf(text2.getText()).doubleValue()>state.Tower_max)
			    	{
			    		state.Tower1_height=state.Tower_max;
					slider2.setValue(ScrollMax2-1);
					text2.setText(""+state.Tower_max);
				}	
				else if(Double.valueOf(text2.getText()).doubleValue()<state.Tower_min)
				{
					state.Tower1_height=state.Tower_min;
					slider2.setValue(0);
					text2.setText(""+state.Tower_min);
				}
				else
				{
					state.Tower1_height=Double.valueOf(text2.getText()).doubleValue();
					slider2.setValue((int)((ScrollMax2-1)*(state.Tower1_height - state.Tower_min)/(state.Tower_max - state.Tower_min)));
				}
			} catch (NumberFormatException e){text2.setText(""+state.Tower1_height);}
			
						
			try 
			{	
				if(Double.valueOf(text3.getText()).doubleValue()>state.Tower_max)
			    	{
			    		state.Tower2_height=state.Tower_max;
			    		slider3.setValue(ScrollMax2-1);
			    		text3.setText(""+state.Tower_max);
				}	
				else if(Double.valueOf(text3.getText()).doubleValue()<state.Tower_min)
				{
				    	state.Tower2_height=state.Tower_min;
				    	slider3.setValue(0);
				    	text3.setText(""+state.Tower_min);
				}
				else
				{
				    	state.Tower2_height=Double.valueOf(text3.getText()).doubleValue();
				    	slider3.setValue((int)((ScrollMax2-1)*(state.Tower2_height - state.Tower_min)/(state.Tower_max - state.Tower_min)));
				}
			} 
			catch (NumberFormatException e){text3.setText(""+state.Tower2_height);}
			// Cleared only after all four fields are done, so none of the knob moves above were
			// read back into the state.
			IsTyped = false;
		} 
		// Runs for any action event reaching this listener, after the Update handling: repaint,
		// then ignition, scanField and scan_coefficients in that order.
		repaint();			
		state.ignition();
		state.scanField();
		state.scan_coefficients();
	}
	
	public void itemStateChanged(ItemEvent event)
	{
	}	
	/**
	 * Slider path: turns a knob position into a value and writes it to the state and its text
	 * field. It calls none of the state's recompute methods, so computed results refresh only when
	 * Update is pressed.
	 */
	public void stateChanged(ChangeEvent event)
	{
		if(IsTyped) return;
		if (event.getSource() == slider4) 
		{ 		
	    	// Positions 2970 and 2971 both clamp to frequency_maximum, and the knob is pushed back
	    	// to 2970. That setValue fires one more event, which lands here again, but JSlider
	    	// fires nothing when the value does not change, so it stops there.
	    	if(slider4.getValue()>=ScrollMaxF) 
	    	{
	    		state.frequency=state.frequency_maximum;
		    	slider4.setValue((int)(ScrollMaxF*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
	    	}
	    	else 
	    		state.frequency= state.frequency_minimum+(state.frequency_maximum - state.frequency_minimum)*slider4.getValue()/ScrollMaxF;
	    	// Frequency text is written unrounded, while the other three values pass through
	    	// MaestroA.rounder with 7.
	    	text4.setText(""+state.frequency);
	    	repaint();
		}
		else if (event.getSource() == slider1) 
		{
			// Same top-step clamp as frequency: 9500 and 9501 both give dist_max, and the knob
			// snaps back to 9500.
			if(slider1.getValue()>=ScrollMax) 
	    	{
	    		state.dist=state.dist_max;	    		
		    	slider1.setValue((int)(ScrollMax*(state.dist - state.dist_min)/(state.dist_max - state.dist_min)));
	    	}
			else
				state.dist= state.dist_min+(state.dist_max - state.dist_min)*slider1.getValue()/ScrollMax;
		    text1.setText(""+MaestroA.rounder(state.dist,7));
			repaint();
		}
		else if (event.getSource() == slider2) 
		{ 
		    	// Heights need no top clamp because the knob's maximum equals the divisor. Knob
		    	// 2500 gives Tower_min plus a quarter of the range.
		    	state.Tower1_height= state.Tower_min+(state.Tower_max - state.Tower_min)*slider2.getValue()/(ScrollMax2-1);
		    text2.setText(""+MaestroA.rounder(state.Tower1_height,7));
		    repaint();
	    	}
		else if (event.getSource() == slider3) 
		{ 
	    		// Same mapping as the transmitting height, applied to the receiving height.
	    		state.Tower2_height= state.Tower_min+(state.Tower_max - state.Tower_min)*slider3.getValue()/(ScrollMax2-1);
	    	text3.setText(""+MaestroA.rounder(state.Tower2_height,7));
	    	repaint();
		}
	}	
}
