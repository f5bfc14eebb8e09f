/*
 * Checks that SitePredictor turns FASTA proteins, PhosPep peptides and ELM-marked queries into
 * ProteinHits whose matches carry the site, its residue and its kinase. Every test builds its
 * predictors through one helper that fixes the kinase families and the human species, so only the
 * threshold level and the pair mode vary. Results are read through a second helper that flattens
 * the matches into one string the tests can compare.
 */
package gui.igps;

import static org.junit.Assert.*;

import java.util.LinkedList;

import javax.swing.JTextArea;

import org.junit.Test;

import gui.KinaseTreeHelper;
import gui.PredictionEntry;
import pub.ElmInstance;
import pub.FastaSequence;

public class SitePredictorTest {

    private static SitePredictor predictor(String level, String mode) {
        return new SitePredictor(level, new KinaseTreeHelper().getKinaseFamilies(), "human", mode);
    }

    /**
     * Renders each match as position, residue, a colon and the kinase ID, in the order the hit
     * holds them, e.g. "52S:P17612 23S:P17612". trim drops the trailing space, and a hit without
     * matches gives "".
     */
    private static String sites(ProteinHit hit) {
        StringBuilder text = new StringBuilder();
        for (Object o : hit.getMatches()) {
            PredictionEntry entry = (PredictionEntry) o;
            text.append(entry.getPosition()).append(entry.getResidue()).append(':').append(entry.getKinaseId()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void fastaQueryIsIdentifiedByBlastAndPredicted() {
        String creb = "MFPGCDLENACWKRREILSRRPSYRKILNDHCDQQDIDLQCAEIGEKLRRASLAELQKGGACAAPCICLFLQ";
        ProteinHit hit = predictor("Medium", "Exp.").predictForProtein(new FastaSequence(">my protein", creb));
        // The hit names the protein BLAST found, not the ">my protein" header it was given.
        assertEquals("P16220", hit.getMatchedId());
        assertEquals("CREB1", hit.getGeneName());
        // Counting the query from 1, S23 sits in RRPSY and S52 in RRAS. The expected order is the
        // order in which the hit lists its matches.
        assertEquals("52S:P17612 23S:P17612", sites(hit));
    }

    @Test
    public void phosPepSitesTakeTheirPositionInTheProtein() {
        LinkedList lines = new LinkedList();
        lines.add("KLRRApSLAELQK");
        lines.add("EMPLpSQEAFADLL");
        LinkedList peptides = new PhosphoSiteFinder(lines).getSites();
        SitePredictor predictor = predictor("High", "Exp./String");
        ProteinHit creb = predictor.predictForSite((SitePeptide) peptides.get(0));
        ProteinHit p53 = predictor.predictForSite((SitePeptide) peptides.get(1));
        // The site is the peptide's 6th residue, but the match reports 52, its place in the
        // matched protein, while the hit's ID stays the peptide text.
        assertEquals("52S:P17612", sites(creb));
        assertEquals("KLRRApSLAELQK", creb.getId());
        assertEquals("44S:Q13315", sites(p53));
    }

    @Test
    public void elmMarksAreTheSitesPredicted() {
        // Lower-case residues mark the sites: s is the 6th residue of q1 and the 5th of q2.
        JTextArea area = new JTextArea(">q1\nKLRRAsLAELQKGG\n>q2\nPGQKsPLRKANAQ");
        LinkedList instances = new ElmParser("STY", area).parse();
        assertEquals(2, instances.size());
        SitePredictor predictor = predictor("Low", "Exp./String");
        ProteinHit pka = predictor.predictForMotif((ElmInstance) instances.get(0));
        ProteinHit cdk = predictor.predictForMotif((ElmInstance) instances.get(1));
        assertEquals("P16220", pka.getMatchedId());
        // Unlike PhosPep input, the ELM site keeps its position in the query, 6, though it matches
        // the same protein in which the FASTA test found it at 52.
        assertEquals("6S:P17612", sites(pka));
        assertEquals("P49841", cdk.getMatchedId());
        assertEquals("5S:P06493", sites(cdk));
    }

    @Test
    public void thresholdLevelsKeepFewerSitesAsTheyRise() {
        FastaSequence creb = new FastaSequence(">q", "MFPGCDLENACWKRREILSRRPSYRKILNDHCDQQDIDLQCAEIGEKLRRASLAELQKGGACAAPCICLFLQ");
        // High keeps only one of the two sites Medium keeps; the looser levels may add sites but
        // never drop below Medium's.
        assertEquals(1, predictor("High", "Exp.").predictForProtein(creb).getMatches().size());
        assertEquals(2, predictor("Medium", "Exp.").predictForProtein(creb).getMatches().size());
        int low = predictor("Low", "Exp.").predictForProtein(creb).getMatches().size();
        int all = predictor("All", "Exp.").predictForProtein(creb).getMatches().size();
        assertTrue(low >= 2 && all >= low);
    }

    @Test
    public void pairModesDecideWhichKinasesQualify() {
        // GSK3B pairs with CDK1 by experiment and with PKA by STRING only.
        LinkedList lines = new LinkedList();
        lines.add("VDDKRRApSVALPEKD");
        SitePeptide site = (SitePeptide) new PhosphoSiteFinder(lines).getSites().get(0);
        ProteinHit exp = predictor("All", "Exp.").predictForSite(site);
        ProteinHit string = predictor("All", "Exp./String").predictForSite(site);
        // Under "Exp." every match must name P06493; a hit with no matches would also pass.
        for (Object o : exp.getMatches())
            assertEquals("P06493", ((PredictionEntry) o).getKinaseId());
        // Records whether the P17612 match reports its pairing as "String"; if several matches
        // name it, the last one decides.
        boolean pka = false;
        for (Object o : string.getMatches())
            if (((PredictionEntry) o).getKinaseId().equals("P17612"))
                pka = "String".equals(((PredictionEntry) o).getInteraction());
        assertTrue(pka);
        // A mode that is neither "Exp." nor "Exp./String" yields no matches at all.
        assertTrue(predictor("All", "other").predictForSite(site).getMatches().isEmpty());
    }

    @Test
    public void onlyTheLinkedKinaseIdsOfAGroupMakeHits() {
        // Group AGC-PKA lists P17612, which CREB1 pairs with, then P22694, which no pair names.
        LinkedList lines = new LinkedList();
        lines.add("KLRRApSLAELQK");
        JTextArea area = new JTextArea(">q\nKLRRAsLAELQKGG");
        FastaSequence creb = new FastaSequence(">q", "MFPGCDLENACWKRREILSRRPSYRKILNDHCDQQDIDLQCAEIGEKLRRASLAELQKGGACAAPCICLFLQ");
        SitePredictor predictor = predictor("All", "Exp./String");
        ProteinHit[] hits = {predictor.predictForProtein(creb),
            predictor.predictForSite((SitePeptide) new PhosphoSiteFinder(lines).getSites().get(0)),
            predictor.predictForMotif((ElmInstance) new ElmParser("STY", area).parse().get(0))};
        for (ProteinHit hit : hits) {
            // contains checks the whole flattened string, so an ID counts wherever it appears.
            assertTrue(sites(hit).contains("P17612"));
            assertFalse(sites(hit).contains("P22694"));
        }
    }

    @Test
    public void atmSitesNeedQAfterTheSite() {
        LinkedList lines = new LinkedList();
        // Here S is followed by Q. In the next peptide, pS is followed by P and the Q comes five
        // residues later, which does not qualify.
        lines.add("EMPLpSQEAFADLL");
        lines.add("DIIDNVLpSPLPSQAM");
        LinkedList peptides = new PhosphoSiteFinder(lines).getSites();
        SitePredictor predictor = predictor("Low", "Exp./String");
        String withQ = sites(predictor.predictForSite((SitePeptide) peptides.get(0)));
        String withoutQ = sites(predictor.predictForSite((SitePeptide) peptides.get(1)));
        assertTrue(withQ.contains("Q13315"));
        assertFalse(withoutQ.contains("Q13315"));
    }
}
