package oracle.ewt.lwAWT;

import java.awt.Label;

// Stand-in for the widget toolkit's label: an AWT Label.
public class LWLabel extends Label
{
   public LWLabel(String text)
   {
      super(text);
   }
}
