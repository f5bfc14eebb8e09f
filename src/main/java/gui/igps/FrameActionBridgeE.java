/*
 * Passes every action event it receives to iGPSFrame.handleSelectAll, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeE implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeE(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleSelectAll(this.frame, event);
	}
}
