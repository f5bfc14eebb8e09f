/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction4900, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeS implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeS(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction4900(this.frame, event);
	}
}
