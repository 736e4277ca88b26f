/*
 * Builds the polarization selector: two buttons, perpendicular and parallel, each sitting on a
 * slightly larger colored panel that acts as its frame, plus an Instructions button framed in
 * black. Pressing either polarization button recolors both buttons and both frames so the chosen
 * one shows red on white with a red rim. It then writes the choice into the shared state's IsTE
 * flag and calls the state's ignition and scan_coefficients. Perpendicular starts out shown as
 * selected.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NewGuideControlPanel extends Panel implements ActionListener
{
	private static final Color bgcolor = new Color(236, 236, 221);
	/**
	 * Background of whichever polarization button is not chosen; the chosen one turns white.
	 */
	private Color unselected = new Color(240,240,240);

	
	public Button about;
	public Button perpendicular,parallel;
	public Checkbox c1, c2,cdB;
	CheckboxGroup cgrid1;
	Label lab1,lab2;
	NewGuide_State state;
	Choice ch1,ch2;
	Panel p_par, p_per;
	
	
	public NewGuideControlPanel(NewGuide_State in_state)
	{
		
		
		state=in_state;
		setLayout(null);
		setBackground(bgcolor);
		about=new Button("Instructions");
			
		lab1=new Label("Polarization:",Label.CENTER);
		lab1.setFont(new Font("SansSerif",Font.BOLD,state.font12));
		add(lab1);
		
		
		cgrid1 = new CheckboxGroup();
		c1 = new Checkbox("\u22A5", cgrid1, true);
		c2 = new Checkbox("//", cgrid1, false);
		c1.setBounds(state.s95,state.s8,state.s50,state.s20);
		c2.setBounds(state.s140,state.s8,state.s50,state.s20);
		c1.setFont(new Font("SansSerif",Font.BOLD, state.font12));
		c2.setFont(new Font("SansSerif",Font.BOLD, state.font12));
		
		perpendicular=new Button("\u22A5");
		perpendicular.setFont( new Font("SansSerif",Font.BOLD, state.font12));
		perpendicular.setBounds(state.s95,state.s8,state.s40,state.s20);
		add(perpendicular);
		
		
		// Red panel 3 pixels larger on each side than the perpendicular button; added after it, so
		// AWT draws it beneath and only its rim shows, marking the current choice.
		p_per= new Panel();
		p_per.setBackground(Color.red);
		add(p_per);
		p_per.setBounds(state.s95 -3,state.s8-3,state.s40+6,state.s20+6);
		
		
		parallel=new Button("//");
		parallel.setFont( new Font("SansSerif",Font.BOLD, state.font12));
		parallel.setBounds(state.s145,state.s8,state.s40,state.s20);
		add(parallel);
		
		p_par= new Panel();
		p_par.setBackground(Color.gray.brighter());
		add(p_par);
		p_par.setBounds(state.s145 -3,state.s8-3,state.s40+6,state.s20+6);
	
		
		perpendicular.setForeground(Color.red);
		parallel.setForeground(Color.gray);
		perpendicular.setBackground(Color.white);
		parallel.setBackground(unselected);
		
		lab1.setBounds(state.s1,state.s10,state.s90,state.s15);
		
		about.setBounds(state.s195,state.s8,state.s90,state.s20);
		about.setBackground(Color.white);	
		about.setFont( new Font("SansSerif",Font.PLAIN,state.font12));
		add(about);
	
		// Black panel one pixel larger all round, drawn under the Instructions button as a thin
		// border.
		Panel p6=new Panel();
		p6.setBackground(Color.black);
		add(p6);
		p6.setBounds(state.s195-1,state.s8-1,state.s90+2,state.s20+2);	
		
		
		
		
		perpendicular.addActionListener(this);
		parallel.addActionListener(this);
	
	}                  
	
	/**
	 * Two-pixel bevel: darker strips along the bottom and right, brighter along the top and left,
	 * so the panel looks raised.
	 */
	public void paint(Graphics g) {
		g.setColor(bgcolor.darker());		
        g.fillRect(0, getSize().height-2, getSize().width, 2);
		g.fillRect(getSize().width -2, 0, 2, getSize().height);
		g.setColor(bgcolor.brighter());
        g.fillRect(0, 0, 2, getSize().height-1);
      	g.fillRect(0, 0, getSize().width-2, 2);
	}
	
	public void actionPerformed(ActionEvent event)
	{
		// Both branches keep the same order: colors first, then IsTE, then ignition before
		// scan_coefficients, so the state recomputes with the new polarization already set.
		if( event.getSource() == parallel) 
		{
		    parallel.setForeground(Color.red);
			perpendicular.setForeground(Color.gray);
			parallel.setBackground(Color.white);
			perpendicular.setBackground(unselected);
			p_par.setBackground(Color.red);
			p_per.setBackground(Color.gray.brighter());
			state.IsTE=false;
			state.ignition();
			state.scan_coefficients();
       	} 
		else if(event.getSource() == perpendicular) 
		{
		    perpendicular.setForeground(Color.red);
			parallel.setForeground(Color.gray);
			perpendicular.setBackground(Color.white);
			parallel.setBackground(unselected);
			p_per.setBackground(Color.red);
			p_par.setBackground(Color.gray.brighter());
			state.IsTE=true;
			state.ignition();
			state.scan_coefficients();
       	}
	}
}
