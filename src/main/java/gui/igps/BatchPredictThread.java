/*
 * Runs a batch kinase-site prediction on its own thread: it collects the kinase groups matching
 * the chosen ids, builds one SitePredictor, then reads each input file in the panel's selected
 * format (FASTA, PhosPep or ELM), predicts hits per sequence, site or motif, and writes one .igps
 * result per file. Progress runs 0 to 10 for group selection and 10 to 100 for the files.
 */
package gui.igps;

import java.awt.HeadlessException;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import gui.ProgressDialog;
import gui.ProgressHelper;
import pub.ElmInstance;
import pub.FastaReader;
import pub.FastaSequence;
import pub.PhosphoPeptideParser;

final class BatchPredictThread extends Thread{
	private MainPanel panel;
	private ProgressDialog progress;
	private String thresholdLevel;
	private LinkedList ids;
	/**
	 * Output folder, read from the output folder field when the thread is built, so later edits to
	 * that field do not affect this run.
	 */
	private String path;

	public BatchPredictThread(MainPanel panel, LinkedList ids, String thresholdLevel) {
		this.progress = new ProgressDialog();
		this.panel = panel;
		this.ids = ids;
		this.thresholdLevel = thresholdLevel;
		this.path = panel.outputFolderField.getText().trim();
	}

	public final void run() {
		try {
			String speciesSelected;
			LinkedList children;
			// Disabled before any work so no second batch starts from this button until the
			// finally block re-enables it.
			this.panel.batchButton.setEnabled(false);
			ProgressHelper.showWindow(this.progress);
			double progressCount = 0.0;
			// Group selection takes the first 10 percent, split evenly across ids; for example 4
			// ids advance by 2.5 each.
			double itemProgress = 10.0 / this.ids.size();
			LinkedList groups = new LinkedList();
			Iterator iterator = this.ids.iterator();
			while (iterator.hasNext()) {
				this.progress.setProgress(progressCount);
				String id = (String) iterator.next();
				Iterator iterator2 = this.panel.families.iterator();
				while (iterator2.hasNext()) {
					FamilyEntry group = (FamilyEntry) iterator2.next();
					// An id matches only when it equals the group name plus a trailing slash, e.g.
					// "CAMK/" selects group "CAMK"; a repeated id adds the group once per repeat.
					if (!id.equals(group.getName() + "/"))
						continue;
					groups.add(group);
				}
				progressCount += itemProgress;
			}
			speciesSelected = String.valueOf(this.panel.speciesCombo.getSelectedItem());
			SitePredictor predictor = new SitePredictor(this.thresholdLevel, groups, speciesSelected, this.panel.interactionMode);
			// The remaining 90 percent is split across files and then across each file's items;
			// with 3 files and 6 sequences in one, each sequence adds 30 / 6 = 5.
			double progressPer = 90.0 / this.panel.inputFiles.size();
			if (this.panel.inputFormat.equals("FASTA")) {
				iterator = this.panel.inputFiles.iterator();
				while (iterator.hasNext()) {
					File file = (File) iterator.next();
					FastaReader reader = new FastaReader(file);
					children = reader.readAll();
					String text = ProgressHelper.withExtension(file.getName(), "igps");
					itemProgress = progressPer / children.size();
					if (children.size() > 0) {
						LinkedList hits = new LinkedList();
						Iterator iterator2 = children.iterator();
						while (iterator2.hasNext()) {
							FastaSequence sequence = (FastaSequence) iterator2.next();
							this.progress.setProgress(progressCount);
							ProteinHit hit;
							if ((hit = predictor.predictForProtein(sequence)) != null) {
								hits.add(hit);
							}
							progressCount += itemProgress;
						}
						// Written only when the file yielded at least one sequence; the hit list
						// may still be empty if no prediction returned a hit.
						new BatchResultWriter(this.panel.interactionMode, speciesSelected,
								this.thresholdLevel, hits, this.path + "/" + text);
					}
					// Every input file gets a results entry, including files for which nothing was
					// written; the entry is the path the writer was given.
					this.panel.resultsList.addElement(this.path + "/" + text);
				}
			} else if (this.panel.inputFormat.equals("PhosPep")) {
				iterator = this.panel.inputFiles.iterator();
				while (iterator.hasNext()) {
					File file = (File) iterator.next();
					String text = ProgressHelper.withExtension(file.getName(), "igps");
					PhosphoPeptideParser parser = new PhosphoPeptideParser();
					children = parser.parse(file.getAbsolutePath());
					PhosphoSiteFinder finder = new PhosphoSiteFinder(children);
					LinkedList sites;
					if (!(sites = finder.getSites()).isEmpty()) {
						LinkedList hits = new LinkedList();
						itemProgress = progressPer / sites.size();
						Iterator iterator2 = sites.iterator();
						while (iterator2.hasNext()) {
							SitePeptide peptide = (SitePeptide) iterator2.next();
							this.progress.setProgress(progressCount);
							ProteinHit hit;
							if ((hit = predictor.predictForSite(peptide)) != null) {
								// Merge matches into an existing hit for the same protein
								int hitFound = 0;
								Iterator inner = hits.iterator();
								while (inner.hasNext()) {
									ProteinHit inHit;
									try {
										// Hits are matched on both id and sequence; a comparison
										// that throws is ignored and the scan moves on to the next
										// stored hit.
										inHit = (ProteinHit) inner.next();
										if (!inHit.getId().equals(hit.getId())
												|| !inHit.getSequence().equals(hit.getSequence()))
											continue;
										inHit.getMatches().addAll(hit.getMatches());
										hitFound = 1;
										break;
									} catch (Exception e) {
									}
								}
								// Without a stored match the hit becomes a new entry, so repeated
								// sites of one protein are gathered into a single hit.
								if (hitFound == 0) {
									hits.add(hit);
								}
							}
							progressCount += itemProgress;
						}
						new BatchResultWriter(this.panel.interactionMode, speciesSelected,
								this.thresholdLevel, hits, this.path + "/" + text);
					}
					this.panel.resultsList.addElement(this.path + "/" + text);
				}
			} else if (this.panel.inputFormat.equals("ELM")) {
				iterator = this.panel.inputFiles.iterator();
				while (iterator.hasNext()) {
					File file = (File) iterator.next();
					String text = ProgressHelper.withExtension(file.getName(), "igps");
					// Each instance from this parser goes through predictForMotif and the same
					// id-and-sequence merge as the PhosPep branch.
					ElmParser parser = new ElmParser("STY", file);
					children = parser.parse();
					if (children.size() > 0) {
						LinkedList hits = new LinkedList();
						itemProgress = progressPer / children.size();
						Iterator iterator2 = children.iterator();
						while (iterator2.hasNext()) {
							ElmInstance instance = (ElmInstance) iterator2.next();
							this.progress.setProgress(progressCount);
							ProteinHit hit;
							if ((hit = predictor.predictForMotif(instance)) != null) {
								// Merge matches into an existing hit for the same protein
								int hitFound = 0;
								Iterator inner = hits.iterator();
								while (inner.hasNext()) {
									ProteinHit inHit;
									try {
										inHit = (ProteinHit) inner.next();
										if (!inHit.getId().equals(hit.getId())
												|| !inHit.getSequence().equals(hit.getSequence()))
											continue;
										inHit.getMatches().addAll(hit.getMatches());
										hitFound = 1;
										break;
									} catch (Exception e) {
									}
								}
								if (hitFound == 0) {
									hits.add(hit);
								}
							}
							progressCount += itemProgress;
						}
						new BatchResultWriter(this.panel.interactionMode, speciesSelected,
								this.thresholdLevel, hits, this.path + "/" + text);
					}
					this.panel.resultsList.addElement(this.path + "/" + text);
				}
			}
			// Reached for any format, so an unrecognised format ends with the completion message
			// after processing no files.
			this.progress.setProgress(100.0);
			this.progress.dispose();
			JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
			return;
		} catch (HeadlessException e) {
		} finally {
			// Runs after the normal return and after any exception, so the dialog is closed and
			// the button re-enabled every time; a HeadlessException is swallowed, other exceptions
			// propagate after this block.
			this.progress.dispose();

			this.panel.batchButton.setEnabled(true);
		}
	}
}
