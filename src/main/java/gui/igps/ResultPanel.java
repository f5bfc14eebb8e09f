/*
 * Shows a kinase network: the edges are drawn with Java2D, their nodes on a circle and coloured by
 * role (input kinase, kinase, substrate). Prediction edges are solid, background edges dashed,
 * experimental edges dark red and the others grey; a node whose predicted edges are duplicated has
 * a double ring. Six check boxes show or hide the three node roles, prediction edges, background
 * edges and duplicated edges; the mouse wheel zooms, Reset goes back to the first zoom, and Extract
 * saves the pair records of the shown edges, one per line, to a file the user picks.
 */
package gui.igps;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseWheelEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ResultPanel extends JPanel {
   private static final Color[] roleColors = { new Color(255, 140, 0), new Color(39, 125, 255), new Color(60, 170, 60) };
   private static final Stroke solid = new BasicStroke(1.5f);
   private static final Stroke dashed = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 6f, 4f }, 0f);
   private LinkedList interactions;
   private ArrayList pairRecords;
   /** InputKinase, Kinase and Substrate nodes, prediction, background and duplicated edges */
   final JCheckBox[] boxes = new JCheckBox[6];
   private double zoom = 1;
   private JPanel canvas = new JPanel() {
      protected void paintComponent(Graphics g) {
         super.paintComponent(g);
         paintNetwork((Graphics2D) g);
      }
   };

   public ResultPanel(LinkedList interactions, int count, ArrayList pairRecords) {
      super(new BorderLayout());
      this.interactions = interactions;
      this.pairRecords = pairRecords;
      String[] names = { "Input kinases", "Kinases", "Substrates", "Predicted", "Background", "Duplicated" };
      JPanel top = new JPanel(new GridLayout(2, 1)), boxRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
      buttonRow.add(new JLabel("Proteins: " + count + "  Relations: " + interactions.size()));
      for (int i = 0; i < 6; i++) {
         boxes[i] = new JCheckBox(names[i], true);
         if (i < 3)
            boxes[i].setForeground(roleColors[i]);
         boxRow.add(boxes[i]);
      }
      boxes[0].addItemListener(new FirstItemListener(this));
      boxes[1].addItemListener(new SecondItemListener(this));
      boxes[2].addItemListener(new ThirdItemListener(this));
      boxes[3].addItemListener(new FourthItemListener(this));
      boxes[4].addItemListener(new FifthItemListener(this));
      boxes[5].addItemListener(new SixthItemListener(this));
      JButton reset = new JButton("Reset");
      reset.addActionListener(new MainActionListener(this));
      JButton extract = new JButton("Extract");
      extract.addActionListener(new SecondActionListener(this));
      buttonRow.add(reset);
      buttonRow.add(extract);
      top.add(buttonRow);
      top.add(boxRow);
      canvas.setBackground(Color.white);
      JScrollPane scroll = new JScrollPane(canvas);
      canvas.addMouseWheelListener(new MainWheelListener(this));
      scroll.addMouseWheelListener(new OtherWheelListener(this));
      add(top, BorderLayout.NORTH);
      add(scroll, BorderLayout.CENTER);
      relayout();
   }

   /** an edge is shown when its kind and both of its end roles are checked */
   final LinkedList shownEdges() {
      LinkedList shown = new LinkedList();
      for (Iterator i = interactions.iterator(); i.hasNext();) {
         InteractionEdge e = (InteractionEdge) i.next();
         if (e.isPredicted() && !boxes[3].isSelected() || e.isBackground() && !boxes[4].isSelected()
               || e.isDuplicated() && !boxes[5].isSelected())
            continue;
         if (boxes[e.getSourceRole().ordinal()].isSelected() && boxes[e.getTargetRole().ordinal()].isSelected())
            shown.add(e);
      }
      return shown;
   }

   /** the nodes of the shown edges, id to role; a node met in several roles keeps the first in NodeRole order */
   private LinkedHashMap shownNodes(LinkedList edges) {
      LinkedHashMap nodes = new LinkedHashMap();
      for (Iterator i = edges.iterator(); i.hasNext();) {
         InteractionEdge e = (InteractionEdge) i.next();
         addNode(nodes, e.getSourceId(), e.getSourceRole());
         addNode(nodes, e.getTargetId(), e.getTargetRole());
      }
      return nodes;
   }

   private static void addNode(LinkedHashMap nodes, String id, NodeRole role) {
      NodeRole old = (NodeRole) nodes.get(id);
      if (old == null || role.ordinal() < old.ordinal())
         nodes.put(id, role);
   }

   private int radius(int nodes) {
      return (int) (Math.max(120, nodes * 9) * zoom);
   }

   /** sizes the drawing area for the shown nodes and the zoom, then repaints */
   private void relayout() {
      int side = 2 * radius(shownNodes(shownEdges()).size()) + 200;
      canvas.setPreferredSize(new Dimension(side, side));
      canvas.revalidate();
      canvas.repaint();
   }

   private void paintNetwork(Graphics2D g) {
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      LinkedList edges = shownEdges();
      LinkedHashMap nodes = shownNodes(edges);
      int r = radius(nodes.size()), centre = r + 100, n = 0;
      LinkedHashMap points = new LinkedHashMap();
      HashSet duplicated = new HashSet();
      for (Iterator i = nodes.keySet().iterator(); i.hasNext(); n++) {
         double angle = 2 * Math.PI * n / nodes.size();
         points.put(i.next(), new int[] { centre + (int) (r * Math.cos(angle)), centre + (int) (r * Math.sin(angle)) });
      }
      for (Iterator i = edges.iterator(); i.hasNext();) {
         InteractionEdge e = (InteractionEdge) i.next();
         int[] a = (int[]) points.get(e.getSourceId()), b = (int[]) points.get(e.getTargetId());
         g.setStroke(e.isBackground() ? dashed : solid);
         g.setColor(e.isExperimental() ? new Color(170, 0, 0) : Color.gray);
         g.drawLine(a[0], a[1], b[0], b[1]);
         if (e.isDuplicated())
            duplicated.add(e.getSourceId());
      }
      g.setStroke(solid);
      int d = (int) Math.max(6, 12 * zoom);
      for (Iterator i = points.keySet().iterator(); i.hasNext();) {
         String id = (String) i.next();
         int[] p = (int[]) points.get(id);
         g.setColor(roleColors[((NodeRole) nodes.get(id)).ordinal()]);
         g.fillOval(p[0] - d / 2, p[1] - d / 2, d, d);
         g.setColor(Color.black);
         if (duplicated.contains(id))
            g.drawOval(p[0] - d / 2 - 3, p[1] - d / 2 - 3, d + 6, d + 6);
         g.drawString(id, p[0] + d / 2 + 2, p[1] - d / 2);
      }
   }

   final void inputKinasesBoxChanged(ItemEvent e) {
      relayout();
   }

   final void kinasesBoxChanged(ItemEvent e) {
      relayout();
   }

   final void substratesBoxChanged(ItemEvent e) {
      relayout();
   }

   final void predictedBoxChanged(ItemEvent e) {
      relayout();
   }

   final void backgroundBoxChanged(ItemEvent e) {
      relayout();
   }

   final void duplicatedBoxChanged(ItemEvent e) {
      relayout();
   }

   /** wheel up zooms in, wheel down zooms out */
   final void zoomByWheel(MouseWheelEvent e) {
      zoom = Math.max(0.1, Math.min(10, zoom * Math.pow(1.1, -e.getWheelRotation())));
      relayout();
   }

   /** Reset: back to the first zoom */
   final void resetZoom(ActionEvent e) {
      zoom = 1;
      relayout();
   }

   /** writes the pair records of the shown edges: a record's first and third fields are its ids */
   final void extractPairRecords(ActionEvent e) {
      HashSet shown = new HashSet();
      for (Iterator i = shownEdges().iterator(); i.hasNext();) {
         InteractionEdge edge = (InteractionEdge) i.next();
         shown.add(edge.getSourceId() + "\t" + edge.getTargetId());
      }
      JFileChooser chooser = new JFileChooser();
      if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
         return;
      try {
         FileWriter writer = new FileWriter(chooser.getSelectedFile());
         for (Iterator i = pairRecords.iterator(); i.hasNext();) {
            String record = (String) i.next();
            String[] fields = record.split("\t");
            if (shown.contains(fields[0] + "\t" + fields[2]))
               writer.write(record + "\n");
         }
         writer.close();
      } catch (IOException ex) {
         ex.printStackTrace();
      }
   }
}
