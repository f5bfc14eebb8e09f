/*
 * Passes every action event it receives to iGPSFrame.handleExit, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeH implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeH(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleExit(this.frame, event);
	}
}
