/*
 * Builds a kinase interaction network from predicted protein hits, all inside the constructor and
 * in a fixed order. It collects distinct protein ids and names, turns hit matches into one
 * prediction edge per ordered id pair, and flags edges whose source id occurs more than once. It
 * then reads the experimental and string pair files and adds a background edge and a text record
 * for each remaining protein pair they list. Membership in the input-kinase set decides each
 * endpoint's role at every step, and callers read the results through the getters after
 * construction.
 */
package gui.igps;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import gui.PredictionEntry;
import pub.PhosphoPeptideParser;

final class KinaseNetworkBuilder {
   //output
   private LinkedList interactions = new LinkedList();
   /**
    * Distinct prediction-edge source ids plus distinct protein ids; the two sets are counted
    * separately, so an id in both adds two.
    */
   private int count;
   /**
    * One tab-separated line per background pair: id, name, id, name, then the label Exp.&String,
    * Exp. or String.
    */
   private ArrayList pairRecords;
   /**
    * Hit protein ids that also appear in the .kinase id set; these ids get the InputKinase role on
    * every edge they touch.
    */
   private HashSet inputKinases = new HashSet();
   
   KinaseNetworkBuilder(LinkedList proteinHits, String dataName, boolean experimentalOnly) {
      HashMap idNames = new HashMap();
      //get list of proteinids and names --------------------------------
      ArrayList proteinids = new ArrayList();
      PhosphoPeptideParser parser = new PhosphoPeptideParser();
      HashSet inputKinaseIds = parser.readIdSet(iGPSFrame.dataRoot + dataName + ".kinase");
      for (Iterator i0=proteinHits.iterator(); i0.hasNext();) {
         ProteinHit hit = (ProteinHit)i0.next();
         String proteinid = hit.getMatchedId();
         String proteinname = hit.getGeneName();
         // Keeps first-seen order, drops repeats and the N/A id, and keeps only the first name
         // seen for an id; this order later decides which id comes first in each background pair.
         if (proteinids.contains(proteinid) == false && !proteinid.equals("N/A")) {
            proteinids.add(proteinid);
            idNames.put(proteinid, proteinname);
            if (inputKinaseIds.contains(proteinid))
               inputKinases.add(proteinid);
         }
      }
      //------------------------------------------------------------------------

      //get known kinase-substrate relationships (include known kinase-kinase) -----------------------------------------------
      HashSet kinaseSubstratePairs = new HashSet();
      for (Iterator i1=proteinHits.iterator(); i1.hasNext();) {
         ProteinHit hit = (ProteinHit)i1.next();
         LinkedList matches = hit.getMatches();
         for (Iterator i2=matches.iterator(); i2.hasNext();) {
            PredictionEntry entry = (PredictionEntry)i2.next();
            // The key joins hit id and match kinase id with a tab, so only the first match for
            // each ordered pair makes an edge, and that match's interaction alone sets the
            // experimental flag.
            if (kinaseSubstratePairs.contains(hit.getMatchedId() + "\t" + entry.getKinaseId()) == false) {
               // The hit end is InputKinase when its id is an input kinase, else Substrate; the
               // match end is InputKinase when its kinase id is one, else Kinase.
               if (inputKinases.contains(hit.getMatchedId()) && inputKinases.contains(entry.getKinaseId()))
                  interactions.add(new InteractionEdge(hit.getGeneName(), hit.getMatchedId(), NodeRole.InputKinase, entry.getGeneName(), entry.getKinaseId(), NodeRole.InputKinase, entry.getInteraction().contains("Exp."), false, true));
               else if (inputKinases.contains(hit.getMatchedId()))
                  interactions.add(new InteractionEdge(hit.getGeneName(), hit.getMatchedId(), NodeRole.InputKinase, entry.getGeneName(), entry.getKinaseId(),  NodeRole.Kinase, entry.getInteraction().contains("Exp."), false, true));
               else if (inputKinases.contains(entry.getKinaseId()))
                  interactions.add(new InteractionEdge(hit.getGeneName(), hit.getMatchedId(), NodeRole.Substrate, entry.getGeneName(), entry.getKinaseId(), NodeRole.InputKinase, entry.getInteraction().contains("Exp."), false, true));
               else
                  interactions.add(new InteractionEdge(hit.getGeneName(), hit.getMatchedId(), NodeRole.Substrate, entry.getGeneName(), entry.getKinaseId(), NodeRole.Kinase, entry.getInteraction().contains("Exp."), false, true));
               kinaseSubstratePairs.add(hit.getMatchedId() + "\t" + entry.getKinaseId());
            }
         }
      }
      //------------------------------------------------------------------------

      //get duplicated kinases
      HashSet duplicatedKinaseIds = new HashSet();
      HashSet allKinaseIds = new HashSet();
      HashMap duplicatedIdGroups = new HashMap();
      // The first edge for a source id records it; any later edge with the same source marks that
      // id duplicated. Example: edges A-x, A-y, B-z give allKinaseIds {A, B} and duplicated {A}.
      for (Iterator i= interactions.iterator(); i.hasNext();) {
         InteractionEdge e = (InteractionEdge)i.next();
         if (allKinaseIds.contains(e.getSourceId()) == false) {
            allKinaseIds.add(e.getSourceId());
            duplicatedIdGroups.put(e.getSourceId(), e.getTargetId());
         }
         else {
            duplicatedKinaseIds.add(e.getSourceId());
         }
      }
      // With that example and three protein ids A, B, C, count is 2 + 3 = 5.
      this.count = allKinaseIds.size() + idNames.size();
      // Runs before background edges are added, so only prediction edges can be flagged
      // duplicated.
      for (Iterator i = interactions.iterator(); i.hasNext();) {
         InteractionEdge e = (InteractionEdge)i.next();
         if (duplicatedKinaseIds.contains(e.getSourceId()))
            e.setDuplicated(true);
      }

      //read in experimental interaction pairs and string interaction pairs
      HashSet kinasePairs = new HashSet(); //experimental pairs
      HashSet stringPairs = new HashSet();
      BufferedReader reader = null;
      String fileName0 = iGPSFrame.dataRoot + dataName + ".eppi";
      String fileName1 = iGPSFrame.dataRoot + dataName + ".sppi";
      // Each line must hold at least two tab-separated columns, and the first two form an ordered
      // key. Both files share one try, so an IOException on the .eppi file skips the .sppi file
      // too, and construction goes on with whatever pairs were read.
      try {
         reader = new BufferedReader(new FileReader(fileName0));
         while(reader.ready()) {
            String line = reader.readLine();
            String[] elements = line.split("\t");
            kinasePairs.add(elements[0]+"\t"+elements[1]);
         }
         reader.close();
         reader = new BufferedReader(new FileReader(fileName1));
         while(reader.ready()) {
            String line = reader.readLine();
            String[] elements = line.split("\t");
            stringPairs.add(elements[0]+"\t"+elements[1]);
         }
         reader.close();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         // a line with one column or a read error skips the close above
         try { if (reader != null) reader.close(); } catch (IOException e) { }
      }
      
      //record background data, each unordered pair is visited once
      this.pairRecords = new ArrayList();
      int size0 = proteinids.size();
      // j starts at i+1, so each unordered pair is visited once: ids [A, B, C] give (A,B), (A,C),
      // (B,C). Pair sets hold ordered keys, so every lookup tries both directions, and pairs
      // already joined by a prediction edge are skipped.
      for (int i=0;i<size0;i++) {
         String proteinid1 = (String)proteinids.get(i);
         for (int j=i+1;j<size0;j++) {
            String proteinid2 = (String)proteinids.get(j);
            if (!kinaseSubstratePairs.contains(proteinid1+"\t"+proteinid2) && !kinaseSubstratePairs.contains(proteinid2+"\t"+proteinid1)) {
               // Experimental pairs are added whatever experimentalOnly says; the edge is marked
               // experimental and its last two flags are the reverse of those on prediction edges.
               if (kinasePairs.contains(proteinid1+"\t"+proteinid2) || kinasePairs.contains(proteinid2+"\t"+proteinid1)) {//known kinase-kinase pairs (experimental)
                  String gene1 = (String)idNames.get(proteinid1);
                  String gene2 = (String)idNames.get(proteinid2);
                  // Background endpoints are either InputKinase or Substrate; the Kinase role is
                  // never used here.
                  if (inputKinases.contains(proteinid1) && inputKinases.contains(proteinid2))
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.InputKinase, gene2, proteinid2, NodeRole.InputKinase, true, true, false));
                  else if (inputKinases.contains(proteinid1))
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.InputKinase, gene2, proteinid2, NodeRole.Substrate, true, true, false));
                  else if (inputKinases.contains(proteinid2))
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.Substrate, gene2, proteinid2, NodeRole.InputKinase, true, true, false));
                  else
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.Substrate, gene2, proteinid2, NodeRole.Substrate, true, true, false));
                  // The experimental test already holds in this branch, so the label depends only
                  // on whether the pair is also a string pair.
                  if ((kinasePairs.contains(proteinid1+"\t"+proteinid2) || kinasePairs.contains(proteinid2+"\t"+proteinid1)) &&
                        (stringPairs.contains(proteinid1+"\t"+proteinid2) || stringPairs.contains(proteinid2+"\t"+proteinid1)))
                     pairRecords.add(proteinid1+"\t"+gene1+"\t"+proteinid2+"\t"+gene2+"\t"+"Exp.&String");
                  else
                     pairRecords.add(proteinid1+"\t"+gene1+"\t"+proteinid2+"\t"+gene2+"\t"+"Exp.");
               }
               else if ((stringPairs.contains(proteinid1+"\t"+proteinid2) || stringPairs.contains(proteinid2+"\t"+proteinid1)) && !experimentalOnly) {
                  // Reached only for string-only pairs when experimentalOnly is false; the edge is
                  // marked non-experimental and recorded as String.
                  String gene1 = (String)idNames.get(proteinid1);
                  String gene2 = (String)idNames.get(proteinid2);
                  if (inputKinases.contains(proteinid1) && inputKinases.contains(proteinid2))
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.InputKinase, gene2, proteinid2, NodeRole.InputKinase, false, true, false));
                  else if (inputKinases.contains(proteinid1))
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.InputKinase, gene2, proteinid2, NodeRole.Substrate, false, true, false));
                  else if (inputKinases.contains(proteinid2))
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.Substrate, gene2, proteinid2, NodeRole.InputKinase, false, true, false));
                  else
                     interactions.add(new InteractionEdge(gene1, proteinid1, NodeRole.Substrate, gene2, proteinid2, NodeRole.Substrate, false, true, false));
                  pairRecords.add(proteinid1+"\t"+gene1+"\t"+proteinid2+"\t"+gene2+"\t"+"String");
               }
            }
         }
      }
   }
   final LinkedList getInteractions() {
      return this.interactions;
   }
   final ArrayList getPairRecords() {
      return this.pairRecords;
   }
   final int getCount() {
      return this.count;
   }
}
