/*
 * Passes every action event it receives to iGPSFrame.handleCollapseTree, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeV implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeV(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleCollapseTree(this.frame, event);
	}
}
