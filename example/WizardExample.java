/*
 * Builds a two-page AWT wizard in one frame and prints the user's answers when Finish is pressed.
 * main configures both pages from three command-line arguments (default host, port and path),
 * stacks them in a CardLayout panel, and wires Back, Next and Finish. Moving between pages first
 * saves the leaving page's validation key in a static field, then restores the arriving page's key
 * if one was saved. Finish prints both pages' answers and exits with 0, while closing the window
 * exits with 1.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

/**
 * Plays the installer's part: shows the two panels as wizard pages with Back, Next and Finish,
 * and prints the answers on Finish.
 * Usage: java -cp target/classes WizardExample defaultHost defaultPort defaultPath
 */
public class WizardExample
{
   /**
    * These are static so that the button listeners and the two page-switch methods can reach the
    * same frame, card panel and buttons.
    */
   private static final Frame frame = new Frame("Wizard");
   /**
    * CardLayout shows one page at a time, picked by the name each page was added under.
    */
   private static final Panel pages = new Panel(new CardLayout());
   private static final Button back = new Button("< Back");
   private static final Button next = new Button("Next >");
   private static RegisterRepSSL register;
   private static TwoRadioFileLocation fileLocation;
   // The key each page gave when it was left; null until then.
   private static Integer registerKey;
   private static Integer fileLocationKey;

   public static void main(String[] args)
   {
      // The first page, as an installer's dialog definition sets it up.
      register = new RegisterRepSSL();
      register.setTitleLabel("Register with the Repository");
      register.setPrompt("Register this instance with the metadata repository now, or do it later. "
         + "Give the host and port of the repository's directory service.");
      register.setYesStr("Yes, register now");
      register.setNoStr("No, register later");
      register.setHostnameStr("Hostname:");
      register.setPortnumberStr("Port:");
      register.setUseOnlySSLStr("Use only SSL connections");
      register.setUseOnlySSLPrompt("Check this box to reach the directory service through SSL only. "
         + "The port must then be an SSL port.");
      // The three arguments must all be present; with fewer, args[i] throws
      // ArrayIndexOutOfBoundsException before the frame is shown.
      register.setDefaultHost(args[0]);
      register.setDefaultPort(args[1]);

      // The second page.
      fileLocation = new TwoRadioFileLocation();
      fileLocation.setTitleLabel("Configuration File");
      fileLocation.setPrompt("Keep the default configuration file, or select one of your own.");
      fileLocation.setDefaultOptionLabel("Use the default file");
      fileLocation.setBrowseOptionLabel("Select a file:");
      fileLocation.setDefaultPath(args[2]);

      // These names must match the ones passed to CardLayout.show in showFirstPage and
      // showSecondPage, or the switch silently shows nothing new.
      pages.add(register, "register");
      pages.add(fileLocation, "fileLocation");
      Button finish = new Button("Finish");
      back.addActionListener(e -> showFirstPage());
      next.addActionListener(e -> showSecondPage());
      finish.addActionListener(e ->
      {
         // The register answers come out as register flag, host and port, followed by the SSL
         // flag, so Yes with SSL prints "[Y, myhost, 389] Y" when the defaults are kept.
         System.out.println(Arrays.toString(register.getResults()) + " " + register.getUseOnlySSL());
         System.out.println(Arrays.toString(fileLocation.getUserSelection()));
         // Exit code 0 marks a finished wizard, while closing the window exits with 1, so a caller
         // can tell the two apart.
         System.exit(0);
      });
      Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(back);
      buttons.add(next);
      buttons.add(finish);
      // The wizard starts on the first page, so there is nothing to go back to and only Next is
      // live.
      back.setEnabled(false);

      frame.add(pages, BorderLayout.CENTER);
      frame.add(buttons, BorderLayout.SOUTH);
      frame.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            System.exit(1);
         }
      });
      frame.setSize(640, 480);
      frame.setVisible(true);
   }

   private static void showFirstPage()
   {
      // The page being left hands over its key before the card changes, so coming back to it later
      // can restore its choices.
      fileLocationKey = fileLocation.getValidation();
      // The key is null until the register page has been left once, and then there is nothing to
      // restore.
      if (registerKey != null) register.setValidation(registerKey);
      ((CardLayout)pages.getLayout()).show(pages, "register");
      back.setEnabled(false);
      next.setEnabled(true);
   }

   private static void showSecondPage()
   {
      // Next always leaves the register page, so its key is saved here and given back by
      // showFirstPage.
      registerKey = register.getValidation();
      if (fileLocationKey != null) fileLocation.setValidation(fileLocationKey);
      ((CardLayout)pages.getLayout()).show(pages, "fileLocation");
      back.setEnabled(true);
      next.setEnabled(false);
   }
}
