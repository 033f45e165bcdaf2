package oracle.ewt.button;

// Stand-in for the widget toolkit's push button: imported by the panels, never used.
public class PushButton
{
}
