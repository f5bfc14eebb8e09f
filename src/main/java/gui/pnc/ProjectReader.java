/*
 * Parses a saved project file into InteractionEdge entries and a count of distinct proteins. Lines
 * are tab-separated: '#' and blank lines are skipped, @version must carry the expected tag,
 * @species picks a kinase list file, and other '@' lines are ignored. Data rows are read by field
 * count. After reading, proteins collected as input kinases are retyped InputKinase in every
 * relation naming them.
 */
package gui.pnc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import gui.igps.InteractionEdge;
import gui.igps.NodeRole;

final class ProjectReader
{
	private LinkedList entries = new LinkedList();
	private int proteinCount;
	private String species;

	ProjectReader(String fileName)
	{
		String kinaseListName = "";
		StringBuffer buffer = new StringBuffer();
		HashSet kinaseList = new HashSet();
		HashSet inputList = new HashSet();
		HashSet proteinList = new HashSet();
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(fileName));
			// @species must come before data rows; until it is read kinaseList is empty and no row
			// adds to inputList.
			while(reader.ready())
			{
				String line = reader.readLine().trim();
				String[] fields = line.split("\t");
				if(line.startsWith("#") || line.equals(""))
					continue;
				else if(line.startsWith("@version"))
				{
					if(!fields[1].equals("PNC 1.0"))
					{
						JOptionPane.showMessageDialog(null, "This file is not a PNC project!", "Format error", JOptionPane.ERROR_MESSAGE);
						// break only stops reading; relations read so far are still retyped and
						// counted below.
						break;
					}
				}
				else if(line.startsWith("@species"))
				{
					species = fields[1];
					if(species.equals("H. sapiens"))
						kinaseListName = "hs";
					else if(species.equals("M. musculus"))
						kinaseListName = "mm";
					else if(species.equals("D. melanogaster"))
						kinaseListName = "dm";
					else if(species.equals("C. elegans"))
						kinaseListName = "ce";
					else if(species.equals("S. cerevisiae"))
						kinaseListName = "sc";
					else
					{
						JOptionPane.showMessageDialog(null, "Not supported for this species!", "Species error", JOptionPane.ERROR_MESSAGE);
						// As with a bad version, rows read before this header are kept.
						break;
					}
					try
					{
						BufferedReader kinaseReader = new BufferedReader(new FileReader(PNCFrame.dataPath + kinaseListName + ".kinase"));
						while(kinaseReader.ready())
							kinaseList.add(kinaseReader.readLine());
						kinaseReader.close();
					}
					catch(IOException e) { e.printStackTrace(); }
				}
				else if(line.startsWith("@"))
					;
				else
				{
					// Thirteen-field rows carry substrate in column 4, its gene 6, kinase gene 7, kinase 8
					// and evidence 9; only the substrate is checked against the kinase list.
					if(fields.length == 13)
					{
						String substrateGene = fields[6], substrate = fields[4], kinaseGene = fields[7], kinase = fields[8], evidence = fields[9];
						if(kinaseList.contains(substrate))
							inputList.add(substrate);
						proteinList.add(substrate);
						proteinList.add(kinase);
						entries.add(
							new InteractionEdge(
								substrateGene,
								substrate,
								NodeRole.Substrate,
								kinaseGene,
								kinase,
								NodeRole.Kinase,
								evidence.contains("Exp."),
								false,
								true
							)
						);
					}
					else if(fields.length == 5)
					{
						// Five-field rows are protein pairs; both proteins are checked against the
						// kinase list and both start typed as Substrate.
						String p1 = fields[0], g1 = fields[1], p2 = fields[2], g2 = fields[3], evidence = fields[4];
						proteinList.add(p1);
						proteinList.add(p2);
						if(kinaseList.contains(p1)) inputList.add(p1);
						if(kinaseList.contains(p2)) inputList.add(p2);
						entries.add(
							new InteractionEdge(
								g1,
								p1,
								NodeRole.Substrate,
								g2,
								p2,
								NodeRole.Substrate,
								evidence.contains("Exp."),
								true,
								false
							)
						);
					}
					else
						buffer.append(line + "\n");
				}
			}
			// set input kinase list
			for(Iterator i = entries.iterator(); i.hasNext();)
			{
				InteractionEdge entry = (InteractionEdge)i.next();
				if(inputList.contains(entry.getSourceId()))
					entry.setSourceRole(NodeRole.InputKinase);
				if(inputList.contains(entry.getTargetId()))
					entry.setTargetRole(NodeRole.InputKinase);
			}
			// Counts distinct ids across both row kinds.
			proteinCount = proteinList.size();
			reader.close();
		}
		catch(IOException e) { e.printStackTrace(); }
	}

	final LinkedList getEntries()
	{
		return entries;
	}

	final int getProteinCount()
	{
		return proteinCount;
	}
}
