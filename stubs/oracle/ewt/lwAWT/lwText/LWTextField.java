package oracle.ewt.lwAWT.lwText;

import java.awt.SystemColor;
import java.awt.TextField;

// Stand-in for the widget toolkit's text field: an AWT TextField with the text background of its own.
public class LWTextField extends TextField
{
   public LWTextField(String text)
   {
      super(text);
      setBackground(SystemColor.text);
   }
}
