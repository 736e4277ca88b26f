/*
 * Builds the input panel for picking one of six ground types. Each button click writes a
 * conductivity (state.sigma), a relative permittivity (state.epsilon_r) and a choice index from 1
 * to 6 (state.GroundChoose) into the shared NewGuide_State, then calls state.ignition() and
 * repaints. All layout and font sizes come from fields of that state object, so it must be fully
 * set up before this panel is built. paint reads GroundChoose to place a yellow highlight beside
 * the chosen button, and draws the σ and εr values for each ground next to its button.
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

public class  NewGuideInputPanel2 extends Panel implements ActionListener{

	private NewGuide_State state;
	private static final Color bgcolor = new Color(236, 236, 221);

	private Font labfont = new Font("SansSerif",Font.PLAIN, 12);
	private Font normalfont = new Font("SansSerif",Font.PLAIN, 14);
	private Font labelfont = new Font("Serif",Font.PLAIN, 14);

	public int offset=20;

	private Label titlelabel;
	private Label lab1;
	private Label lab3,lab3b,lab3c;
	private Label lab4;
	private Label lab2;

	private Label ulab1, ulab2, ulab3,ulab4;

	public TextField text1;
	public TextField text2;
	public TextField text4;

	public Button ground1, ground2, ground3, ground4, ground5, ground6, bupdate;

	/**
	 * Uses absolute positioning (null layout), so every child needs explicit bounds. The fonts
	 * built at field initialisation are replaced here with sizes taken from state.
	 */
	public NewGuideInputPanel2(NewGuide_State state) {

		super();
		this.setLayout(null);
		this.setBackground(bgcolor);

		this.state = state;

		labfont = new Font("SansSerif",Font.PLAIN, state.font12);
		normalfont = new Font("SansSerif",Font.PLAIN, state.font14);
		labelfont = new Font("Serif",Font.PLAIN, state.font14);

		offset=state.s20;

		titlelabel = new Label("Input", Label.LEFT);
		titlelabel.setFont(new Font("SansSerif", Font.BOLD,state.font15));

		// The button tops run state.s50, s90, s130, s170, then s200+s10 and s200+s50. All six
		// buttons share the same x, width and height, so they form one column.
		ground1=new Button("Perfect Conductor");
		ground2=new Button("Dry Poor Ground");
		ground3=new Button("Average Ground");
		ground4=new Button("Wet Good Ground");
		ground5=new Button("Fresh Water");
		ground6=new Button("Sea Water");

		add(titlelabel);
		add(ground1);       
		add(ground2);        
		add(ground3);        
		add(ground4);       
		add(ground5);
		add(ground6);
		titlelabel.setBounds(state.s10,state.s5,state.s150,state.s18);
		ground1.setBounds(state.s10,state.s50,state.s135,state.s30);     
		ground2.setBounds(state.s10,state.s90,state.s135,state.s30);        
		ground3.setBounds(state.s10,state.s130,state.s135,state.s30);           
		ground4.setBounds(state.s10,state.s170,state.s135,state.s30);
		ground5.setBounds(state.s10,state.s200+state.s10,state.s135,state.s30);
		ground6.setBounds(state.s10,state.s200+state.s50,state.s135,state.s30);
		ground1.setBackground(Color.white);
		ground2.setBackground(Color.white);
		ground3.setBackground(Color.white);
		ground4.setBackground(Color.white);
		ground5.setBackground(Color.white);
		ground6.setBackground(Color.white);
		ground1.setFont(labfont);
		ground2.setFont(labfont);
		ground3.setFont(labfont);
		ground4.setFont(labfont);
		ground5.setFont(labfont);
		ground6.setFont(labfont);

		// Each black panel is one pixel larger than its button on every side and is added after
		// the buttons. AWT draws components added earlier on top, so only the one-pixel rim shows,
		// giving every button a black outline.
		Panel panel1 = new Panel(); 
		panel1.setBackground(Color.black );
		this.add(panel1);
		panel1.setBounds(state.s10-1,state.s50-1,state.s135+2,state.s30+2);

		Panel panel2 = new Panel(); 
		panel2.setBackground(Color.black );
		this.add(panel2);
		panel2.setBounds(state.s10-1,state.s90-1,state.s135+2,state.s30+2);

		Panel panel3 = new Panel(); 
		panel3.setBackground(Color.black );
		this.add(panel3);
		panel3.setBounds(state.s10-1,state.s130-1,state.s135+2,state.s30+2);

		Panel panel4 = new Panel(); 
		panel4.setBackground(Color.black );
		this.add(panel4);
		panel4.setBounds(state.s10-1,state.s170-1,state.s135+2,state.s30+2);

		Panel panel5 = new Panel(); 
		panel5.setBackground(Color.black );
		this.add(panel5);
		panel5.setBounds(state.s10-1,state.s200+state.s10-1,state.s135+2,state.s30+2);

		Panel panel6 = new Panel(); 
		panel6.setBackground(Color.black );
		this.add(panel6);
		panel6.setBounds(state.s10-1,state.s200+state.s50-1,state.s135+2,state.s30+2);

		// All six buttons report to this panel's actionPerformed, which tells them apart by event
		// source.
		ground1.addActionListener(this);
		ground2.addActionListener(this);
		ground3.addActionListener(this);
		ground4.addActionListener(this);
		ground5.addActionListener(this);
		ground6.addActionListener(this);
	}// end of constructor


	/**
	 * Draws a two-pixel bevel, with the bottom and right edges dark and the top and left edges
	 * light, so the panel looks raised. The highlight and the value captions are drawn after it.
	 */
	public void paint(Graphics g){

		g.setColor(bgcolor.darker());
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);

		// The highlight is drawn before the captions so the text stays on top of it. A
		// GroundChoose outside 1 to 6 draws no highlight at all.
		g.setColor(Color.yellow);
		if(state.GroundChoose==1)g.fillRect(state.s155,state.s43,state.s130,state.s40);  
		else if(state.GroundChoose==2)g.fillRect(state.s155,state.s83,state.s130,state.s40);  
		else if(state.GroundChoose==3)g.fillRect(state.s155,state.s123,state.s130,state.s40);  
		else if(state.GroundChoose==4)g.fillRect(state.s155,state.s163,state.s130,state.s40);
		else if(state.GroundChoose==5)g.fillRect(state.s155,state.s200+state.s3,state.s130,state.s40);
		else if(state.GroundChoose==6)g.fillRect(state.s155,state.s200+state.s43,state.s130,state.s40);

		// Captions repeat the values set in actionPerformed. For example, average ground shows σ =
		// 5·10^-3 S/m and εr = 15.0, matching sigma 0.005 and epsilon_r 15.0. The perfect
		// conductor caption shows σ → ∞ and has no εr line.
		g.setColor(Color.red.darker());
		MaestroG.superscripter("\u03c3 \u2192 " ,"","\u221e" + "  [S/m]",g,state.font13,state.s160,state.s60);

		g.setColor(Color.blue.darker());
		MaestroG.superscripter("\u03c3 = 10","-3","  [S/m]",g,state.font13,state.s160,state.s100);
		MaestroG.subscripter("\u03b5","r"," = 5.0",g,state.font14,state.s160,state.s115);

		g.setColor(Color.red.darker());
		MaestroG.superscripter("\u03c3 = 5 \u00b7 10" ,"-3","  [S/m]",g,state.font13,state.s160,state.s140);
		MaestroG.subscripter("\u03b5","r"," = 15.0",g,state.font14,state.s160,state.s155);

		g.setColor(Color.blue.darker());
		MaestroG.superscripter("\u03c3 = 2 \u00b7 10" ,"-2","  [S/m]",g,state.font13,state.s160,state.s180);
		MaestroG.subscripter("\u03b5","r"," = 30.0",g,state.font14,state.s160,state.s195);

		g.setColor(Color.red.darker());
		MaestroG.superscripter("\u03c3 = 10","-2","  [S/m]",g,state.font13,state.s160,state.s200+state.s20);
		MaestroG.subscripter("\u03b5","r"," = 81.0",g,state.font14,state.s160,state.s200+state.s35);

		g.setColor(Color.blue.darker());
		MaestroG.superscripter("\u03c3 = 5.0" ,"","  [S/m]",g,state.font13,state.s160,state.s200+state.s60);
		MaestroG.subscripter("\u03b5","r"," = 81.0",g,state.font14,state.s160,state.s200+state.s75);
	}

	/**
	 * At most one of the six checks can match a given event. All state fields are written before
	 * state.ignition() runs, and repaint is requested last, so the next paint shows the new
	 * GroundChoose. An event from any other source still calls ignition and repaints, with the
	 * ground values unchanged.
	 */
	public void actionPerformed(ActionEvent e){

		if(e.getSource()==ground1){state.sigma = 1.e130;   state.epsilon_r = 1.0;  state.GroundChoose=1;}    // no ground loss
		if(e.getSource()==ground2){state.sigma = 0.001;  state.epsilon_r = 5.0;  state.GroundChoose=2;}	
		if(e.getSource()==ground3){state.sigma = 0.005;  state.epsilon_r = 15.0; state.GroundChoose=3;}	
		if(e.getSource()==ground4){state.sigma = 0.02;   state.epsilon_r = 30.0; state.GroundChoose=4;}	
		if(e.getSource()==ground5){state.sigma = 0.01;   state.epsilon_r = 81.0; state.GroundChoose=5;}	
		if(e.getSource()==ground6){state.sigma = 5.0;    state.epsilon_r = 81.0; state.GroundChoose=6;}

		state.ignition();
		this.repaint();
	}


}//end of inputpanel
