/*
 * Passes every action event it receives to iGPSFrame.handleClearInput, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeI implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeI(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleClearInput(this.frame, event);
	}
}
