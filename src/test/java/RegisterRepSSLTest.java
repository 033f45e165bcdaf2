/*
 * Drives the registration page in a real Frame through the Ui helpers, clicking check boxes and
 * typing into fields as a user would, then checks the page's getters, label texts and colours.
 * Most tests build the page with page(), which sets all label texts and both defaults before
 * showing it. The tests pin down several rules. The form is built only once both defaults are
 * given. Label setters work before and after that build. No disables and clears the form. Only a
 * one-letter "y" ticks the SSL box. Validation key 0 restores nothing. After each test the frame
 * is disposed.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.util.Collections;
import java.util.List;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import org.junit.After;
import org.junit.Test;

public class RegisterRepSSLTest
{
   /**
    * Long enough to need at least two lines at the 300-pixel width that Ui.show gives the frame,
    * which is the wrapping showsTitleAndWrappedPrompt checks.
    */
   private static final String PROMPT = "Register this instance with the repository now, or do it later.";
   /**
    * JUnit creates a new test instance per test method, so each test gets its own frame.
    */
   private final Frame frame = new Frame();

   @After
   public void closeFrame()
   {
      // Disposing releases the native window, so frames from earlier tests do not pile up or stay
      // on screen.
      frame.dispose();
   }

   // The page as the example sets it up: labels first, then the defaults, then shown.
   private RegisterRepSSL page() throws Exception
   {
      RegisterRepSSL page = new RegisterRepSSL();
      page.setYesStr("Yes");
      page.setNoStr("No");
      page.setHostnameStr("Host:");
      page.setPortnumberStr("Port:");
      page.setUseOnlySSLStr("SSL only");
      page.setUseOnlySSLPrompt("Only through SSL.");
      page.setDefaultHost("myhost");
      page.setDefaultPort("389");
      // Showing comes last, so the form is already built from both defaults when the test first
      // looks for its controls.
      Ui.show(frame, page);
      return page;
   }

   private static List<String> labels(RegisterRepSSL page)
   {
      // Ui.all walks the tree depth-first, so index 0 is the title label above the page body.
      return Ui.all(page, Label.class).stream().map(Label::getText).toList();
   }

   // The SSL explanation, then the prompt.
   private static List<MultiLineLabel> texts(RegisterRepSSL page)
   {
      return Ui.all(page, MultiLineLabel.class);
   }

   private static TextField field(RegisterRepSSL page, int index)
   {
      // Index 0 is the host field and index 1 the port field, as presetAnswersFillTheControls
      // confirms.
      return Ui.all(page, TextField.class).get(index);
   }

   @Test
   public void showsTitleAndWrappedPrompt() throws Exception
   {
      RegisterRepSSL page = new RegisterRepSSL();
      // Before any setter runs, the title already carries a built-in text.
      assertEquals("Register Metadata Repository", labels(page).get(0));
      page.setTitleLabel("Register");
      page.setPrompt(PROMPT);
      Ui.show(frame, page);
      MultiLineLabel prompt = texts(page).get(0);
      assertEquals("Register", labels(page).get(0));
      assertEquals(PROMPT, prompt.getText());
      // A height of at least two font lines proves the prompt was wrapped rather than clipped to
      // one line.
      assertTrue(prompt.getHeight() >= 2 * prompt.getFontMetrics(prompt.getFont()).getHeight());
   }

   @Test
   public void buildsTheFormOnceWhicheverDefaultComesSecond() throws Exception
   {
      RegisterRepSSL page = new RegisterRepSSL();
      page.setDefaultPort("389");
      // With only the port default given, the page has no check boxes yet, because the form is not
      // built.
      assertEquals(0, Ui.all(page, Checkbox.class).size());
      page.setDefaultHost("myhost");
      page.setDefaultHost("other");
      // Three boxes (Yes, No and the SSL box) show the form was built exactly once; the later host
      // default neither adds controls nor replaces the host, which stays "myhost".
      assertEquals(3, Ui.all(page, Checkbox.class).size());
      assertEquals("myhost", page.getHost());
   }

   @Test
   public void labelTextsSetBeforeAndAfterTheBuildReachTheControls() throws Exception
   {
      RegisterRepSSL page = page();
      for (String label : List.of("Yes", "No", "SSL only"))
         assertTrue(Ui.checkbox(page, label).getFont().isBold());
      assertTrue(labels(page).containsAll(List.of("Host:", "Port:")));
      assertEquals("Only through SSL.", texts(page).get(0).getText());

      page.setYesStr("Now");
      page.setNoStr("Later");
      page.setHostnameStr("Server:");
      page.setPortnumberStr("Number:");
      page.setUseOnlySSLStr("Secure");
      page.setUseOnlySSLPrompt("Secure only.");
      // Ui.checkbox throws NoSuchElementException when no box carries the label, so this loop is
      // itself the check that the new texts arrived.
      for (String label : List.of("Now", "Later", "Secure")) Ui.checkbox(page, label);
      assertTrue(labels(page).containsAll(List.of("Server:", "Number:")));
      assertEquals("Secure only.", texts(page).get(0).getText());
   }

   @Test
   public void noDisablesAndClearsTheFormAndYesEnablesIt() throws Exception
   {
      RegisterRepSSL page = page();
      Checkbox ssl = Ui.checkbox(page, "SSL only");
      // The SSL box is ticked first, so the test can see No clear it again.
      Ui.click(ssl);
      Ui.click(Ui.checkbox(page, "No"));
      assertFalse(field(page, 0).isEnabled() || field(page, 1).isEnabled() || ssl.isEnabled());
      // With No, the results are register flag "N" and empty host and port, and the SSL answer
      // also reads "N".
      assertArrayEquals(new String[] {"N", "", ""}, page.getResults());
      assertEquals("N", page.getUseOnlySSL());

      Ui.click(Ui.checkbox(page, "Yes"));
      assertTrue(field(page, 0).isEnabled() && field(page, 1).isEnabled() && ssl.isEnabled());
   }

   @Test
   public void presetAnswersFillTheControls() throws Exception
   {
      RegisterRepSSL page = page();
      page.setHost("repo.example.com");
      page.setPort("1636");
      // A one-letter "y" ticks the box; the longer "yes" below leaves it unticked.
      page.setUseOnlySSL("y");
      assertEquals("repo.example.com", field(page, 0).getText());
      assertEquals("1636", field(page, 1).getText());
      assertTrue(Ui.checkbox(page, "SSL only").getState());
      page.setUseOnlySSL("yes");
      assertFalse(Ui.checkbox(page, "SSL only").getState());
   }

   @Test
   public void sslAnswerGivenBeforeTheDefaultsIsTheStartingState() throws Exception
   {
      RegisterRepSSL page = new RegisterRepSSL();
      // An SSL answer given before the form exists survives the build, and it is read back
      // unchanged as "Y".
      page.setUseOnlySSL("Y");
      page.setDefaultHost("myhost");
      page.setDefaultPort("389");
      assertEquals("Y", page.getUseOnlySSL());
   }

   @Test
   public void readsTheAnswers() throws Exception
   {
      RegisterRepSSL page = page();
      field(page, 0).setText("typed");
      Ui.click(Ui.checkbox(page, "SSL only"));
      // The host is read live from the field, so "typed" replaces the default, while the port
      // keeps its default of 389.
      assertArrayEquals(new String[] {"Y", "typed", "389"}, page.getResults());
      // The single getters return the same three values as getResults, plus the SSL answer.
      assertEquals(List.of("Y", "typed", "389", "Y"),
         List.of(page.getRegister(), page.getHost(), page.getPort(), page.getUseOnlySSL()));
   }

   @Test
   public void highlightedPartsGetBackTheirOwnColour() throws Exception
   {
      RegisterRepSSL page = page();
      // The colours are captured after showing, so they include the text fields' own background
      // rather than an inherited one.
      List<Color> before = backgrounds(page);
      page.markPrompt();
      page.markDirectory();
      page.markUseOnlySSLPrompt();
      // The four parts are the SSL explanation, the prompt and the host and port fields, which
      // backgrounds lists in that order.
      assertEquals(Collections.nCopies(4, Color.yellow), backgrounds(page));
      page.unmarkPrompt();
      page.unmarkDirectory();
      page.unmarkUseOnlySSLPrompt();
      assertEquals(before, backgrounds(page));
   }

   private static List<Color> backgrounds(RegisterRepSSL page)
   {
      return List.of(texts(page).get(0).getBackground(), texts(page).get(1).getBackground(),
         field(page, 0).getBackground(), field(page, 1).getBackground());
   }

   @Test
   public void validationKeyIsZeroAndKeepsNothing() throws Exception
   {
      RegisterRepSSL page = page();
      Ui.click(Ui.checkbox(page, "No"));
      // This page always reports key 0, and restoring 0 leaves the current No answer in place.
      assertEquals(Integer.valueOf(0), page.getValidation());
      page.setValidation(0);
      assertEquals("N", page.getRegister());
   }
}
