import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

// Finds the controls of a shown page and works them as a user does.
class Ui
{
   static <T> List<T> all(Component root, Class<T> type)
   {
      List<T> found = new ArrayList<>();
      if (type.isInstance(root)) found.add(type.cast(root));
      if (root instanceof Container)
         for (Component child : ((Container)root).getComponents())
            found.addAll(all(child, type));
      return found;
   }

   static Checkbox checkbox(Component root, String label)
   {
      return all(root, Checkbox.class).stream().filter(c -> label.equals(c.getLabel())).findFirst().get();
   }

   // What a click does: a radio is selected, a check box toggles, and the box reports the change.
   static void click(Checkbox box) throws Exception
   {
      boolean state = box.getCheckboxGroup() != null || !box.getState();
      EventQueue.invokeAndWait(() ->
      {
         box.setState(state);
         box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
            state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
      });
   }

   // Shows the page in the frame, as the example does, and waits until it is laid out.
   static void show(Frame frame, Component page) throws Exception
   {
      frame.add(page);
      frame.setSize(300, 400);
      frame.setVisible(true);
      EventQueue.invokeAndWait(() -> { });
      EventQueue.invokeAndWait(() -> { });
   }
}
