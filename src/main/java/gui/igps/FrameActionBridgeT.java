/*
 * Passes every action event it receives to iGPSFrame.handleClosePopup, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeT implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeT(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleClosePopup(this.frame, event);
	}
}
