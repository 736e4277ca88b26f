/*
 * A panel with no layout manager holding one drop-down that offers link or ground properties,
 * sized and given an italic font from the shared state's scale fields.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class NewGuideControlInput extends Panel {
	NewGuide_State state;
	private static final Color bgcolor = new Color(236, 236, 221);
  
    public Choice c1;
    

	public NewGuideControlInput(NewGuide_State in_state) {
		setLayout(null);
		state = in_state;
		setBackground(bgcolor);
		c1 = new Choice();
		c1.addItem(" Link Properties");
		c1.addItem(" Ground Properties");
		add(c1);
		// The panel has no layout manager, so these bounds alone place the drop-down.
		c1.setBounds(state.s2,state.s4,state.s170,state.s25);
		c1.setBackground(Color.white);
		c1.setFont(new Font("SansSerif",Font.ITALIC,state.font12));
		
	}

	public void paint(Graphics g) {
		g.setColor(bgcolor.darker());
	}
}
