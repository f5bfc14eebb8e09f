/*
 * Passes every item state change it receives to iGPSFrame.handleFormat, along with the
 * frame supplied at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FrameItemBridgeA implements ItemListener
{
	private iGPSFrame frame;

	FrameItemBridgeA(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void itemStateChanged(ItemEvent event)
	{
		iGPSFrame.handleFormat(this.frame, event);
	}
}
