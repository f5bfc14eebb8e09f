/*
 * Builds kinase networks from predicted hits over the shipped human sample data (data/human.*):
 * the job from SitePredictor's hits, then the builder's rules on hits made directly: node roles,
 * duplicated sources and background pairs from the .eppi and .sppi files. Also checks that the
 * result panel's check boxes hide the kinds they name.
 */
package gui.igps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import org.junit.Test;

import gui.KinaseTreeHelper;
import gui.PredictionEntry;

public class KinaseNetworkBuilderTest {

    /** a hit for a protein, with one match per kinase id and support given as "id:support" */
    private static ProteinHit hit(String id, String name, String... matches) {
        LinkedList list = new LinkedList();
        for (String m : matches) {
            String[] parts = m.split(":");
            list.add(new PredictionEntry(5, "S", "AAAAAAASAAAAAAA", parts[0], "K" + parts[0], parts[1], "AGC-PKA", 3, 1));
        }
        return new ProteinHit("q", "SEQ", id, name, list);
    }

    private static String edges(LinkedList interactions) {
        StringBuilder text = new StringBuilder();
        for (Iterator i = interactions.iterator(); i.hasNext();) {
            InteractionEdge e = (InteractionEdge) i.next();
            text.append(e.getSourceId()).append(' ').append(e.getSourceRole()).append('>').append(e.getTargetId()).append(' ')
                    .append(e.getTargetRole()).append(e.isExperimental() ? " exp" : "").append(e.isBackground() ? " bg" : "")
                    .append(e.isPredicted() ? " pred" : "").append(e.isDuplicated() ? " dup" : "").append('\n');
        }
        return text.toString();
    }

    private static LinkedList hits(ProteinHit... hits) {
        return new LinkedList(Arrays.asList(hits));
    }

    @Test
    public void networkOfPredictedSites() {
        LinkedList lines = new LinkedList(Arrays.asList("KLRRApSLAELQK", "EMPLpSQEAFADLL", "VDDKRRApSVALPEKD"));
        SitePredictor predictor = new SitePredictor("All", new KinaseTreeHelper().getKinaseFamilies(), "human", "Exp./String");
        LinkedList hits = new LinkedList();
        for (Object site : new PhosphoSiteFinder(lines).getSites())
            hits.add(predictor.predictForSite((SitePeptide) site));
        KinaseNetworkBuilder builder = new KinaseNetworkBuilder(hits, "human", false);
        assertEquals("P16220 Substrate>P17612 Kinase exp pred\n"
                + "P04637 Substrate>Q13315 Kinase exp pred\n"
                + "P49841 InputKinase>P17612 Kinase pred\n"
                + "P16220 Substrate>P04637 Substrate bg\n", edges(builder.getInteractions()));
        assertEquals(Arrays.asList("P16220\tCREB1\tP04637\tTP53\tString"), builder.getPairRecords());
        assertEquals(6, builder.getCount());
    }

    @Test
    public void rolesAndDuplicatedSources() {
        // P17612 and P49841 are hits listed in human.kinase, so they are input kinases; P06493 is
        // only a matched kinase. CREB1's second P17612 match makes no second edge.
        LinkedList hits = hits(hit("P16220", "CREB1", "P17612:Exp.", "P06493:String", "P17612:String"),
                hit("P49841", "GSK3B", "P17612:String"), hit("P17612", "PRKACA"));
        KinaseNetworkBuilder builder = new KinaseNetworkBuilder(hits, "human", true);
        assertEquals("P16220 Substrate>P17612 InputKinase exp pred dup\n"
                + "P16220 Substrate>P06493 Kinase pred dup\n"
                + "P49841 InputKinase>P17612 InputKinase pred\n", edges(builder.getInteractions()));
        assertEquals(2 + 3, builder.getCount());
    }

    @Test
    public void backgroundPairsFromPairFiles() {
        LinkedList hits = hits(hit("P16220", "CREB1"), hit("P17612", "PRKACA"), hit("P04637", "TP53"), hit("Q13315", "ATM"),
                hit("P49841", "GSK3B"));
        KinaseNetworkBuilder all = new KinaseNetworkBuilder(hits, "human", false);
        assertEquals(Arrays.asList("P16220\tCREB1\tP17612\tPRKACA\tExp.", "P16220\tCREB1\tP04637\tTP53\tString",
                "P17612\tPRKACA\tP49841\tGSK3B\tString", "P04637\tTP53\tQ13315\tATM\tExp.&String"), all.getPairRecords());
        assertEquals("P16220 Substrate>P17612 InputKinase exp bg\n"
                + "P16220 Substrate>P04637 Substrate bg\n"
                + "P17612 InputKinase>P49841 InputKinase bg\n"
                + "P04637 Substrate>Q13315 InputKinase exp bg\n", edges(all.getInteractions()));
        // experimentalOnly drops the String-only pairs
        assertEquals(Arrays.asList("P16220\tCREB1\tP17612\tPRKACA\tExp.", "P04637\tTP53\tQ13315\tATM\tExp.&String"),
                new KinaseNetworkBuilder(hits, "human", true).getPairRecords());
        // a pair already linked by a prediction edge, in either direction, is no background pair
        hits.set(1, hit("P17612", "PRKACA", "P16220:Exp."));
        KinaseNetworkBuilder linked = new KinaseNetworkBuilder(hits, "human", true);
        assertEquals(Arrays.asList("P04637\tTP53\tQ13315\tATM\tExp.&String"), linked.getPairRecords());
    }

    @Test
    public void checkBoxesHideTheirKinds() {
        LinkedList hits = hits(hit("P16220", "CREB1", "P06493:Exp."), hit("P17612", "PRKACA"), hit("P04637", "TP53"));
        KinaseNetworkBuilder builder = new KinaseNetworkBuilder(hits, "human", false);
        ResultPanel panel = new ResultPanel(builder.getInteractions(), builder.getCount(), builder.getPairRecords());
        assertEquals(edges(builder.getInteractions()), edges(panel.shownEdges()));
        panel.boxes[4].doClick(); // background edges
        assertEquals("P16220 Substrate>P06493 Kinase exp pred\n", edges(panel.shownEdges()));
        panel.boxes[4].doClick();
        panel.boxes[1].doClick(); // kinase nodes
        assertFalse(edges(panel.shownEdges()).contains("Kinase pred"));
        assertEquals(2, panel.shownEdges().size());
    }
}
