/*
 * Passes every action event it receives to iGPSFrame.handleFastaExample, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeB implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeB(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFastaExample(this.frame, event);
	}
}
