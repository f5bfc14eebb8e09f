/*
 * Runs one phosphosite search as a thread. It loads the species' kinase–substrate interaction
 * table and protein sequences from the data path. It matches the user's input (phospho-peptide
 * motifs, FASTA proteins or ELM sites) against each interaction's site peptide. It filters matches
 * by evidence and stringency, then builds the frame's ResultSet and fills the result and partner
 * tables. The frame's widgets, result list and tables are shared state that run() writes directly;
 * for FASTA input pickBestMatch relies on the sequences map that run() fills first.
 */
package gui.pnc;

import java.awt.Color;
import java.awt.HeadlessException;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import gui.ColumnTextRenderer;
import gui.ProgressDialog;
import gui.ProgressHelper;
import gui.ResultTableModel;
import gui.igps.ElmParser;
import gui.igps.IdCellRenderer;
import gui.igps.SitePeptide;
import pub.ElmInstance;
import pub.FastaReader;
import pub.FastaSequence;
import pub.MotifMatcher;
import pub.MotifSite;

final class SiteSearchThread extends Thread
{
	/**
	 * Shown while run() works; disposed on the normal path and again in finally.
	 */
	private ProgressDialog progress = new ProgressDialog();
	/**
	 * Expected to be "High", "Medium" or "Low"; any other value lets no prediction pass the filter
	 * and leaves the threshold column at 0.
	 */
	private String stringency;
	/**
	 * Package-visible so the table mouse adapters can reach the frame's tables and popup menu
	 * through this thread.
	 */
	final PNCFrame frame;
	/**
	 * Keyed by the FASTA header without its first character, so pickBestMatch can fetch a
	 * candidate substrate's sequence by the substrate id from the interaction table.
	 */
	private HashMap<String, FastaSequence> sequences;

	SiteSearchThread(PNCFrame frame, String stringency)
	{
		super();
		this.stringency = stringency;
		this.frame = frame;
	}

	/**
	 * Reads <dataPath><species>.kinase.interaction, one tab-separated record per line with at
	 * least twelve columns: column 1 is parsed as int, columns 8 to 11 as doubles, and the rest
	 * stay strings. An IOException is printed and the records read so far are returned, so a
	 * missing file yields an empty list.
	 */
	static LinkedList<KinaseInteraction> loadInteractions(String species)
	{
		LinkedList<KinaseInteraction> interactions = new LinkedList<KinaseInteraction>();
		String fileName = PNCFrame.dataPath + species + ".kinase.interaction";
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(fileName));
			while(reader.ready())
			{
				String line = reader.readLine().trim();
				String[] fields = line.split("\t");
				interactions.add(
					new KinaseInteraction(
						fields[0],
						Integer.parseInt(fields[1]),
						fields[2],
						fields[3],
						fields[4],
						fields[5],
						fields[6],
						fields[7],
						Double.parseDouble(fields[8]),
						Double.parseDouble(fields[9]),
						Double.parseDouble(fields[10]),
						Double.parseDouble(fields[11])
					)
				);
			}
			reader.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return interactions;
	}

	public final void run()
	{
		try
		{
			// The matching loops spread 70 percentage points over input items times interactions,
			// moving the bar from 10 to 80; for example 2 motifs and 35 interactions give 70 / 2 /
			// 35 = 1.0 per pair.
			double increment = 0;
			double progress_value = 10.0;
			// ------------------------------------------------------------------------
			if(!frame.inputArea.getText().trim().equals(""))
			{
				// ------------------------------------------------------------------------
				// disable search components
				frame.searchButton.setEnabled(false);
				// Both controls are switched back on in finally, whatever path run() takes.
				frame.inputControl.setEnabled(false);
				// ------------------------------------------------------------------------
				// clear pre-existing data if there is any
				frame.results.clear();
				// ------------------------------------------------------------------------
				// show progress dialog
				ProgressHelper.showWindow(progress);
				// ------------------------------------------------------------------------
				// load interaction entries
				LinkedList<KinaseInteraction> interactions = loadInteractions(frame.species);
				// ------------------------------------------------------------------------
				// set progress
				progress.setProgress(5.0);
				// ------------------------------------------------------------------------
				// load protein sequences into hash map
				String organism = frame.species;
				// Rebuilt on every run so a species change takes effect; must be filled before
				// pickBestMatch is called.
				sequences = new HashMap<String, FastaSequence>();
				for(FastaSequence entry : new FastaReader(new File(PNCFrame.dataPath + organism + ".fas")).readAll())
					sequences.put(entry.getHeader().substring(1), entry);
				// ------------------------------------------------------------------------
				// set progress
				progress.setProgress(progress_value);
				// ------------------------------------------------------------------------
				// perform site search according to input data format
				LinkedList<SitePrediction> predictions = new LinkedList<SitePrediction>();
				// Exactly one parser runs; an unrecognised format leaves predictions empty, which
				// later ends in the no-match message.
				if(frame.inputFormat.equals("PhosPep"))
				{
					LinkedList<String> lines = new LinkedList<String>();
					String text = frame.inputArea.getText().trim();
					// The trimmed text is read back line by line, and blank lines are dropped
					// before IPIFormat sees them.
					DataInputStream in = new DataInputStream(new ByteArrayInputStream(text.getBytes()));
					BufferedReader reader = new BufferedReader(new InputStreamReader(in));
					try
					{
						while(reader.ready())
						{
							String line = reader.readLine().trim();
							if(!line.equals(""))
								lines.add(line);
						}
					}
					catch(IOException e)
					{
						Logger.getLogger(PNCFrame.class.getName()).log(Level.SEVERE, null, e);
					}
					IPIFormat format = new IPIFormat(lines);
					LinkedList<SitePeptide> motifs = format.getEntries();
					if(!motifs.isEmpty())
					{
						increment = 70.0 / motifs.size() / interactions.size();
						for(SitePeptide motif : motifs)
						{
							// Each X becomes [A-Z*], matching any capital letter or '*', and
							// matches() needs the whole site to fit; for example "XXS" becomes
							// [A-Z*][A-Z*]S, which matches "AKS" but not "AKSP".
							Pattern pattern = Pattern.compile(motif.getPattern().replaceAll("X", "[A-Z*]"));
							for(KinaseInteraction interaction : interactions)
							{
								progress_value += increment;
								progress.setProgress(progress_value);
								String site = interaction.getSequence();
								Matcher matcher = pattern.matcher(site);
								if(matcher.matches())
									predictions.add(new SitePrediction(motif.getSequence(), motif.getPosition(), site, interaction));
							}
						}
					}
					else
						JOptionPane.showMessageDialog(null, "Please input data in Phos-Peptide format.", "Warning", JOptionPane.WARNING_MESSAGE);
				}
				else if(frame.inputFormat.equals("FASTA"))
				{
					LinkedList<FastaSequence> entries = new FastaReader(frame.inputArea).readAll();
					if(!entries.isEmpty())
					{
						increment = 70.0 / entries.size() / interactions.size();
						for(FastaSequence entry : entries)
						{
							String id = entry.getHeader().substring(1);
							// The protein is scanned for S, T and Y sites with 7 and 7 as flank
							// arguments; an interaction counts only when its site string equals
							// one of these window strings.
							LinkedList<MotifSite> current = new MotifMatcher(entry.getSequence(), "STY", 7, 7).findSites();
							// hitSubstrateIds gathers the distinct substrate ids hit by this protein;
							// tempList holds its matches until it is known whether one substrate
							// or several were hit.
							HashSet<String> hitSubstrateIds = new HashSet<String>();
							LinkedList<SitePrediction> tempList = new LinkedList<SitePrediction>();
							for(KinaseInteraction interaction : interactions)
							{
								progress_value += increment;
								progress.setProgress(progress_value);
								String site = interaction.getSequence();
								String substrateID = interaction.getSubstrateId();
								for(MotifSite element : current)
								{
									if(site.equals(element.getWindow()))
									{
										if(!hitSubstrateIds.contains(substrateID))
											hitSubstrateIds.add(substrateID);
										tempList.add(new SitePrediction(id, element.getPosition(), site, interaction));
									}
								}
							}
							// One substrate keeps all matches; several keep only those of the
							// substrate pickBestMatch chooses; no hit adds nothing.
							if(hitSubstrateIds.size() == 1)
								predictions.addAll(tempList);
							else if(hitSubstrateIds.size() > 1)
							{
								LinkedList<SitePrediction> filteredList = new LinkedList<SitePrediction>();
								String bestSubstrateId = pickBestMatch(entry, hitSubstrateIds);
								if(!bestSubstrateId.equals(""))
								{
									for(SitePrediction prediction: tempList)
									{
										if(prediction.getInteraction().getSubstrateId().equals(bestSubstrateId))
											filteredList.add(prediction);
									}
									predictions.addAll(filteredList);
								}
								else
									System.out.println("maxID is empty");
							}
						}
					}
					else
						JOptionPane.showMessageDialog(null, "Please input data in FASTA format.", "Warning", JOptionPane.WARNING_MESSAGE);
				}
				else if(frame.inputFormat.equals("ELM"))
				{
					// ELM input yields S/T/Y windows with the same flank sizes, and matching is
					// again exact string equality.
					LinkedList<ElmInstance> sites = new ElmParser("STY", frame.inputArea).parse();
					if(!sites.isEmpty())
					{
						increment = 70.0 / sites.size() / interactions.size();
						for(ElmInstance site : sites)
						{
							String sequence = site.getWindow(7, 7);
							for(KinaseInteraction interaction : interactions)
							{
								progress_value += increment;
								progress.setProgress(progress_value);
								String entry = interaction.getSequence();
								if(entry.equals(sequence))
									predictions.add(new SitePrediction(site.getId(), site.getPosition(), entry, interaction));
							}
						}
					}
					else
						JOptionPane.showMessageDialog(null, "Please input data in ELM format.", "Warning", JOptionPane.WARNING_MESSAGE);
				}
				// ------------------------------------------------------------------------
				// initialize a set of substrateIds and their Gene
				HashMap<String, String> substrateSet = new HashMap<String, String>();
				// lookUpID keeps substrate ids in first-seen order and substrateSet maps each to
				// its gene name; both record every prediction, including ones the filter below
				// rejects.
				ArrayList<String> lookUpID= new ArrayList<String>();
				// record substrateIds without duplicates and keep predictions passing the evidence and stringency filters
				for(SitePrediction element : predictions)
				{
					KinaseInteraction interactionTemp = element.getInteraction();
					if(!lookUpID.contains(interactionTemp.getSubstrateId()))
					{
						substrateSet.put(interactionTemp.getSubstrateId(), interactionTemp.getSubstrateGene());
						lookUpID.add(interactionTemp.getSubstrateId());
					}
					// Evidence index 1 accepts only "Exp." evidence and index 0 accepts any. High
					// then needs a score above scoreHigh, Medium above scoreMedium, and Low
					// accepts all. For example, with score 0.8, scoreHigh 0.9 and scoreMedium 0.5,
					// the prediction fails High but passes Medium.
					boolean qualified = false;
					if(frame.evidenceBox.getSelectedIndex() == 1 && interactionTemp.getEvidence().contains("Exp."))
					{
						if(stringency.equals("High") && interactionTemp.getScore() > interactionTemp.getScoreHigh())
							qualified = true;
						else if(stringency.equals("Medium") && interactionTemp.getScore() > interactionTemp.getScoreMedium())
							qualified = true;
						else if(stringency.equals("Low"))
							qualified = true;
					}
					else if(frame.evidenceBox.getSelectedIndex() == 0)
					{
						if(stringency.equals("High") && interactionTemp.getScore() > interactionTemp.getScoreHigh())
							qualified = true;
						else if(stringency.equals("Medium") && interactionTemp.getScore() > interactionTemp.getScoreMedium())
							qualified = true;
						else if(stringency.equals("Low"))
							qualified = true;
					}
					if(qualified)
						frame.results.add(element);
				}
				// ------------------------------------------------------------------------
				// build the result set
				progress_value = 90.0;
				progress.setProgress(progress_value);
				// The last flag is true whenever the evidence index is not 0.
				if(frame.evidenceBox.getSelectedIndex() == 0)
				{
					frame.resultSet = new ResultSet(frame.results, lookUpID, substrateSet, frame.species, false);
				}
				else
				{
					frame.resultSet = new ResultSet(frame.results, lookUpID, substrateSet, frame.species, true);
				}
				progress_value = 100.0;
				progress.setProgress(progress_value);
				// Closed here so the dialog is gone before the tables are built; finally disposes
				// it again.
				progress.dispose();
				// ------------------------------------------------------------------------
				// display search results on the main table
				if(frame.results.size() != 0)
				{
					// Thirteen cells per row, in the order of frame.resultColumns.
					Object[][] row = new Object[frame.results.size()][13];
					int i = 0;
					for(SitePrediction ele : frame.results)
					{
						KinaseInteraction interactionTemp = ele.getInteraction();
						// Column 12 shows the threshold for the chosen stringency, next to the
						// interaction's own score in column 11.
						double chosenScore = 0;
						if(stringency.equals("High"))
							chosenScore = interactionTemp.getScoreHigh();
						else if(stringency.equals("Medium"))
							chosenScore = interactionTemp.getScoreMedium();
						else if(stringency.equals("Low"))
							chosenScore = interactionTemp.getScoreLow();
						row[i][0] = ele.getMotifId();
						row[i][1] = ele.getPosition();
						// The character at index 7 of the peptide; the Peptide column renderer is
						// given the same index.
						row[i][2] = ele.getPeptide().charAt(7);
						row[i][3] = ele.getPeptide();
						row[i][4] = interactionTemp.getSubstrateId();
						row[i][5] = interactionTemp.getPosition();
						row[i][6] = interactionTemp.getSubstrateGene();
						row[i][7] = interactionTemp.getKinaseGene();
						row[i][8] = interactionTemp.getKinaseId();
						row[i][9] = interactionTemp.getEvidence();
						row[i][10] = interactionTemp.getPredictor();
						row[i][11] = interactionTemp.getScore();
						row[i][12] = chosenScore;
						++i;
					}
					DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
					centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
					// A new table replaces the previous one on each run and is put into the
					// viewport below.
					ResultTableModel tableModel = new ResultTableModel(frame.resultColumns, row);
					frame.resultTable = new JTable(tableModel);
					// set column width
					if(frame.inputFormat.equals("PhosPep"))
						frame.resultTable.getColumnModel().getColumn(0).setPreferredWidth(160);
					frame.resultTable.getColumnModel().getColumn(3).setPreferredWidth(160);
					frame.resultTable.getColumnModel().getColumn(10).setPreferredWidth(100);
					// set row height
					if(frame.results.size() << 4 < frame.resultScrollPane.getViewport().getHeight())
					{
						int height = frame.resultScrollPane.getViewport().getHeight() / frame.results.size();
						if(height > 16)
							frame.resultTable.setRowHeight(height);
					}
					frame.resultTable.setDefaultRenderer(Object.class, centerRenderer);
					// Columns are found by header text, so these names must stay in
					// frame.resultColumns.
					frame.resultTable.getColumn("M. ID").setCellRenderer(new IdCellRenderer());
					frame.resultTable.getColumn("Kinase ID").setCellRenderer(new IdCellRenderer());
					frame.resultTable.getColumn("Peptide").setCellRenderer(new ColumnTextRenderer(7));
					frame.resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
					// With sorting on, the mouse adapters read cells through the table in view
					// order.
					frame.resultTable.setAutoCreateRowSorter(true);
					frame.resultTable.addMouseListener(new ResultTableMouseAdapter(this));
					frame.resultScrollPane.getViewport().add(frame.resultTable);
					// ------------------------------------------------------------------------
					// display substrate partner data
					ArrayList<String> interactionList = frame.resultSet.getInteractionRows();
					if(interactionList.size() > 0)
					{
						// display data in Result Table 2: Substrate Partner
						Object[][] secondRow = new Object[interactionList.size()][5];
						int j = 0;
						for(String ele : interactionList)
						{
							String[] fields = ele.split("\t");
							secondRow[j][0] = fields[0];
							secondRow[j][1] = fields[1];
							secondRow[j][2] = fields[2];
							secondRow[j][3] = fields[3];
							secondRow[j][4] = fields[4];
							++j;
						}
						frame.partnerTable = new JTable(new ResultTableModel(frame.partnerColumns, secondRow));
						frame.partnerTable.setAutoCreateRowSorter(true);
						// set row height
						if(interactionList.size() << 4 < frame.partnerScrollPane.getViewport().getHeight())
						{
							int height = frame.partnerScrollPane.getViewport().getHeight() / interactionList.size();
							if(height > 16)
								frame.partnerTable.setRowHeight(height);
						}
						frame.partnerTable.setDefaultRenderer(Object.class, centerRenderer);
						frame.partnerTable.getColumn("Protein_A ID").setCellRenderer(new IdCellRenderer());
						frame.partnerTable.getColumn("Protein_B ID").setCellRenderer(new IdCellRenderer());
						frame.partnerTable.setBorder(BorderFactory.createLineBorder(Color.black));
						frame.partnerTable.addMouseListener(new PartnerTableMouseAdapter(this));
						frame.partnerScrollPane.getViewport().add(frame.partnerTable);
					}
					else
						frame.partnerTable.setModel(new ResultTableModel(frame.partnerColumns, new Object[0][]));
				}
				else
				{
					// Nothing passed the filter, so the old tables are cleared before the message.
					frame.clearResults();
					JOptionPane.showMessageDialog(null, "no site was matched. ");
				}
			}
			else
			{
				// Empty input: the warning names the selected format, or no format if none of the
				// three is selected.
				String dataFormat = "";
				if(frame.inputFormat.equals("PhosPep"))
					dataFormat = "PhosPep";
				else if(frame.inputFormat.equals("FASTA"))
					dataFormat = "FASTA";
				else if(frame.inputFormat.equals("ELM"))
					dataFormat = "ELM";
				JOptionPane.showMessageDialog(null, "Please input data in " + dataFormat + " format.", "Warning", JOptionPane.WARNING_MESSAGE);
			}
			// ------------------------------------------------------------------------
		}
		catch(HeadlessException e)
		{
			return;
		}
		finally
		{
			progress.dispose();
			frame.searchButton.setEnabled(true);
			frame.inputControl.setEnabled(true);
		}
	}

	/**
	 * Runs BlastIdentity of the input protein against each candidate's stored sequence and returns
	 * the id with the highest bitScore(). Ties go to the later id in HashSet order, and ids with
	 * no stored sequence or a failing comparison are skipped. If none could be scored, the last id
	 * iterated is returned. For example, candidates scoring 80 and 95 return the one scoring 95.
	 */
	private String pickBestMatch(FastaSequence entry, HashSet<String> candidateIds)
	{
		String bestId = "";
		// Starting at 0 with >= means the first scored candidate is taken even at score 0.
		double bestScore = 0.0;
		String lastID = "";
		for(Iterator<String> idIter = candidateIds.iterator(); idIter.hasNext();)
		{
			lastID = idIter.next();
			FastaSequence sequence = sequences.get(lastID);
			double score = 0;
			try
			{
				if(sequence != null)
				{
					score = new BlastIdentity(entry, sequence).bitScore();
					if(score >= bestScore)
					{
						bestId = lastID;
						bestScore = score;
					}
				}
			}
			catch(Exception e) { }
		}
		if(bestId.equals(""))
			bestId = lastID;
		return bestId;
	}
}
