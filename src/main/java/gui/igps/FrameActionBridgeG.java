/*
 * Passes every action event it receives to iGPSFrame.handlePredict, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeG implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeG(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handlePredict(this.frame, event);
	}
}
