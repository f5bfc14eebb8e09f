/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction4300, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeL implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeL(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction4300(this.frame, event);
	}
}
