package oracle.ewt.lwAWT.lwText;

// Stand-in for the widget toolkit's text component base: imported by the panels, never used.
public class LWTextComponent
{
}
