package oracle.ewt.lwAWT;

import java.awt.CheckboxGroup;

// Stand-in for the widget toolkit's radio group: an AWT CheckboxGroup.
public class LWCheckboxGroup extends CheckboxGroup
{
}
