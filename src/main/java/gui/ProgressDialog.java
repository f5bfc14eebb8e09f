/*
 * Shows a borderless, always-on-top strip holding a single percentage progress bar, built once in
 * the constructor and then driven by repeated setProgress calls.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public final class ProgressDialog extends JDialog{

  private JPanel contentPanel = new JPanel();

  private JProgressBar progressBar = new JProgressBar();

  private BorderLayout borderLayout = new BorderLayout();
  private FlowLayout flowLayout = new FlowLayout();


  public ProgressDialog(){
     try{
       // Any failure while building the layout is printed rather than thrown, so construction
       // always returns a dialog, possibly only partly built.
       jbInit();
     }
     catch (Exception e){
       e.printStackTrace();
     }
  }


  private void jbInit() throws Exception {
   this.getContentPane().setLayout(borderLayout);
   contentPanel.setLayout(flowLayout);

      progressBar.setStringPainted(true);
      progressBar.setForeground(new Color(39,125,255));
      progressBar.setBorder(BorderFactory.createLineBorder(Color.black));
      progressBar.setPreferredSize(new Dimension(490, 16));
      contentPanel.setBackground(new Color(85,202,240));

      contentPanel.add(progressBar, null);
      getContentPane().add(contentPanel, BorderLayout.CENTER);

      contentPanel.setPreferredSize(new Dimension(500, 25));

      // borderless window that stays above the others
      this.setUndecorated(true);
      this.setAlwaysOnTop(true);
  }

  public void setProgress(double progress) {
    // Values above 100 are clamped to 100; the cast below then truncates rather than rounds, so
    // 99.9 shows as 99 and 150 shows as 100.
    if(progress > 100) progress = 100;
    progressBar.setValue((int)progress);
  }
}
