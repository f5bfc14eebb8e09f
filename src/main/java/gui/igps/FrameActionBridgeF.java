/*
 * Passes every action event it receives to iGPSFrame.handleDeselect, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeF implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeF(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleDeselect(this.frame, event);
	}
}
