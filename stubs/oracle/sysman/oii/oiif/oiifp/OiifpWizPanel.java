package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

/**
 * Stand-in for the installer's wizard-panel base class (the installer is a host program, not
 * rebuilt here): a title line above mainPanel, which holds dlgPanel in its centre.
 */
public class OiifpWizPanel extends Panel
{
   protected Panel mainPanel = new Panel(new BorderLayout());
   protected Panel dlgPanel = new Panel();
   // The colour that marks a highlighted part of the page.
   protected Color _markColor = Color.yellow;
   private Label _titleLabel = new Label();

   public OiifpWizPanel()
   {
      this("");
   }

   public OiifpWizPanel(String title)
   {
      super(new BorderLayout());
      _titleLabel.setFont(new Font(Font.DIALOG, Font.BOLD, 16));
      add(_titleLabel, BorderLayout.NORTH);
      mainPanel.add(dlgPanel, BorderLayout.CENTER);
      add(mainPanel, BorderLayout.CENTER);
      setTitleLabel(title);
   }

   public void setTitleLabel(String title)
   {
      _titleLabel.setText(title);
   }
}
