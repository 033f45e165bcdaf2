package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;

// Stand-in for the widget toolkit's text field: an AWT TextField.
public class LWTextField extends TextField
{
   public LWTextField(String text)
   {
      super(text);
   }
}
