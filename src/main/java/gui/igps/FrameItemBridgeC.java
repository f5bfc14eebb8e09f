/*
 * Passes every item state change it receives to iGPSFrame.handleInteractionMode, along with the
 * frame supplied at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FrameItemBridgeC implements ItemListener
{
	private iGPSFrame frame;

	FrameItemBridgeC(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void itemStateChanged(ItemEvent event)
	{
		iGPSFrame.handleInteractionMode(this.frame, event);
	}
}
