/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction4400, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeM implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeM(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction4400(this.frame, event);
	}
}
