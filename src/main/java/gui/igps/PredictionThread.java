/*
 * Runs a site prediction on a background thread for an iGPSFrame. It picks the frame's family
 * entries whose names match the chosen ids and builds one SitePredictor from them. It then feeds
 * that predictor the inputs parsed from the frame's input area in FASTA, PhosPep or ELM format and
 * collects the non-null hits in the frame's proteinHits list. From those hits it builds
 * SequenceResult objects in sequenceResults, then flattens every entry into a twelve-column JTable
 * shown in the frame's result scroll pane. The progress dialog covers 0 to 10 for family selection
 * and 10 to 100 for the inputs, and the finally block always re-enables the predict button.
 */
package gui.igps;

import java.awt.Color;
import java.awt.HeadlessException;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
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

import gui.PredictionEntry;
import gui.ProgressDialog;
import gui.ProgressHelper;
import gui.ResultTableModel;
import gui.ColumnTextRenderer;
import pub.ElmInstance;
import pub.FastaReader;
import pub.FastaSequence;
import pub.SequenceResult;
import pub.SiteHit;

/**
 * Reads and replaces package-visible fields and Swing components of the shared frame directly from
 * run(). Its only state is the constructor arguments and one progress dialog.
 */
final class PredictionThread extends Thread {

    /**
     * Identifiers to select families by; each is compared with a family name followed by "/".
     */
    private LinkedList ids;
    private String species;
    private ProgressDialog progressDialog;
    /**
     * Not private, and the thread itself is handed to ResultsPopupListener when the table is
     * built.
     */
    final iGPSFrame frame;

    public PredictionThread(iGPSFrame frame, LinkedList ids, String species) {
        super();
        this.progressDialog = new ProgressDialog();
        this.frame = frame;
        this.ids = ids;
        this.species = species;
    }

    @Override
    public final void run() {
        try {
            // The button stays disabled until the finally block runs, whichever path the method
            // takes.
            this.frame.predictButton.setEnabled(false);
            // Both lists are only appended to below, so results from the previous run must be
            // cleared first.
            this.frame.proteinHits.clear();
            this.frame.sequenceResults.clear();
            ProgressHelper.showWindow(this.progressDialog);
            double progress = 0.0D;
            // Family selection takes the first 10 percent of the bar; with 4 ids each step is 2.5.
            // With no ids the division gives Infinity, but the loop never runs, so that value is
            // never used.
            double idStep = 10.0D / this.ids.size();
            LinkedList selectedFamilies = new LinkedList();
            Iterator idIterator = this.ids.iterator();

            while (idIterator.hasNext()) {
                this.progressDialog.setProgress(progress);
                String id = (String) idIterator.next();
                Iterator familyIterator = this.frame.families.iterator();

                while (familyIterator.hasNext()) {
                    FamilyEntry family = (FamilyEntry) familyIterator.next();
                    // A family is added once for each id that equals its name plus "/", so a
                    // repeated id adds the same family twice.
                    if (id.equals(family.getName() + "/")) {
                        selectedFamilies.add(family);
                    }
                }

                progress += idStep;
            }

            // One predictor, built from the selected families, the frame's threshold and its
            // settings, serves every input below.
            SitePredictor predictor = new SitePredictor(this.frame.threshold, selectedFamilies, this.species,
                    this.frame.interactionMode);
            ProteinHit hit;
            double step;
            if (this.frame.inputFormat.equals("FASTA")) {
                LinkedList sequences = (new FastaReader(this.frame.inputArea)).readAll();
                // The remaining 90 percent is split evenly over the inputs, e.g. 3 sequences
                // advance the bar by 30 each. An empty list gives Infinity, but then the else
                // branch runs and the step is never used.
                step = 90.0D / sequences.size();
                if (sequences.size() > 0) {
                    Iterator sequenceIterator = sequences.iterator();

                    while (sequenceIterator.hasNext()) {
                        FastaSequence sequence = (FastaSequence) sequenceIterator.next();
                        this.progressDialog.setProgress(progress);
                        // A null result means no hit, so only non-null hits are kept.
                        if ((hit = predictor.predictForProtein(sequence)) != null) {
                            this.frame.proteinHits.add(hit);
                        }

                        progress += step;
                    }
                } else {
                    // Type 2 is a warning message. The run still goes on, finds zero rows and ends
                    // in the "no site was predicted" branch.
                    JOptionPane.showMessageDialog(null, "Please enter one or more sequences in FASTA format. ", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            } else if (this.frame.inputFormat.equals("PhosPep")) {
                LinkedList lines = new LinkedList();
                String text = this.frame.inputArea.getText().trim();
                // The trimmed text is turned into bytes with the platform default charset and read
                // back line by line. The loop stops once the in-memory stream has no bytes left,
                // and blank lines are dropped.
                DataInputStream stream = new DataInputStream(new ByteArrayInputStream(text.getBytes()));
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

                String line;
                try {
                    while (reader.ready()) {
                        line = reader.readLine().trim();
                        if (!line.equals("")) {
                            lines.add(line);
                        }
                    }
                } catch (IOException e) {
                    // A read error is logged under the frame class's logger, and the lines read so
                    // far are still parsed.
                    Logger.getLogger(iGPSFrame.class.getName()).log(Level.SEVERE, null, e);
                }

                LinkedList peptides;
                if (!(peptides = (new PhosphoSiteFinder(lines)).getSites()).isEmpty()) {
                    step = 90.0D / peptides.size();
                    Iterator peptideIterator = peptides.iterator();

                    while (peptideIterator.hasNext()) {
                        SitePeptide peptide = (SitePeptide) peptideIterator.next();
                        this.progressDialog.setProgress(progress);
                        boolean merged = false;
                        if ((hit = predictor.predictForSite(peptide)) != null) {
                            Iterator hitIterator = this.frame.proteinHits.iterator();

                            while (hitIterator.hasNext()) {
                                ProteinHit existing = (ProteinHit) hitIterator.next();
                                try {
                                    // Several peptides from the same protein give hits with equal
                                    // header and sequence, so their entries are appended to the
                                    // first such hit rather than added as a new row group. Any
                                    // exception during the comparison, such as a null header, is
                                    // swallowed and that hit counts as not matching.
                                    if (existing.getId().equals(hit.getId()) &&
                                            existing.getSequence().equals(hit.getSequence())) {
                                        existing.getMatches().addAll(hit.getMatches());
                                        merged = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                }
                            }

                            if (!merged) {
                                this.frame.proteinHits.add(hit);
                            }
                        }

                        progress += step;
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Please input data in Phos-Peptide format.", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            } else if (this.frame.inputFormat.equals("ELM")) {
                LinkedList instances;
                // "STY" is passed to the ELM parser together with the raw input area.
                if ((instances = (new ElmParser("STY", this.frame.inputArea)).parse()).size() > 0) {
                    step = 90.0D / instances.size();
                    Iterator instanceIterator = instances.iterator();

                    while (instanceIterator.hasNext()) {
                        ElmInstance instance = (ElmInstance) instanceIterator.next();
                        this.progressDialog.setProgress(progress);
                        boolean merged = false;
                        // Same merge rule as the PhosPep branch: a hit whose header and sequence
                        // equal an earlier hit's adds its entries to that hit.
                        if ((hit = predictor.predictForMotif(instance)) != null) {
                            Iterator hitIterator = this.frame.proteinHits.iterator();

                            while (hitIterator.hasNext()) {
                                ProteinHit existing = (ProteinHit) hitIterator.next();
                                try {
                                    if (existing.getId().equals(hit.getId()) &&
                                            existing.getSequence().equals(hit.getSequence())) {
                                        existing.getMatches().addAll(hit.getMatches());
                                        merged = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                }
                            }

                            if (!merged) {
                                this.frame.proteinHits.add(hit);
                            }
                        }

                        progress += step;
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Please input data in ELM format.", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            }

            // Second pass: turns each hit into a SequenceResult holding one SiteHit per distinct
            // position.
            Iterator hitIterator = this.frame.proteinHits.iterator();

            while (hitIterator.hasNext()) {
                ProteinHit proteinHit = (ProteinHit) hitIterator.next();
                String header = ">" + proteinHit.getId();
                // In PhosPep mode the stored header is later treated as peptide text, so the shown
                // header is rebuilt from matched id and gene name, e.g. ">P12345 (kinase X)".
                if (this.frame.inputFormat.equals("PhosPep")) {
                    header = ">" + proteinHit.getMatchedId() + " (" + proteinHit.getGeneName() + ")";
                }

                String sequence = proteinHit.getSequence();
                FastaSequence fastaSequence = new FastaSequence(header, sequence);
                LinkedList entries = proteinHit.getMatches();
                LinkedList siteHits = new LinkedList();
                // Hits without entries produce no SequenceResult.
                if (entries.size() > 0) {
                    Iterator entryIterator = entries.iterator();

                    while (entryIterator.hasNext()) {
                        PredictionEntry entry = (PredictionEntry) entryIterator.next();
                        int position = entry.getPosition();
                        // Only the first entry at a given position becomes a SiteHit; later
                        // entries at the same position, e.g. from other kinases, are skipped by
                        // this linear scan.
                        boolean found = false;
                        Iterator siteIterator = siteHits.iterator();

                        while (siteIterator.hasNext()) {
                            SiteHit siteHit;
                            if ((siteHit = (SiteHit) siteIterator.next()).getPosition() == position) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            if (this.frame.inputFormat.equals("PhosPep")) {
                                // The hit's id is the peptide text.
                                String peptideText = proteinHit.getId();
                                // Locate the peptide (without phosphorylation marks) in the protein sequence.
                                Pattern pattern = Pattern.compile(Pattern.quote(peptideText.replaceAll("p", "")));
                                Matcher matcher;
                                // Every "p" is removed before quoting, e.g. "AKpSPR" becomes
                                // "AKSPR". A match at 0-based indexes 10 to 14 gives start()+1 =
                                // 11 and end() = 15, which are the 1-based inclusive bounds. If
                                // the peptide is not found, no SiteHit is added for that entry.
                                if ((matcher = pattern.matcher(sequence)).find()) {
                                    siteHits.add(new SiteHit(position, entry.getResidue(), matcher.start() + 1,
                                            matcher.end(), peptideText, entry.getPeptide()));
                                }
                            } else {
                                // Formats other than PhosPep carry no peptide bounds, which is
                                // marked with -1 for start and end.
                                siteHits.add(new SiteHit(position, entry.getResidue(), -1, -1,
                                        proteinHit.getId(), entry.getPeptide()));
                            }
                        }
                    }

                    // Added even when siteHits ends up empty, e.g. when no PhosPep peptide was
                    // found in its sequence.
                    this.frame.sequenceResults.add(new SequenceResult(fastaSequence, siteHits));
                }
            }

            // The dialog is closed before the table is built. The finally block disposes it again,
            // which covers paths where an exception skipped this line.
            this.progressDialog.setProgress(100.0D);
            this.progressDialog.dispose();
            // Each entry becomes one table row, so the row count is the sum of entry counts over
            // all hits.
            int rowCount = 0;
            Iterator countIterator = this.frame.proteinHits.iterator();

            while (countIterator.hasNext()) {
                int size;
                if ((size = ((ProteinHit) countIterator.next()).getMatches().size()) > 0) {
                    rowCount += size;
                }
            }

            if (rowCount > 0) {
                // Column order must match frame.columnNames: the renderers below find "Peptide",
                // "Matched ID" and "Kinase ID" by header name, and ColumnTextRenderer is given
                // index 7, the peptide column.
                Object[][] rows = new Object[rowCount][12];

                Iterator rowHitIterator = this.frame.proteinHits.iterator();

                int row = 0;
                while (rowHitIterator.hasNext()) {
                    ProteinHit proteinHit;
                    LinkedList entries;
                    if ((entries = (proteinHit = (ProteinHit) rowHitIterator.next()).getMatches()).size() > 0) {
                        Iterator entryIterator = entries.iterator();

                        while (entryIterator.hasNext()) {
                            PredictionEntry entry = (PredictionEntry) entryIterator.next();
                            rows[row][0] = proteinHit.getId();
                            rows[row][1] = entry.getPosition();
                            rows[row][2] = entry.getResidue();
                            rows[row][3] = entry.getGeneName();
                            rows[row][4] = proteinHit.getGeneName();
                            rows[row][5] = proteinHit.getMatchedId();
                            rows[row][6] = entry.getScore();
                            rows[row][7] = entry.getPeptide();
                            rows[row][8] = entry.getCutoff();
                            rows[row][9] = entry.getKinaseId();
                            rows[row][10] = entry.getInteraction();
                            rows[row][11] = entry.getKinaseGroup();
                            ++row;
                        }
                    }
                }

                DefaultTableCellRenderer renderer;
                (renderer = new DefaultTableCellRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
                // Each run replaces the frame's table with a new JTable rather than updating the
                // old model.
                this.frame.resultTable = new JTable(new ResultTableModel(this.frame.columnNames, rows));
                this.frame.resultTable.getColumnModel().getColumn(0).setPreferredWidth(100);
                this.frame.resultTable.getColumnModel().getColumn(3).setPreferredWidth(150);
                this.frame.resultTable.getColumnModel().getColumn(5).setPreferredWidth(100);
                this.frame.resultTable.getColumnModel().getColumn(7).setPreferredWidth(100);
                this.frame.resultTable.getColumnModel().getColumn(9).setPreferredWidth(150);
                // Stretch rows to fill the viewport when there are only a few of them.
                if (rowCount << 4 < this.frame.resultScrollPane.getViewport().getHeight()) {
                    // rowCount << 4 is rowCount times 16. For example, 10 rows need 160 pixels,
                    // which is under a 400-pixel viewport, so the row height becomes (400 - 20) /
                    // 10 = 38. With 30 rows, 480 is not under 400 and the default height stays.
                    int rowHeight = (this.frame.resultScrollPane.getViewport().getHeight() - 20) / rowCount;
                    if (rowHeight > 16) {
                        this.frame.resultTable.setRowHeight(rowHeight);
                    }
                }

                // JTable.getColumn throws IllegalArgumentException if no column has this header,
                // so these names must exist in columnNames.
                this.frame.resultTable.getColumn("Peptide").setCellRenderer(new ColumnTextRenderer(7));
                this.frame.resultTable.getColumn("Matched ID").setCellRenderer(new IdCellRenderer());
                this.frame.resultTable.getColumn("Kinase ID").setCellRenderer(new IdCellRenderer());
                // Columns without their own renderer, whose model class resolves to Object, are
                // centred.
                this.frame.resultTable.setDefaultRenderer(Object.class, renderer);
                this.frame.resultTable.setAutoCreateRowSorter(true);
                this.frame.resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
                this.frame.resultTable.addMouseListener(new ResultsPopupListener(this));
                // The preferred widths set above hold and wide tables scroll horizontally.
                this.frame.resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                this.frame.resultScrollPane.getViewport().add(this.frame.resultTable);
                // Skips the no-result branch; the finally block still runs.
                return;
            }

            // No entries at all: clears the frame's results and tells the user.
            this.frame.clearResults();
            JOptionPane.showMessageDialog(null, "no site was predicted. ");
        } catch (HeadlessException e) {
            return;
        } finally {
            this.progressDialog.dispose();
            this.frame.predictButton.setEnabled(true);
        }

    }
}
