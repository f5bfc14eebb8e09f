/*
 * Saves a search as a PNC project and reads it back through ProjectReader, as NetworkFrame opens
 * it: the kinase-substrate rows become predicted edges, the interaction rows background edges,
 * and the species' kinases are marked as input kinases.
 */
package gui.pnc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.LinkedList;

import org.junit.Test;

import gui.igps.InteractionEdge;
import gui.igps.NodeRole;

public class ProjectSaveTest
{
	@Test
	public void savedProjectReadsBack() throws Exception
	{
		String input = SiteSearchThreadTest.protein("P31K05", 20) + SiteSearchThreadTest.protein("Q86T14", 35) + SiteSearchThreadTest.protein("O75R23", 12);
		PNCFrame frame = SiteSearchThreadTest.search("ELM", input, 0, "Low");
		File file = File.createTempFile("search", ".pnc");
		file.deleteOnExit();
		frame.saveProject(file.getPath());
		ProjectReader reader = new ProjectReader(file.getPath());
		LinkedList<InteractionEdge> edges = reader.getEntries();
		assertEquals(3, reader.getProteinCount());
		int predicted = 0, background = 0;
		for(InteractionEdge edge : edges)
		{
			if(edge.isPredicted()) ++predicted;
			if(edge.isBackground()) ++background;
		}
		assertEquals(4, predicted);
		assertEquals(4, background);
		InteractionEdge first = edges.getFirst();
		assertEquals("P31K05 KINA InputKinase Q86T14 KINB InputKinase true", first.getSourceId() + " " + first.getSourceName() + " "
			+ first.getSourceRole() + " " + first.getTargetId() + " " + first.getTargetName() + " " + first.getTargetRole() + " " + first.isExperimental());
		InteractionEdge last = edges.getLast();
		assertEquals("O75R23 Substrate Q86T14 false", last.getSourceId() + " " + last.getSourceRole() + " " + last.getTargetId() + " " + last.isExperimental());
	}
}
