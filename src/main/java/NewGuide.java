import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Starts the program: one window with every panel on one shared state. After each change of the
 * model it hands the views the values they keep under their own names and repaints them.
 */
public class NewGuide extends Frame implements ActionListener, ItemListener {
	private static final Color bgcolor = new Color(236, 236, 221);
	NewGuide_State state = new NewGuide_State();
	Instructions instructions = new Instructions(state);
	NewGuideCanvas canvas = new NewGuideCanvas(state);
	NewGuideGraphCanvasG graph = new NewGuideGraphCanvasG(state);
	NewGuideControlPanel control = new NewGuideControlPanel(state);
	NewGuideControlInput choose = new NewGuideControlInput(state);
	NewGuideInputPanel input = new NewGuideInputPanel(state);
	NewGuideInputPanel2 input2 = new NewGuideInputPanel2(state);
	NewGuideOutputPanel output = new NewGuideOutputPanel(state);

	public NewGuide() {
		super("Line of Sight Transmission");
		// The link drawing spans the window; its ground name is drawn in white s52 above its bottom,
		// inside the ground band at mid-height + s75 only for a height near s290. The controls lie
		// in a strip under it, then the inputs, the outputs and the square vector diagram in a row.
		int w = state.s600+state.s400, h1 = state.s45, h2 = state.s200+state.s90, h3 = state.s40;
		int col = state.s200+state.s130, h4 = state.s200+state.s140;
		Panel p = new Panel(null);
		p.setBackground(bgcolor);
		p.setPreferredSize(new Dimension(w, h1+h2+h3+h4));
		// The Instructions panel is added first, so AWT draws it above the drawing and the strip.
		p.add(instructions).setBounds(0, h1, w, h2+h3);
		instructions.setVisible(false);
		p.add(new TitlePanel("Direct and Ground-Reflected Waves", "Line of Sight Transmission", state)).setBounds(0, 0, w, h1);
		p.add(canvas).setBounds(0, h1, w, h2);
		p.add(control).setBounds(0, h1+h2, w/2, h3);
		p.add(choose).setBounds(w/2, h1+h2, w-w/2, h3);
		p.add(input).setBounds(0, h1+h2+h3, col, h4);
		p.add(input2).setBounds(0, h1+h2+h3, col, h4);
		input2.setVisible(false);
		p.add(output).setBounds(col, h1+h2+h3, col, h4);
		p.add(graph).setBounds(2*col, h1+h2+h3, w-2*col, h4);
		add(p);
		pack();

		choose.c1.addItemListener(this);
		control.about.addActionListener(this);
		instructions.bclose.addActionListener(this);
		// Added after the panels' own listeners, so AWT calls these once the state is updated.
		input.bupdate.addActionListener(this);
		control.perpendicular.addActionListener(this);
		control.parallel.addActionListener(this);
		input2.ground1.addActionListener(this);
		input2.ground2.addActionListener(this);
		input2.ground3.addActionListener(this);
		input2.ground4.addActionListener(this);
		input2.ground5.addActionListener(this);
		input2.ground6.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		refresh();
	}

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> new NewGuide().setVisible(true));
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == control.about) instructions.setVisible(true);
		else if (e.getSource() == instructions.bclose) instructions.setVisible(false);
		else refresh();
	}

	/** " Link Properties" shows the link inputs, " Ground Properties" the ground buttons. */
	public void itemStateChanged(ItemEvent e) {
		boolean link = choose.c1.getSelectedIndex() == 0;
		input.setVisible(link);
		input2.setVisible(!link);
	}

	private void refresh() {
		canvas.setFrequency(state.frequency);
		canvas.setPolarization(state.IsTE);
		graph.setPolarization(state.IsTE);
		graph.setPhiAngle(state.phi_angle);
		graph.setReflectionMag(state.ReflectionMag);
		canvas.repaint();
		graph.repaint();
		output.rwocA.repaint();
		output.rwocB.repaint();
	}
}
