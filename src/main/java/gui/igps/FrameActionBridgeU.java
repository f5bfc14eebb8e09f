/*
 * Passes every action event it receives to iGPSFrame.handleExpandTree, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeU implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeU(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleExpandTree(this.frame, event);
	}
}
