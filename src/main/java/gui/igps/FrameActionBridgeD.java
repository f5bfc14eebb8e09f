/*
 * Passes every action event it receives to iGPSFrame.handleElmExample, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeD implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeD(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleElmExample(this.frame, event);
	}
}
