/*
 * One kinase family record of kinasefamily.txt: its classification path (for example
 * "AGC/PKA/PKACA"), the matrix that scores it, the residues it phosphorylates, the group whose
 * kinases it covers, the High, Medium and Low score thresholds, and the window (residues before and
 * after the site) it scores. A family is chosen by its path, and its family name is the last part.
 */
package gui.igps;

public class FamilyEntry {
    private String classification;
    private String matrix;
    private String motif;
    private String group;
    private double highThreshold;
    private double mediumThreshold;
    private double lowThreshold;
    private int position;
    private int residuesAfter;

    /** type and the last two texts are fixed by the loader and not kept */
    public FamilyEntry(String classification, String matrix, String motif, String group, double highThreshold,
            double mediumThreshold, double lowThreshold, String type, int position, int residuesAfter, String note1, String note2) {
        this.classification = classification;
        this.matrix = matrix;
        this.motif = motif;
        this.group = group;
        this.highThreshold = highThreshold;
        this.mediumThreshold = mediumThreshold;
        this.lowThreshold = lowThreshold;
        this.position = position;
        this.residuesAfter = residuesAfter;
    }

    public String getClassification() {
        return classification;
    }

    public String getName() {
        return classification;
    }

    public String getFamily() {
        return classification.substring(classification.lastIndexOf('/') + 1);
    }

    public String getMatrix() {
        return matrix;
    }

    public String getMotif() {
        return motif;
    }

    public String getGroup() {
        return group;
    }

    public double getHighThreshold() {
        return highThreshold;
    }

    public double getMediumThreshold() {
        return mediumThreshold;
    }

    public double getLowThreshold() {
        return lowThreshold;
    }

    public int getPosition() {
        return position;
    }

    public int getResiduesAfter() {
        return residuesAfter;
    }

    public String toString() {
        return classification + "\t" + matrix + "\t" + motif + "\t" + group + "\t" + highThreshold + "\t"
                + mediumThreshold + "\t" + lowThreshold + "\t" + position + "\t" + residuesAfter;
    }
}
