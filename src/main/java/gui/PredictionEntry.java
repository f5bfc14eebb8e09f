/*
 * Holds one predicted kinase hit: the site's position, residue and peptide, the kinase's id, gene
 * name, interaction evidence and group, the score and the cutoff; renders it as formatted scores or
 * as a single tab-separated row.
 */
package gui;

import java.text.DecimalFormat;

public class PredictionEntry {
    
    private int position;
    
    private String residue;
    private String peptide;
    private String kinaseId;
    private String geneName;
    private String interaction;
    private String kinaseGroup;

    private double score;
    private double cutoff;
    
    private DecimalFormat formatter;
    
    public PredictionEntry(int position, String residue, String peptide, String kinaseId, String geneName, String interaction, String kinaseGroup, double score, double cutoff) {
        // "##.##" keeps at most two decimals and drops trailing zeros, so 3.14159 prints as
        // "3.14", 2.5 as "2.5" and 2.0 as "2".
        formatter = new DecimalFormat("##.##");
        
        this.position = position;
        this.residue = residue;
        this.peptide = peptide;
        this.kinaseId = kinaseId;
        this.geneName = geneName;
        this.interaction = interaction;
        this.kinaseGroup = kinaseGroup;
        this.score = score;
        this.cutoff = cutoff;
    }

    public String getResidue() {
        return residue;
    }

    public String getInteraction() {
        return interaction;
    }

    public String getKinaseId() {
        return kinaseId;
    }

    public String getGeneName() {
        // A missing gene name is shown as "N/A" here and in toRow; other null fields are not replaced
        // and print as "null" in a row.
        if(geneName==null)
            return "N/A";
        return geneName;
    }

    public String getPeptide() {
        return peptide;
    }

    public int getPosition() {
        return position;
    }

    public String getKinaseGroup() {
        return kinaseGroup;
    }

    public String getScore() {
        return formatter.format(score);
    }

    public String getCutoff() {
        return formatter.format(cutoff);
    }
    
    /**
     * Column order is position, residue, peptide, the given matched id, kinase id, gene name,
     * interaction, kinase group, score, cutoff, each separated by a tab.
     */
    public String toRow(String matchedId) {
        return "" + position + "\t" + residue + "\t" + peptide + "\t" + matchedId + "\t" + kinaseId + "\t" + getGeneName() + "\t" + interaction + "\t" + kinaseGroup + "\t" + getScore() + "\t" + getCutoff();
    }
    
}
