package oracle.ewt.lwAWT;

import java.awt.Button;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Stand-in for the widget toolkit's button: an AWT Button that Alt with its mnemonic letter
 * presses while it is showing and enabled.
 */
public class LWButton extends Button
{
   // A look hint for the last button of a row; only kept.
   private boolean _rightmost;

   public LWButton(String label)
   {
      super(label);
   }

   public void setRightmost(boolean rightmost)
   {
      _rightmost = rightmost;
   }

   public void setMnemonicChar(char mnemonic)
   {
      int keyCode = KeyEvent.getExtendedKeyCodeForChar(mnemonic);
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e ->
      {
         if (e.getID() != KeyEvent.KEY_PRESSED || !e.isAltDown() || e.getKeyCode() != keyCode
             || !isShowing() || !isEnabled())
            return false;
         processActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
         return true;
      });
   }
}
