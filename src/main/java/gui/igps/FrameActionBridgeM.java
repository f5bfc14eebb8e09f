/*
 * Passes every action event it receives to iGPSFrame.handleKinaseNetwork, along with the frame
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
		iGPSFrame.handleKinaseNetwork(this.frame, event);
	}
}
