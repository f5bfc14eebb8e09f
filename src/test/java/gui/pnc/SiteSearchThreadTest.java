/*
 * Runs SiteSearchThread on a PNCFrame over the shipped H. sapiens sample, once per input format,
 * and checks the evidence and stringency filter, the partner rows and the choice of the best
 * matching substrate when a FASTA protein hits sites of two substrates.
 */
package gui.pnc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import javax.swing.table.TableModel;

import org.junit.Test;

import pub.FastaReader;
import pub.FastaSequence;

public class SiteSearchThreadTest
{
	/** searches text in the given format as the Search button does, and returns the frame */
	static PNCFrame search(String format, String text, int evidence, String stringency)
	{
		PNCFrame frame = new PNCFrame();
		frame.speciesBox.setSelectedItem("H. sapiens");
		frame.stringencyBox.setSelectedItem(stringency);
		frame.evidenceBox.setSelectedIndex(evidence);
		frame.inputFormat = format;
		frame.inputArea.setText(text);
		new SiteSearchThread(frame, frame.stringency).run();
		frame.dispose();
		return frame;
	}

	/** a protein of the sample, with residues at the given positions written in lower case */
	static String protein(String id, int... marks)
	{
		for(FastaSequence entry : new FastaReader(new File(PNCFrame.dataPath + "H. sapiens.fas")).readAll())
			if(entry.getName().equals(id))
			{
				StringBuilder sequence = new StringBuilder(entry.getSequence());
				for(int mark : marks)
					sequence.setCharAt(mark - 1, Character.toLowerCase(sequence.charAt(mark - 1)));
				return ">" + id + "\n" + sequence + "\n";
			}
		return "";
	}

	/** "M. ID:M. Position:Kinase ID" of every result row */
	static TreeSet<String> sites(PNCFrame frame)
	{
		TreeSet<String> sites = new TreeSet<String>();
		TableModel model = frame.resultTable.getModel();
		for(int i = 0; i < model.getRowCount(); ++i)
			sites.add(model.getValueAt(i, 4) + ":" + model.getValueAt(i, 5) + ":" + model.getValueAt(i, 8));
		return sites;
	}

	@Test
	public void phosPepPeptidesMatchTheirSites()
	{
		PNCFrame frame = search("PhosPep", "VIREpSQVPW\n\nILCRpSGGKR\n", 0, "Low");
		assertEquals("[O75R23:12:P31K05, O75R23:12:Q86T14, P31K05:20:Q86T14]", sites(frame).toString());
		TableModel model = frame.resultTable.getModel();
		assertEquals(13, model.getColumnCount());
		assertEquals("VIREpSQVPW", model.getValueAt(0, 0));
		assertEquals(5, model.getValueAt(0, 1));
		assertEquals('S', model.getValueAt(0, 2));
		TableModel partners = frame.partnerTable.getModel();
		assertEquals(1, partners.getRowCount());
		assertEquals("O75R23 SUBA P31K05 KINA Exp.", partners.getValueAt(0, 0) + " " + partners.getValueAt(0, 1) + " "
			+ partners.getValueAt(0, 2) + " " + partners.getValueAt(0, 3) + " " + partners.getValueAt(0, 4));
	}

	@Test
	public void fastaProteinMatchesItsSites()
	{
		PNCFrame frame = search("FASTA", protein("O75R23").replace(">O75R23", ">mine"), 0, "Low");
		assertEquals("[O75R23:12:P31K05, O75R23:12:Q86T14, O75R23:40:Q86T14]", sites(frame).toString());
		assertEquals("mine", frame.resultTable.getModel().getValueAt(0, 0));
	}

	@Test
	public void elmMarkedResiduesMatchTheirSites()
	{
		PNCFrame frame = search("ELM", protein("P31K05", 20) + protein("Q86T14", 35), 0, "Low");
		assertEquals("[P31K05:20:Q86T14, Q86T14:35:P31K05]", sites(frame).toString());
		// the two kinases phosphorylate each other
		assertEquals(2, frame.partnerTable.getModel().getRowCount());
	}

	@Test
	public void stringencyKeepsScoresAboveItsCutoff()
	{
		String input = protein("O75R23");
		PNCFrame high = search("FASTA", input, 0, "High");
		assertEquals("[O75R23:12:P31K05]", sites(high).toString());
		assertEquals(3.0, high.resultTable.getModel().getValueAt(0, 12));
		assertEquals("[O75R23:12:P31K05, O75R23:12:Q86T14]", sites(search("FASTA", input, 0, "Medium")).toString());
		assertEquals(3, sites(search("FASTA", input, 0, "Low")).size());
	}

	@Test
	public void experimentalOnlyKeepsExpEvidence()
	{
		assertEquals("[O75R23:12:P31K05]", sites(search("FASTA", protein("O75R23"), 1, "Low")).toString());
		// O75R23 and Q86T14 are linked by String evidence only
		String input = protein("O75R23", 12) + protein("Q86T14", 35);
		assertEquals("[O75R23\tSUBA\tQ86T14\tKINB\tString]", search("ELM", input, 0, "Low").resultSet.getInteractionRows().toString());
		assertEquals(new ArrayList<String>(), search("ELM", input, 1, "Low").resultSet.getInteractionRows());
	}

	@Test
	public void aSearchWithoutPartnerRowsEmptiesThePartnerTable()
	{
		PNCFrame frame = search("PhosPep", "VIREpSQVPW\nILCRpSGGKR\n", 0, "Low");
		assertEquals(1, frame.partnerTable.getModel().getRowCount());
		frame.inputArea.setText("ILCRpSGGKR");
		new SiteSearchThread(frame, frame.stringency).run();
		assertEquals(2, frame.resultTable.getModel().getRowCount());
		assertEquals(0, frame.partnerTable.getModel().getRowCount());
	}

	@Test
	public void bitScoreIsThatOfTheBestHit()
	{
		// the subject holds the query, a spacer and a copy with half its residues changed, so
		// bl2seq lists two hits, the exact copy first
		FastaSequence query = new FastaSequence(">q", "IWVFNYSWDYASKVIHSVVSPFIFTPADGWCLAKSYPQPWRFNECFSHKQLQTPWNVWQW");
		FastaSequence subject = new FastaSequence(">s", query.getSequence() + "RLWYMGNGMNYKLPEAWFLTIKIMGQEEYMMIRGDMHWRK"
			+ "IWAYGMWWHWASKSIQAVESCFIFKPLDGWQLAMSPPPYETFIQTFSWKQLQMPNKAWAK");
		double self = new BlastIdentity(query, query).bitScore();
		assertEquals(self, new BlastIdentity(query, subject).bitScore(), self * 0.1);
	}

	@Test
	public void fastaKeepsTheMostSimilarSubstrate()
	{
		// both proteins carry the same site window, so each input hits sites of both
		assertEquals("[Q9H4M7:30:P31K05, Q9H4M7:55:Q86T14]", sites(search("FASTA", protein("Q9H4M7"), 0, "Low")).toString());
		assertEquals("[P49L82:25:Q86T14, P49L82:50:P31K05]", sites(search("FASTA", protein("P49L82"), 0, "Low")).toString());
	}
}
