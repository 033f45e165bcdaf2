package oracle.ewt.lwAWT;

// Stand-in for the widget toolkit's base component: imported by the panels, never used.
public class LWComponent
{
}
