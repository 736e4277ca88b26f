/*
 * A light-gray graph canvas that passes the shared state to its parent and takes its polarization
 * from the state's IsTE flag when created.
 */
import java.awt.Color;

public class NewGuideGraphCanvasG extends GraphCanvasD{
	private NewGuide_State state;
	private static final Color bgcolor = Color.lightGray;
	private static final int LeftMargin = 10;
	private static final int RightMargin = 10;
	private static final int TopMargin = 10;
	private static final int BottomMargin = 10;

	public NewGuideGraphCanvasG(NewGuide_State nstate)
	{
		super(nstate);
		state = nstate;
		setBackground(bgcolor);
		setPolarization(nstate.IsTE);
	    }
}
