/*
 * A node of the kinase family tree, named by its level's family name; the empty node is a
 * placeholder parent.
 */
package gui.igps;

import javax.swing.tree.DefaultMutableTreeNode;

public class FamilyNode extends DefaultMutableTreeNode {

    public FamilyNode() {
        super("");
    }

    public FamilyNode(String name) {
        super(name);
    }
}
