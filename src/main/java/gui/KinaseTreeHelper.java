/*
 * Loads the kinase family list once at construction and arranges it into a tree whose fixed root
 * splits into serine/threonine and tyrosine branches. Each family's slash-separated classification
 * is walked level by level, reusing a node already created at that level when a name matches and
 * creating one otherwise. Two static utilities sit alongside: one opens a URL in the desktop
 * browser, the other cuts a fixed-width, star-padded window around one residue of a sequence.
 */
package gui;

import gui.igps.FamilyEntry;
import gui.igps.FamilyNode;
import gui.igps.KinaseFamilyAnalyser;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class KinaseTreeHelper {

    private LinkedList kinaseFamilies;

    /** creates a new instance of KinaseTreeHelper */
    public KinaseTreeHelper() {
        // The list is read only here, so getKinaseFamilies and every buildFamilyTree call see the
        // same entries; rebuilding the tree does not reload them.
        kinaseFamilies = new KinaseFamilyAnalyser().loadFamilies();
    }
    
    /** opens the given url in a desktop web browser */
    public static void openInBrowser(String url) {
        // Does nothing when the platform has no desktop support or cannot browse; a bad URI or a
        // browser launch error is printed, not thrown to the caller.
        try {
            if (Desktop.isDesktopSupported()) {
                Desktop desktop = java.awt.Desktop.getDesktop();
                if (desktop.isSupported(Desktop.Action.BROWSE)) {
                    URI uri = new URI(url);
                    desktop.browse(uri);
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
        }
    }

    /** returns the list of families */
    public LinkedList getKinaseFamilies() {
        return kinaseFamilies;
    }

    /** builds the kinase family tree from the list of families */
    public FamilyNode buildFamilyTree() {

        // nodes already created on each level of the classification
        LinkedList groups = new LinkedList();
        LinkedList families = new LinkedList();
        LinkedList subFamilies = new LinkedList();
        LinkedList subSubFamilies = new LinkedList();

        // The root and its two kind branches are created fresh on each call, so every call returns
        // a separate tree.
        FamilyNode root = new FamilyNode("Protein Kinase");
        FamilyNode serineThreonine = new FamilyNode("Serine/Threonine Kinase");
        FamilyNode tyrosine = new FamilyNode("Tyrosine Kinase");

        root.add(serineThreonine);
        root.add(tyrosine);

        Iterator familyIterator = kinaseFamilies.iterator();
        while(familyIterator.hasNext()) {

            FamilyEntry entry = (FamilyEntry)familyIterator.next();
            String classification = entry.getClassification();

            // classification levels are separated by "/"
            StringTokenizer tokenizer = new StringTokenizer(classification, "/");

            // Empty placeholders keep each parent reference non-null, so a later level always has
            // a node to attach to.
            FamilyNode lastGroup = new FamilyNode();
            FamilyNode lastFamily = new FamilyNode();
            FamilyNode lastSubFamily = new FamilyNode();
            FamilyNode lastSubSubFamily = new FamilyNode();


            if(tokenizer.hasMoreTokens()) {
                String group = tokenizer.nextToken();
                boolean newGroup = true;
                Iterator iter = groups.iterator();
                while(iter.hasNext()) {
                    FamilyNode current = (FamilyNode)iter.next();
                    // Matching is by name across the whole level, not just under the current
                    // parent, so the same family name in two groups shares the node created first.
                    if(current.getUserObject().equals(group)) {
                        lastGroup = current;
                        newGroup = false;
                    }
                }
                if(newGroup) {
                    lastGroup = new FamilyNode(group);
                    // Only a group named exactly "TK" goes under the tyrosine branch; every other
                    // group name, for example "AGC", goes under serine/threonine.
                    if(group.equals("TK"))
                        tyrosine.add(lastGroup);
                    else
                        serineThreonine.add(lastGroup);
                    groups.add(lastGroup);
                }
            }

            if(tokenizer.hasMoreTokens()) {
                String family = tokenizer.nextToken();
                boolean newFamily = true;
                Iterator iter = families.iterator();
                while(iter.hasNext()) {
                    FamilyNode current = (FamilyNode)iter.next();
                    if(current.getUserObject().equals(family)) {
                        lastFamily = current;
                        newFamily = false;
                    }
                }
                if(newFamily) {
                    lastFamily = new FamilyNode(family);
                    lastGroup.add(lastFamily);
                    families.add(lastFamily);
                }
            }

            if(tokenizer.hasMoreTokens()) {
                String subFamily = tokenizer.nextToken();
                boolean newSubFamily = true;
                Iterator iter = subFamilies.iterator();
                while(iter.hasNext()) {
                    FamilyNode current = (FamilyNode)iter.next();
                    if(current.getUserObject().equals(subFamily)) {
                        lastSubFamily = current;
                        newSubFamily = false;
                    }
                }
                if(newSubFamily) {
                    lastSubFamily = new FamilyNode(subFamily);
                    lastFamily.add(lastSubFamily);
                    subFamilies.add(lastSubFamily);
                }
            }

            // Only four levels are read; any tokens after the fourth are ignored.
            if(tokenizer.hasMoreTokens()) {
                String subSubFamily = tokenizer.nextToken();
                boolean newSubSubFamily = true;
                Iterator iter = subSubFamilies.iterator();
                while(iter.hasNext()) {
                    FamilyNode current = (FamilyNode)iter.next();
                    if(current.getUserObject().equals(subSubFamily)) {
                        // The matched node is not kept because nothing is ever attached below this
                        // level.
                        newSubSubFamily = false;
                    }
                }
                if(newSubSubFamily) {
                    FamilyNode subSubFamilyNode = new FamilyNode(subSubFamily);
                    lastSubFamily.add(subSubFamilyNode);
                    subSubFamilies.add(subSubFamilyNode);
                }
            }

        }

        return root;
    }

/** adds padding around a sequence, filling it up with "*"
 * @param sequence sequence to pad
 * @param pos position of the central residue
 * @param pre number of residues that precede the central residue
 * @param sub number of residues that follow the central residue
 */
    public static String padSequence(String sequence, int pos, int pre, int sub) {

        // The result is pre + sub + 1 characters centred on residue pos (1-based): with "ABCDE",
        // pos 3, pre 2, sub 2, the padded text "**ABCDE**" gives substring(2, 7) = "ABCDE", and
        // with pos 1 it gives "**ABC". A pos below 1 or beyond the sequence length throws
        // StringIndexOutOfBoundsException.
        StringBuffer outputSequence = new StringBuffer();
        for(int x=0; x<pre; x++) {
            outputSequence.append("*");
        }
        outputSequence.append(sequence);
        for(int x=0; x<sub; x++) {
            outputSequence.append("*");
        }
        return outputSequence.substring(pos-1,pos+pre+sub);

    }
}
