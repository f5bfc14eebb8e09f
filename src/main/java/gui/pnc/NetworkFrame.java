/*
 * Window showing the network of a saved PNC project. openProject reads the file through
 * ProjectReader; a file that gives no relations (not a PNC project, an unsupported species, or
 * empty) opens nothing. Otherwise the relations of the scope chosen in the combo box are shown in
 * a ResultPanel, with pair records built from those relations for its extract action.
 */
package gui.pnc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import gui.ProgressHelper;
import gui.igps.InteractionEdge;
import gui.igps.NodeRole;
import gui.igps.ResultPanel;

public class NetworkFrame extends JFrame {
	private JComboBox scopeBox = new JComboBox(ResultScope.values());
	private LinkedList entries = new LinkedList();
	private ResultPanel panel;

	public NetworkFrame() {
		super("PNC network");
		setIconImage(ProgressHelper.icon);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setPreferredSize(new Dimension(900, 700));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Scope:"));
		top.add(scopeBox);
		getContentPane().add(top, BorderLayout.NORTH);
		scopeBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!entries.isEmpty())
					showScope();
			}
		});
	}

	public void openProject(String path) {
		LinkedList read = new ProjectReader(path).getEntries();
		if (read.isEmpty())
			return;
		entries = read;
		setTitle("PNC network - " + path);
		showScope();
	}

	/**
	 * All shows every relation, Input the relations with an InputKinase at either end, and Pathway
	 * the relations whose both ends are kinases (role InputKinase or Kinase).
	 */
	private void showScope() {
		ResultScope scope = (ResultScope) scopeBox.getSelectedItem();
		LinkedList shown = new LinkedList();
		ArrayList records = new ArrayList();
		HashSet proteins = new HashSet();
		for (Iterator i = entries.iterator(); i.hasNext();) {
			InteractionEdge e = (InteractionEdge) i.next();
			boolean input = e.getSourceRole() == NodeRole.InputKinase || e.getTargetRole() == NodeRole.InputKinase;
			boolean pathway = e.getSourceRole() != NodeRole.Substrate && e.getTargetRole() != NodeRole.Substrate;
			if (scope == ResultScope.Input && !input || scope == ResultScope.Pathway && !pathway)
				continue;
			shown.add(e);
			proteins.add(e.getSourceId());
			proteins.add(e.getTargetId());
			records.add(e.getSourceId() + "\t" + e.getSourceName() + "\t" + e.getTargetId() + "\t" + e.getTargetName() + "\t"
					+ (e.isExperimental() ? "Exp." : e.isPredicted() ? "Predicted" : "String"));
		}
		if (panel != null)
			getContentPane().remove(panel);
		panel = new ResultPanel(shown, proteins.size(), records);
		getContentPane().add(panel, BorderLayout.CENTER);
		validate();
		repaint();
	}
}
