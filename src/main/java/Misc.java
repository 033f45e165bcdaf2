import java.awt.Component;
import java.awt.Font;

/**
 * Helpers shared by the wizard panels.
 */
public class Misc
{
   /**
    * Makes the component's font bold. Before the component is in a window its font can still be
    * null; it then gets the bold form of AWT's default font.
    */
   public static void ComponentMakeFontBold(Component component)
   {
      Font font = component.getFont();
      if (font == null) font = new Font(Font.DIALOG, Font.PLAIN, 12);
      component.setFont(font.deriveFont(Font.BOLD));
   }
}
