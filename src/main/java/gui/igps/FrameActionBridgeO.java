/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction4600, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeO implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeO(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction4600(this.frame, event);
	}
}
