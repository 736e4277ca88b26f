/*
 * Output panel that stacks two output canvases in the same rectangle and shows one at a time,
 * switched by a two-entry Choice. Both canvases share the NewGuide_State passed in. The
 * constructor ends by calling state.ignition(), after all children have been added.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class NewGuideOutputPanel extends Panel implements ItemListener{

	NewGuide_State state;

	private static final Color bgcolor = new Color(236, 236, 221);

	private Font labfont,labfont2,labfont3;
	private Font titlefont,symbolfont;

	Label titlelabel;

	public Choice c1;
	public NewOutputCanvasA rwocA;
	public NewOutputCanvasB rwocB;

	public NewGuideOutputPanel(NewGuide_State state) {

		super();
		this.setLayout(null);
		this.state = state;

		setBackground(bgcolor);

		labfont = new Font("SansSerif",Font.PLAIN,state.font12);
		labfont2 = new Font("SansSerif",Font.PLAIN,state.font14);
		labfont3 = new Font("SansSerif",Font.ITALIC,state.font12);
		titlefont = new Font("SansSerif",Font.BOLD,state.font15);
		symbolfont=new Font("Serif", Font.PLAIN, state.font12);

		titlelabel = new Label("Output",Label.LEFT);
		this.add(titlelabel);
		titlelabel.setBounds(state.s20,state.s5,state.s60,state.s20);
		titlelabel.setFont(titlefont);

		c1=new Choice();
		c1.addItem(" Output Data 1");
		c1.addItem(" Output Data 2");
		this.add(c1);
		c1.setBounds(state.s113,state.s6,state.s170,state.s25);
		c1.setBackground(Color.white);
		c1.setFont(labfont3);

		// Canvas A and canvas B get identical bounds, so visibility alone decides which one is
		// seen. A is visible at the start, matching the Choice's first entry, which is selected by
		// default.
		rwocA = new NewOutputCanvasA(state);
		this.add(rwocA);
		rwocA.setBounds(state.s5,state.s30,state.s200+state.s85,state.s200+state.s60);

		rwocB = new NewOutputCanvasB(state);
		this.add(rwocB);
		rwocB.setBounds(state.s5,state.s30,state.s200+state.s85,state.s200+state.s60);

		rwocA.setVisible(true);
		rwocB.setVisible(false);

		c1.addItemListener(this);

		state.ignition();
	}// end of constructor

	public void paint(Graphics g){
		g.setColor(bgcolor.darker());
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);
	}	

	/**
	 * Matches the first selected object against the two item strings. On a match, that entry's
	 * canvas is shown and the other is hidden; otherwise both keep their current visibility.
	 */
	public void itemStateChanged(ItemEvent e){
		ItemSelectable ie=e.getItemSelectable();
		if(e.getSource()==c1){
			if(ie.getSelectedObjects()[0]==" Output Data 1"){
				rwocA.setVisible(true);
				rwocB.setVisible(false);
			}
			else if(ie.getSelectedObjects()[0]==" Output Data 2"){
				rwocA.setVisible(false);
				rwocB.setVisible(true);
			}
		}
	}//end of itemStateChanged
}//end of class
