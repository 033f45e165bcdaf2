import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PanelsTest
{
   // Both pages made and given their defaults as the example does; their answers read back.
   @Test
   public void panelsGiveTheirDefaultAnswers()
   {
      RegisterRepSSL register = new RegisterRepSSL();
      register.setDefaultHost("myhost");
      register.setDefaultPort("389");
      assertArrayEquals(new String[] {"Y", "myhost", "389"}, register.getResults());

      TwoRadioFileLocation fileLocation = new TwoRadioFileLocation();
      fileLocation.setDefaultPath("/etc/hosts");
      assertArrayEquals(new String[] {"NO", ""}, fileLocation.getUserSelection());
   }
}
