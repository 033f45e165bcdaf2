package oracle.ewt.lwAWT;

import java.awt.Checkbox;

/**
 * Stand-in for the widget toolkit's check box: an AWT radio button when a group is given, a check
 * box when the group is null.
 */
public class LWCheckbox extends Checkbox
{
   public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
   {
      super(label, group, state);
   }
}
