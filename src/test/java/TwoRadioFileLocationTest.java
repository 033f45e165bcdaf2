/*
 * Tests the file-location page, which offers two radio options (keep the default path or select
 * one), a path field and a Browse button. Tests show the page in a real Frame and work it through
 * the Ui helpers. The Browse tests press Browse on the event thread and answer the real FileDialog
 * from the test thread. The validation tests show that a key saves the radio choice and the path
 * in a static table, and that setValidation brings both back. The remaining tests cover null
 * labels being ignored, setUserSelection, highlight colours, and two pages in one frame staying
 * independent.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import org.junit.After;
import org.junit.Test;

public class TwoRadioFileLocationTest
{
   /**
    * Each test instance gets a new frame, and every dialog the page opens must be owned by it for
    * browse() to find the dialog.
    */
   private final Frame frame = new Frame();

   @After
   public void closeFrame()
   {
      frame.dispose();
   }

   // The page as the example sets it up, shown in the frame.
   private TwoRadioFileLocation page() throws Exception
   {
      TwoRadioFileLocation page = new TwoRadioFileLocation();
      page.setTitleLabel("Configuration File");
      page.setPrompt("Keep the default file, or select one.");
      page.setDefaultOptionLabel("Default");
      page.setBrowseOptionLabel("Select:");
      // The default path is also the field's starting text, which several assertions expect to
      // read back.
      page.setDefaultPath("/etc/hosts");
      Ui.show(frame, page);
      return page;
   }

   private static TextField field(TwoRadioFileLocation page)
   {
      // The page has a single text field and a single button, so index 0 picks the path field and
      // Browse.
      return Ui.all(page, TextField.class).get(0);
   }

   private static Button browse(TwoRadioFileLocation page)
   {
      return Ui.all(page, Button.class).get(0);
   }

   @Test
   public void showsPromptOptionsFieldAndBrowse() throws Exception
   {
      // The constructor takes the prompt, the path, the default-option label and the browse-option
      // label, in the order the assertion pairs them with the getters.
      TwoRadioFileLocation page = new TwoRadioFileLocation("Pick one.", "/opt", "Keep", "Pick");
      assertEquals(List.of("Pick one.", "/opt", "Keep", "Pick"), List.of(page.getPrompt(),
         field(page).getText(), page.getDefaultOptionLabel(), page.getBrowseOptionLabel()));

      page = page();
      assertEquals("Configuration File", Ui.all(page, Label.class).get(0).getText());
      assertEquals("/etc/hosts", field(page).getText());
      assertEquals("Browse", browse(page).getLabel());
      // The default option starts selected.
      assertTrue(Ui.checkbox(page, "Default").getState());
      // A null prompt is ignored, and the earlier prompt stays.
      page.setPrompt(null);
      assertEquals("Keep the default file, or select one.", page.getPrompt());
   }

   @Test
   public void optionLabelsAreSetAndNullIsIgnored() throws Exception
   {
      TwoRadioFileLocation page = page();
      page.setBrowseOptionLabel(null);
      page.setDefaultOptionLabel(null);
      assertEquals("Select:", page.getBrowseOptionLabel());
      assertEquals("Default", page.getDefaultOptionLabel());
   }

   @Test
   public void radiosEnableTheFieldAndGiveTheChoice() throws Exception
   {
      TwoRadioFileLocation page = page();
      Ui.click(Ui.checkbox(page, "Select:"));
      assertTrue(field(page).isEnabled() && browse(page).isEnabled());
      // Choosing Select gives "YES" plus the field's text, while Default gives "NO" with an empty
      // path even though the field still holds text.
      assertArrayEquals(new String[] {"YES", "/etc/hosts"}, page.getUserSelection());
      Ui.click(Ui.checkbox(page, "Default"));
      assertFalse(field(page).isEnabled() || browse(page).isEnabled());
      assertArrayEquals(new String[] {"NO", ""}, page.getUserSelection());
   }

   // Presses Browse, answers each file dialog it shows in turn, and waits for Browse to return.
   @SafeVarargs
   private void browse(TwoRadioFileLocation page, Consumer<FileDialog>... answers) throws Exception
   {
      // Select is chosen first so that the field and the Browse button are enabled.
      Ui.click(Ui.checkbox(page, "Select:"));
      CountDownLatch done = new CountDownLatch(1);
      Button browse = browse(page);
      // The press runs later on the event thread, because the handler shows a modal FileDialog and
      // blocks until it closes; this leaves the test thread free to find and answer the dialog,
      // and done is counted down only after the handler returns.
      EventQueue.invokeLater(() ->
      {
         browse.dispatchEvent(new ActionEvent(browse, ActionEvent.ACTION_PERFORMED, "Browse"));
         done.countDown();
      });
      for (Consumer<FileDialog> answer : answers)
      {
         // The dialog must be owned by the Frame that holds the page.
         FileDialog dialog = null;
         // The loop polls every 10 ms until the dialog is showing; if it never appears, the
         // 20-second test timeout ends the wait.
         while (dialog == null)
         {
            Thread.sleep(10);
            for (Window window : frame.getOwnedWindows())
               if (window instanceof FileDialog && window.isShowing()) dialog = (FileDialog)window;
         }
         // Copied to a final local so the lambda can capture the dialog.
         FileDialog shown = dialog;
         // Answering on the event thread keeps AWT calls on one thread while the modal dialog
         // pumps events.
         EventQueue.invokeAndWait(() -> answer.accept(shown));
      }
      // The wait holds until Browse has fully returned, so the assertions see the field as the
      // handler left it.
      done.await();
   }

   private static void cancel(FileDialog dialog)
   {
      // findFirst().get() throws if the dialog has no button labelled Cancel.
      Button cancel = Ui.all(dialog, Button.class).stream().filter(b -> b.getLabel().equals("Cancel")).findFirst().get();
      cancel.dispatchEvent(new ActionEvent(cancel, ActionEvent.ACTION_PERFORMED, cancel.getActionCommand()));
   }

   @Test(timeout = 20000)
   public void browsePutsTheChosenFileInTheField() throws Exception
   {
      TwoRadioFileLocation page = page();
      browse(page, dialog ->
      {
         List<TextField> fields = Ui.all(dialog, TextField.class);
         // The last text field in the dialog is taken as the file-name entry, and firing its
         // action accepts the typed path.
         TextField selection = fields.get(fields.size() - 1);
         selection.setText("/tmp/chosen.cfg");
         selection.dispatchEvent(new ActionEvent(selection, ActionEvent.ACTION_PERFORMED, "/tmp/chosen.cfg"));
      });
      assertArrayEquals(new String[] {"YES", "/tmp/chosen.cfg"}, page.getUserSelection());
   }

   @Test(timeout = 20000)
   public void browseReopensOnCancelAndTwoCancelsKeepTheField() throws Exception
   {
      TwoRadioFileLocation page = page();
      // The first cancel makes Browse open the dialog again, and the second cancel ends it with
      // the field unchanged, so two answers are supplied.
      browse(page, TwoRadioFileLocationTest::cancel, TwoRadioFileLocationTest::cancel);
      assertEquals("/etc/hosts", field(page).getText());
   }

   @Test
   public void savedKeyBringsBackTheChoiceAndPath() throws Exception
   {
      TwoRadioFileLocation page = page();
      Ui.click(Ui.checkbox(page, "Select:"));
      // This key stands for the current state, with Select chosen and the path "/etc/hosts".
      Integer key = page.getValidation();
      Ui.click(Ui.checkbox(page, "Default"));
      field(page).setText("/other");
      // Restoring the key overwrites both the later Default choice and the "/other" text.
      page.setValidation(key);
      assertTrue(field(page).isEnabled() && Ui.checkbox(page, "Select:").getState());
      assertArrayEquals(new String[] {"YES", "/etc/hosts"}, page.getUserSelection());
      // Restoring an existing key does not issue a new one.
      assertEquals(key, page.getValidation());

      page.setValidation(0);
      // Key 0 has nothing saved, and afterwards the page reports a fresh key numbered above the
      // earlier one.
      assertTrue(page.getValidation() > key);
   }

   @Test
   public void badSavedChoiceWarnsAndFallsBackToTheDefault() throws Exception
   {
      TwoRadioFileLocation page = page();
      Integer key = page.getValidation();
      // savedRadioStates is static, so one table of key to radio state is shared by every page;
      // storing 2 plants a state the page does not accept.
      Field states = TwoRadioFileLocation.class.getDeclaredField("savedRadioStates");
      states.setAccessible(true);
      ((Hashtable<Integer, Integer>)states.get(null)).put(key, 2);
      // System.out is swapped to capture the warning, then put back before the assertions, so a
      // failing assertion still prints to the console.
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed));
      page.setValidation(key);
      System.setOut(out);
      assertTrue(printed.toString().startsWith("Warning"));
      assertTrue(Ui.checkbox(page, "Default").getState());
      assertEquals("NO", page.getUserSelection()[0]);
   }

   @Test
   public void setUserSelectionIsTheTwinOfGetUserSelection() throws Exception
   {
      TwoRadioFileLocation page = page();
      // setUserSelection takes the same two-element shape that getUserSelection returns, and it
      // sets the radio, the enabled state and the path from it.
      page.setUserSelection(new String[] {"YES", "/tmp/mine.cfg"});
      assertTrue(field(page).isEnabled() && browse(page).isEnabled() && Ui.checkbox(page, "Select:").getState());
      assertArrayEquals(new String[] {"YES", "/tmp/mine.cfg"}, page.getUserSelection());
      page.setUserSelection(new String[] {"NO", ""});
      assertFalse(field(page).isEnabled() || browse(page).isEnabled());
      assertArrayEquals(new String[] {"NO", ""}, page.getUserSelection());
   }

   @Test
   public void highlightedPartsGetBackTheirOwnColour() throws Exception
   {
      TwoRadioFileLocation page = page();
      List<Color> before = backgrounds(page);
      page.markPrompt();
      page.markDirectory();
      page.markBrowseOptionLabel();
      page.markDefaultOptionLabel();
      // The four marked parts are the prompt, the path field and both radios, which backgrounds
      // lists in that order.
      assertEquals(Collections.nCopies(4, Color.yellow), backgrounds(page));
      page.unmarkPrompt();
      page.unmarkDirectory();
      page.unmarkBrowseOptionLabel();
      page.unmarkDefaultOptionLabel();
      assertEquals(before, backgrounds(page));
   }

   private static List<Color> backgrounds(TwoRadioFileLocation page)
   {
      return List.of(Ui.all(page, MultiLineLabel.class).get(0).getBackground(), field(page).getBackground(),
         Ui.checkbox(page, "Select:").getBackground(), Ui.checkbox(page, "Default").getBackground());
   }

   @Test
   public void twoPagesInOneFrameKeepTheirOwnChoicesAndPaths() throws Exception
   {
      TwoRadioFileLocation first = page();
      // The second page gets only a default path, which is enough to build its radios and field.
      TwoRadioFileLocation second = new TwoRadioFileLocation();
      second.setDefaultPath("/second");
      // The second page sits in its own panel in the same frame, so both pages are live at once.
      Panel pages = new Panel();
      frame.add(pages);
      pages.add(second);
      Ui.click(Ui.checkbox(first, "Select:"));
      assertTrue(field(first).isEnabled());
      // Each page keeps its own radio group, so choosing Select on the first page leaves the
      // second on Default.
      assertFalse(field(second).isEnabled());
      assertArrayEquals(new String[] {"YES", "/etc/hosts"}, first.getUserSelection());
      assertArrayEquals(new String[] {"NO", ""}, second.getUserSelection());
   }
}
