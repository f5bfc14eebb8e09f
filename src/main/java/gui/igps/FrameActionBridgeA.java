/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction2100, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeA implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeA(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction2100(this.frame, event);
	}
}
