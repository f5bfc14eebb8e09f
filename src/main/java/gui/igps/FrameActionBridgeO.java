/*
 * Passes every action event it receives to iGPSFrame.handleCitation, along with the frame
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
		iGPSFrame.handleCitation(this.frame, event);
	}
}
