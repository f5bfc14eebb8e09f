/*
 * Predicts kinase-site pairs for a protein, a short motif or a marked peptide, keeping only
 * kinases that the pair files link to the matched protein. The constructor loads the species data
 * once: FASTA proteins, gene names, experimental and string pair sets, the group-to-kinase map,
 * and a score model for each FamilyEntry. The three predict methods share one loop: for each
 * FamilyEntry, every kinase id of its group gets a condition from the pair sets and mode, and when
 * one is set, windows are scored against the entry's threshold for the chosen level. Passing
 * scores become PredictionEntry items, sorted and wrapped in a ProteinHit; each method returns
 * null when no protein matches.
 */
package gui.igps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gui.KinaseTreeHelper;
import gui.PredictionEntry;
import gui.ProgressHelper;
import pub.ElmInstance;
import pub.FastaReader;
import pub.FastaSequence;
import pub.MotifMatcher;
import pub.MotifSite;
import pub.PeptideExtractor;
import pub.PhosphoPeptideParser;
import pub.ScoreModel;

final class SitePredictor {
  //input
  private String thresholdLevel;
  private String species;
  /**
   * FamilyEntry items; the same instances key scoreModels, so the predict loops find each model by
   * the entry they iterate.
   */
  private LinkedList kinases;
  //output
  private HashMap scoreModels;
  //temp
  private LinkedList sequences; //of fastasequence
  /**
   * Set again for each qualifying kinase id from its FamilyEntry and the level; it is a field
   * shared by all predict methods, so it holds the last value set.
   */
  private double threshold;
  private final String dataRoot = iGPSFrame.dataRoot;
  /**
   * Loaded from columns 0 and 1 of the species .genename.map file; looked up by kinase id and
   * protein id for display names.
   */
  private HashMap geneNames;
  /**
   * Ordered tab-joined id keys from the .eppi file; callers test both orders to treat pairs as
   * unordered.
   */
  private HashSet experimentalPairs;
  /**
   * Same key form as experimentalPairs, read from the .sppi file.
   */
  private HashSet stringPairs;
  /**
   * Group name to a semicolon-separated list of kinase ids, split on each lookup.
   */
  private HashMap groupKinases;
  /**
   * Exp. accepts only experimental pairs and Exp./String also accepts string-only ones; any other
   * value leaves every condition empty, so no hits are made.
   */
  private String mode;

  SitePredictor(String thresholdLevel, LinkedList kinases, String species, String mode) {
    this.thresholdLevel = thresholdLevel;
    this.mode = mode;
    this.scoreModels = new HashMap(); //FamilyEntry -> ScoreModel
    this.species = species;
    this.kinases = kinases;
    //load
    String fastaFileName = "data/" + species + ".ppi.fas";
    FastaReader reader = new FastaReader(
        new File(fastaFileName));
    this.sequences = reader.readAll();
    //gene names
    PhosphoPeptideParser parser = new PhosphoPeptideParser();
    String mappingFileName = "data/" + species + ".genename.map";
    geneNames = parser.loadMapping(mappingFileName, 0, 1);
    //pairs
    loadPairs();
    //---------------------------------
    //scoremodel matrix
    for (Iterator i = kinases.iterator(); i.hasNext();) {
      FamilyEntry entry = (FamilyEntry)i.next();
      // Peptides for the score model come from the PhosphoPeptide.txt resource, set up with the
      // entry's motif, position and window size, then extracted for the entry's family.
      PeptideExtractor peptideExtractor = new PeptideExtractor(entry.getMotif(),
          16, entry.getPosition(), entry.getResiduesAfter(),
          "/gui/igps/PhosphoPeptide.txt");
      LinkedList peptides = peptideExtractor.extract(entry.getFamily());
      // The group's hyphens become underscores in the folder name: group A-B with matrix m loads
      // /gui/gps2/matrix/A_B/m.matrix.
      String matrixfilename = "/gui/gps2/matrix/" + entry.getGroup().replace('-', '_')
        + "/" + entry.getMatrix() + ".matrix";
      int[][] matrix = ProgressHelper.loadMatrix(matrixfilename);
      ScoreModel scoreModel = new ScoreModel(peptides, matrix);
      this.scoreModels.put(entry, scoreModel);
    }
  }

  /**
   * Each file has its own try, so a missing file leaves only its set empty while the others still
   * load; errors are printed and not passed on.
   */
  private void loadPairs() {
    this.experimentalPairs = new HashSet();
    this.stringPairs = new HashSet();
    this.groupKinases = new HashMap();
    //experimental
    try {
      BufferedReader reader1 = new BufferedReader(
          new FileReader(this.dataRoot + this.species + ".eppi"));
      while(reader1.ready()) {
        // Lines are trimmed and must hold two tab-separated columns; only the first two make the
        // key.
        String line1 = reader1.readLine().trim();
        String[] tabs1 = line1.split("\t");
        this.experimentalPairs.add(tabs1[0] + "\t" + tabs1[1]);
      }
      reader1.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
    //string
    try {
      BufferedReader reader1 = new BufferedReader(
          new FileReader(this.dataRoot + this.species + ".sppi"));
      while(reader1.ready()) {
        String line1 = reader1.readLine().trim();
        String[] tabs1 = line1.split("\t");
        this.stringPairs.add(tabs1[0] + "\t" + tabs1[1]);
      }
      reader1.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
    //group-kinase
    try {
      BufferedReader reader1 = new BufferedReader(
          new FileReader(this.dataRoot + this.species + ".groupkinase"));
      // Each line needs a group token and a protein-list token; a later line for the same group
      // replaces the earlier one.
      while(reader1.ready()) {
        String line = reader1.readLine().trim();
        StringTokenizer tokenizer = new StringTokenizer(line, "\t");
        String group = tokenizer.nextToken();
        String proteins = tokenizer.nextToken();
        this.groupKinases.put(group, proteins);
      }
      reader1.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
  }

  /**
   * Identifies the query by BLAST against the species set and returns null when BLAST gives no
   * result; otherwise the hit's name becomes the protein id tested against every group kinase.
   */
  final ProteinHit predictForProtein(FastaSequence fastasequence) {
    LinkedList kinasehits = new LinkedList();
    String sequence = fastasequence.getSequence();
    FastaSequence result = BlastRunner.runBlast(sequence, this.species);
    if (result != null) {
      String proteinid = result.getName();
      //match each kinase group
      for (Iterator i0 = kinases.iterator(); i0.hasNext();) {
        FamilyEntry entry = (FamilyEntry)i0.next();
        String members = (String)this.groupKinases.get(entry.getGroup());
        if (members != null) {
          String[] kinaseids = members.split(";");
          for (int i1=0;i1<kinaseids.length;i1++) {
            String kinaseid = kinaseids[i1];
            String condition = "";
            //is the kinase known to interact with the protein?
            boolean experimental = this.experimentalPairs.contains(proteinid + "\t" + kinaseid) || this.experimentalPairs.contains(kinaseid + "\t" + proteinid);
            boolean string = this.stringPairs.contains(proteinid + "\t" + kinaseid) || this.stringPairs.contains(kinaseid + "\t" + proteinid);
            // Experimental and string together give Exp.&String, experimental alone gives Exp.,
            // and only in Exp./String mode does string alone give String.
            if (this.mode.equals("Exp.")) {
              if (experimental && string) condition = "Exp.&String";
              else if (experimental) condition = "Exp.";
            }
            else if (this.mode.equals("Exp./String")) {
              if (experimental && string) condition = "Exp.&String";
              else if (experimental) condition = "Exp.";
              else if (string) condition = "String";
            }
            // Level High, Medium or Low takes that threshold from the entry and All uses 0;
            // threshold and score model are chosen only after the pair test passes.
            if (!condition.equals("")) {
              //get the kinase threshold
              if (this.thresholdLevel.equals("High")) this.threshold = entry.getHighThreshold();
              else if (this.thresholdLevel.equals("Medium")) this.threshold = entry.getMediumThreshold();
              else if (this.thresholdLevel.equals("Low")) this.threshold = entry.getLowThreshold();
              else if (this.thresholdLevel.equals("All")) this.threshold = 0;
              //get the score model
              ScoreModel model = (ScoreModel)this.scoreModels.get(entry);
              //find sites in the sequence
              MotifMatcher matcher = new MotifMatcher(sequence, entry.getMotif(),
                          entry.getPosition(), entry.getResiduesAfter());
              // Sites come from scanning the whole query with the entry's motif, position and
              // window size, so every site is scored for each qualifying kinase id.
              LinkedList sites = matcher.findSites();
              for (Iterator j = sites.iterator(); j.hasNext();) {
                MotifSite site = (MotifSite)j.next();
                double score = 0;
                // For ATM and ATR families a site scores 0 unless the residue right after the
                // centre, at index position+1 of the window, is Q; under level All the threshold
                // is 0, so such a site still passes.
                if ((entry.getFamily().equals("ATM") || entry.getFamily().equals("ATR")) && site.getWindow().charAt(entry.getPosition() + 1) != 'Q')
                  score = 0;
                else
                  score = model.score(site.getWindow());
                // A score equal to the threshold passes; the residue kept is the window character
                // at the entry's position, and the site's own position is stored.
                if (score >= this.threshold) {
                  String sitesequence = site.getWindow();
                  PredictionEntry predictionentry = new PredictionEntry(site.getPosition(),
                      String.valueOf(sitesequence.charAt(entry.getPosition())),
                      sitesequence, kinaseid, (String)geneNames.get(kinaseid),
                      condition, entry.getGroup() , score, this.threshold);
                  kinasehits.add(predictionentry);
                }
              }
              // The whole list is re-sorted after each qualifying kinase id, so the result is in
              // ScoreOrderComparator order.
              Collections.sort(kinasehits, new ScoreOrderComparator(this));
            }
          }
        }
      }
      // Returned even with no kinase hits; it pairs the query name and sequence with the BLAST
      // protein id and its gene name.
      ProteinHit proteinhit = new ProteinHit(
          fastasequence.getName(), sequence, proteinid, (String)geneNames.get(proteinid), kinasehits);
      return proteinhit;
    }
    return null;
  }

  final ProteinHit predictForMotif(ElmInstance motif) {
    String motifsequence = motif.getWindow(7,7);
    LinkedList kinasehits = new LinkedList();
    // Each '*' in the 7+7 window becomes the class [A-Z*], so window **ABC gives pattern
    // [A-Z*][A-Z*]ABC and padded ends match any capital letter or '*'.
    Pattern pattern = Pattern.compile(motifsequence.replaceAll("[*]", "[A-Z*]"));
    Matcher matcher = null;
    // Only the first protein in FASTA order with a match is used: the loop returns inside its
    // first matching iteration, and proteins without a match are skipped.
    for (Iterator i = sequences.iterator(); i.hasNext();) {
      FastaSequence fastasequence = (FastaSequence)i.next();
      matcher = pattern.matcher(fastasequence.getSequence());
      //no match found
      if (!matcher.find()) {
        continue;
      }
      //match found
      String proteinid = fastasequence.getName();
      for (Iterator i1 = kinases.iterator(); i1.hasNext();) {
        FamilyEntry entry = (FamilyEntry)i1.next();
        String members = (String)this.groupKinases.get(entry.getGroup());
        if (members != null) {
          String[] kinaseids = members.split(";");
          for (int i2=0;i2<kinaseids.length;i2++) {
            String kinaseid = kinaseids[i2];
            String condition = "";
            //is the kinase known to interact with the protein?
            boolean experimental = this.experimentalPairs.contains(proteinid + "\t" + kinaseid) || this.experimentalPairs.contains(kinaseid + "\t" + proteinid);
            boolean string = this.stringPairs.contains(proteinid + "\t" + kinaseid) || this.stringPairs.contains(kinaseid + "\t" + proteinid);
            if (this.mode.equals("Exp.")) {
              if (experimental && string) condition = "Exp.&String";
              else if (experimental) condition = "Exp.";
            }
            else if (this.mode.equals("Exp./String")) {
              if (experimental && string) condition = "Exp.&String";
              else if (experimental) condition = "Exp.";
              else if (string) condition = "String";
            }
            if (!condition.equals("")) {
              //get the kinase threshold
              if (this.thresholdLevel.equals("High")) this.threshold = entry.getHighThreshold();
              else if (this.thresholdLevel.equals("Medium")) this.threshold = entry.getMediumThreshold();
              else if (this.thresholdLevel.equals("Low")) this.threshold = entry.getLowThreshold();
              else if (this.thresholdLevel.equals("All")) this.threshold = 0;
              else System.out.println("Threshold Error!");
              //get the score model
              ScoreModel model = (ScoreModel)this.scoreModels.get(entry);
              // Scoring uses the motif window itself, not the protein's residues, so every
              // qualifying kinase id of an entry gets the same score; the ATM/ATR Q rule is also
              // checked on that window.
              double score = 0;
              if ((entry.getFamily().equals("ATM") || entry.getFamily().equals("ATR")) && motifsequence.charAt(entry.getPosition() + 1) != 'Q')
                score = 0;
              else
                score = model.score(motifsequence);
              if (score >= this.threshold) {
                // The site position comes from the motif, not from where the pattern matched in
                // the protein.
                PredictionEntry kinasehit = new PredictionEntry(
                    motif.getPosition(), String.valueOf(motifsequence.charAt(entry.getPosition())),
                    motifsequence, kinaseid, (String)geneNames.get(kinaseid)
                   , condition, entry.getGroup(), score, this.threshold);
                kinasehits.add(kinasehit);
              }
              // Sorted with MotifOrderComparator after each qualifying kinase id.
              Collections.sort(kinasehits, new MotifOrderComparator(this));
            }
          }
        }
      }
      // Built from the motif's id and sequence rather than a query sequence, with the matched
      // protein's id and gene name.
      ProteinHit proteinhit = new ProteinHit(
          motif.getId(), motif.getSequence(), proteinid, (String)geneNames.get(proteinid), kinasehits);
      return proteinhit;
    }
    return null;
  }

  final ProteinHit predictForSite(SitePeptide site) {
    LinkedList kinasehits = new LinkedList();
    // The peptide with its 'p' markers removed is the search pattern; as in predictForMotif, only
    // the first matching protein is used.
    Pattern pattern = Pattern.compile(site.getSequence().replaceAll("p", ""));
    Matcher matcher = null;
    for (Iterator i = sequences.iterator(); i.hasNext();) {
      FastaSequence fastaFile = (FastaSequence)i.next();
      String sequence = fastaFile.getSequence();
      matcher = pattern.matcher(sequence);
      //no match found
      if (!matcher.find()) continue;
      //else match found;
      String proteinid = fastaFile.getName();
      String sequence0 = fastaFile.getSequence(); //used for final result
      // Adds the match start to the site's position in the stripped peptide. Example: AApSTpY
      // gives position 3 for its first site, and if AASTY matches from index 10 the position is
      // 13.
      int position = matcher.start() + site.getPosition();
      // Every kinase candidate is scored on this one window around the computed position.
      String sequence1 = KinaseTreeHelper.padSequence(sequence, position, 7, 7);
      //search kinase candidates
      for (Iterator i1 = kinases.iterator(); i1.hasNext();) {
        FamilyEntry entry = (FamilyEntry)i1.next();
        String members = (String)this.groupKinases.get(entry.getGroup());
        if (members != null) {
          String[] kinaseids = members.split(";");
          for (int i2=0;i2<kinaseids.length;i2++) {
            String kinaseid = kinaseids[i2];
            String condition = "";
            //is the kinase known to interact with the protein?
            boolean experimental = this.experimentalPairs.contains(proteinid + "\t" + kinaseid) || this.experimentalPairs.contains(kinaseid + "\t" + proteinid);
            boolean string = this.stringPairs.contains(proteinid + "\t" + kinaseid) || this.stringPairs.contains(kinaseid + "\t" + proteinid);
            if (this.mode.equals("Exp.")) {
              if (experimental && string) condition = "Exp.&String";
              else if (experimental) condition = "Exp.";
            }
            else if (this.mode.equals("Exp./String")) {
              if (experimental && string) condition = "Exp.&String";
              else if (experimental) condition = "Exp.";
              else if (string) condition = "String";
            }
            if (!condition.equals("")) {
              //get the kinase threshold
              if (this.thresholdLevel.equals("High")) this.threshold = entry.getHighThreshold();
              else if (this.thresholdLevel.equals("Medium")) this.threshold = entry.getMediumThreshold();
              else if (this.thresholdLevel.equals("Low")) this.threshold = entry.getLowThreshold();
              else if (this.thresholdLevel.equals("All")) this.threshold = 0;
              else System.out.println("Threshold Error!");
              //get the score model
              ScoreModel model = (ScoreModel)this.scoreModels.get(entry);
              double score = 0;
              if ((entry.getFamily().equals("ATM") || entry.getFamily().equals("ATR")) && sequence1.charAt(entry.getPosition() + 1) != 'Q')
                score = 0;
              else
                score = model.score(sequence1);
              if (score >= this.threshold) {
                //residue from the window, position in the full protein sequence
                PredictionEntry kinasehit = new PredictionEntry(position,
                    String.valueOf(sequence1.charAt(entry.getPosition())),
                    sequence1, kinaseid, (String)geneNames.get(kinaseid),
                    condition, entry.getGroup(), score,
                    this.threshold);
                kinasehits.add(kinasehit);
              }
              // Sorted with PositionOrderComparator after each qualifying kinase id.
              Collections.sort(kinasehits, new PositionOrderComparator(this));
            }
          }
        }
      }
      // The marked peptide, 'p' included, names the hit, alongside the full protein sequence, its
      // id and gene name.
      ProteinHit proteinhit = new ProteinHit(
          site.getSequence(), sequence0, proteinid, (String)geneNames.get(proteinid), kinasehits);
      return proteinhit;
    }
    return null;
  }
}
