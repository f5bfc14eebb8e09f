/*
 * Builds a pair of orthologous network projects from two PNC projects on a background thread,
 * reporting progress in a ProgressDialog. It loads both projects through
 * OrthologyDialog.loadProject, reads the orthology table for their species pair, then compares
 * every row of one species against every row of the other, writing each matched row once into a
 * new project file beside its source. Kinase-substrate rows match when both substrate and kinase
 * IDs are orthologous; interaction rows match when both partners are, in either order. When done
 * it disposes the dialog and can open both results in NetworkFrame windows.
 */
package gui.pnc;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JOptionPane;

import gui.ProgressDialog;
import gui.ProgressHelper;

final class OrthologyBuildThread extends Thread {

    /**
     * Shown at the start of run and disposed in the finally block, so it closes on every exit
     * path, including the same-species return.
     */
    private ProgressDialog progress;
    /**
     * Paths of the two source projects; each loses its last four characters when the output name
     * is built, so they are expected to end in an extension such as .pnc.
     */
    private String fileA;
    private String fileB;
    private OrthologyDialog dialog;

    OrthologyBuildThread(OrthologyDialog dialog, String fileA, String fileB) {
        this.dialog = dialog;
        this.fileA = fileA;
        this.fileB = fileB;
        progress = new ProgressDialog();
    }

    @Override
    public final void run() {
        FileWriter fwA = null;
        FileWriter fwB = null;
        try {
            ProgressHelper.showWindow(progress);
            OrganismInfo speciesA = OrthologyDialog.loadProject(fileA);
            // Progress goes to 2 and 5 after the loads, then 45 points are spread over the first
            // comparison and 50 over the second, reaching 100.
            progress.setProgress(2);
            OrganismInfo speciesB = OrthologyDialog.loadProject(fileB);
            progress.setProgress(5);
            String codeA = speciesA.speciesCode();
            String codeB = speciesB.speciesCode();
            // Choosing the same species twice is rejected with a warning; returning here still
            // runs finally, which disposes the progress window.
            if (codeA.equals(codeB)) {
                JOptionPane.showMessageDialog(null, "Please choose two different species", "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // The output name drops the last four characters of the source path and appends
            // .orthology.pnc, so mouse.pnc becomes mouse.orthology.pnc in the same folder.
            StringBuilder pathA = new StringBuilder(fileA.substring(0, fileA.length() - 4)).append(".orthology").append(".pnc");
            StringBuilder pathB = new StringBuilder(fileB.substring(0, fileB.length() - 4)).append(".orthology").append(".pnc");
            fwA = new FileWriter(pathA.toString());
            fwB = new FileWriter(pathB.toString());
            String orthologyPath;
            File file;
            // The table may be stored under either species order; codeA-codeB.orth is used if it
            // exists, otherwise codeB-codeA.orth is taken without a further check.
            if ((file = new File(PNCFrame.dataPath + codeA + "-" + codeB + ".orth")).exists()) {
                orthologyPath = PNCFrame.dataPath + codeA + "-" + codeB + ".orth";
            } else {
                orthologyPath = PNCFrame.dataPath + codeB + "-" + codeA + ".orth";
            }
            // Each line of the table is one ID pair joined by a tab, so the lookups below build
            // the same ID, tab, ID string and need an exact line match.
            HashSet orthologyTable = OrthologyDialog.readLines(orthologyPath);
            // Both files get the same header block, except that the @species and @orthology lines
            // are swapped so each file names its own species first.
            fwA.append("# Made by PNC on " + dialog.timestamp() + "\r\n");
            fwA.append("# All copyrights reserved, The Example Team, P.R.CHINA\r\n");
            fwA.append("# The PNC and related results are ONLY free for academic researches.\r\n");
            fwA.append("@version\tPNC 1.0\r\n");
            fwA.append("@species\t" + speciesA.getSpecies() + "\r\n");
            fwA.append("@orthology\t" + speciesA.getSpecies() + "-" + speciesB.getSpecies() + "\r\n\n");
            fwA.append("# ***************************************  Kinase-substrate relationship  ****************************************\r\n");
            // The header lists 13 tab-separated columns; loadProject keeps only rows with exactly
            // 13 fields for this kind of row.
            fwA.append("# ID\tPosition\tCode\tPeptide\tM. ID\tM. Position\tGene Name\tKinase Name\tKinase ID\tInteraction\tPredictor\tScore\tCutoff\r\n");
            fwB.append("# Made by PNC on " + dialog.timestamp() + "\r\n");
            fwB.append("# All copyrights reserved, The Example Team, P.R.CHINA\r\n");
            fwB.append("# The PNC and related results are ONLY free for academic researches.\r\n");
            fwB.append("@version\tPNC 1.0\r\n");
            fwB.append("@species\t" + speciesB.getSpecies() + "\r\n");
            fwB.append("@orthology\t" + speciesB.getSpecies() + "-" + speciesA.getSpecies() + "\r\n\n");
            fwB.append("# ***************************************  Kinase-substrate relationship  ****************************************\r\n");
            fwB.append("# ID\tPosition\tCode\tPeptide\tM. ID\tM. Position\tGene Name\tKinase Name\tKinase ID\tInteraction\tPredictor\tScore\tCutoff\r\n");
            ArrayList kinaseSubstrateA = speciesA.getKinaseSubstrateRows();
            ArrayList kinaseSubstrateB = speciesB.getKinaseSubstrateRows();
            // These sets remember rows already written, so a row that matches several rows of the
            // other species is written only once.
            HashSet rowsA = new HashSet();
            HashSet rowsB = new HashSet();
            // The step per compared pair makes this loop add 45 in total, starting from 5; for
            // example, 100 by 300 rows gives 0.0015 per pair. If either list is empty, the step is
            // infinite, but no pair is visited, so count stays at 5.
            double increase = 45D / (double) kinaseSubstrateA.size() / (double) kinaseSubstrateB.size();
            double count = 5D;
            // keep a relationship when both its substrate and its kinase are orthologous
            for (Iterator iterA = kinaseSubstrateA.iterator(); iterA.hasNext();) {
                String interactionA = (String) iterA.next();
                String fields[] = interactionA.split("\t");
                // Field 4 is the M. ID (substrate) column and field 8 is the Kinase ID column of
                // the header written above.
                String substrateIDA = fields[4];
                String kinaseIDA = fields[8];
                for (Iterator iterB = kinaseSubstrateB.iterator(); iterB.hasNext();) {
                    count += increase;
                    progress.setProgress(count);
                    String interactionB;
                    String field2[] = (interactionB = (String) iterB.next()).split("\t");
                    String substrateIDB = field2[4];
                    String kinaseIDB = field2[8];
                    // Because the table file may list either species first, each pair is tried as
                    // A then B and as B then A, and the substrate and kinase must both match in
                    // the same order.
                    if ((orthologyTable.contains(substrateIDA + "\t" + substrateIDB) && orthologyTable.contains(kinaseIDA + "\t" + kinaseIDB)) || (orthologyTable.contains(substrateIDB + "\t" + substrateIDA) && orthologyTable.contains(kinaseIDB + "\t" + kinaseIDA))) {
                        if (!rowsA.contains(interactionA)) {
                            fwA.append(interactionA + "\n");
                            rowsA.add(interactionA);
                        }
                        if (!rowsB.contains(interactionB)) {
                            fwB.append(interactionB + "\n");
                            rowsB.add(interactionB);
                        }
                    }
                }

            }

            // The second section starts after a blank line; its header matches the 5-field rows
            // that loadProject collects separately.
            fwA.append("\n# ******************************************  Interaction information  *******************************************\r\n");
            fwA.append("# Protein_A ID\tProtein_A Name\tProtein_B ID\tProtein_B Name\tInteraction\r\n");
            fwB.append("\n# ******************************************  Interaction information  *******************************************\r\n");
            fwB.append("# Protein_A ID\tProtein_A Name\tProtein_B ID\tProtein_B Name\tInteraction\r\n");
            ArrayList interactionA = speciesA.getInteractionRows();
            ArrayList interactionB = speciesB.getInteractionRows();
            HashSet rowsA2 = new HashSet();
            HashSet rowsB2 = new HashSet();
            // The second loop adds 50 more, so count ends near 100 before it is set to exactly 100
            // below.
            increase = 50D / (double) interactionA.size() / (double) interactionB.size();
            // interactions are undirected, so both partner orders are checked
            for (Iterator iterA = interactionA.iterator(); iterA.hasNext();) {
                String interactionA2 = (String) iterA.next();
                String fields[] = interactionA2.split("\t");
                // Fields 0 and 2 are the Protein_A ID and Protein_B ID columns.
                String proteinIDA = fields[0];
                String partnerIDA = fields[2];
                for (Iterator iterB = interactionB.iterator(); iterB.hasNext();) {
                    count += increase;
                    progress.setProgress(count);
                    String interactionB2;
                    String field2[] = (interactionB2 = (String) iterB.next()).split("\t");
                    String proteinIDB = field2[0];
                    String partnerIDB = field2[2];
                    // The four tests cover both table orders times both partner orders; for
                    // example, row P-Q of A matches row R-S of B when P pairs with S and Q pairs
                    // with R.
                    if ((orthologyTable.contains(proteinIDA + "\t" + proteinIDB) && orthologyTable.contains(partnerIDA + "\t" + partnerIDB)) || (orthologyTable.contains(proteinIDA + "\t" + partnerIDB) && orthologyTable.contains(partnerIDA + "\t" + proteinIDB)) || (orthologyTable.contains(proteinIDB + "\t" + proteinIDA) && orthologyTable.contains(partnerIDB + "\t" + partnerIDA)) || (orthologyTable.contains(proteinIDB + "\t" + partnerIDA) && orthologyTable.contains(partnerIDB + "\t" + proteinIDA))) {
                        if (!rowsA2.contains(interactionA2)) {
                            fwA.append(interactionA2 + "\n");
                            rowsA2.add(interactionA2);
                        }
                        if (!rowsB2.contains(interactionB2)) {
                            fwB.append(interactionB2 + "\n");
                            rowsB2.add(interactionB2);
                        }
                    }
                }

            }

            // Both writers are flushed and closed before the outputs are handed to openProject, so
            // the files are complete on disk.
            fwA.flush();
            fwA.close();
            fwB.flush();
            fwB.close();
            progress.setProgress(100);
            progress.dispose();
            // Either answer disposes the orthology dialog.
            int option = JOptionPane.showConfirmDialog(null, "Orthologous networks build complete! Do you want to open them?", "Build complete", JOptionPane.YES_NO_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                dialog.dispose();
                // Each output opens in its own NetworkFrame, shown through showFirstWindow and
                // showSecondWindow, with species A first.
                NetworkFrame f = new NetworkFrame();
                ProgressHelper.showFirstWindow(f);
                f.openProject(pathA.toString());
                f.setFocusable(true);
                NetworkFrame g = new NetworkFrame();
                ProgressHelper.showSecondWindow(g);
                g.openProject(pathB.toString());
                g.setFocusable(true);
            } else {
                dialog.dispose();
            }
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "The orthologous networks could not be built: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        } finally {
            progress.dispose();
            // an error skips the closes above
            try { if (fwA != null) fwA.close(); if (fwB != null) fwB.close(); } catch (IOException e) { }
        }
    }

}
