package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the widget toolkit's word wrapper: breaks a text into lines at spaces and line breaks.
public class WordWrapper
{
   private static final WordWrapper _wrapper = new WordWrapper();

   public static WordWrapper getTextWrapper()
   {
      return _wrapper;
   }

   /**
    * Returns the lines of the text, each as wide as fits the width in the given metrics; a word
    * wider than the width stands on a line of its own.
    */
   public String[] wrap(String text, FontMetrics metrics, int width)
   {
      List<String> lines = new ArrayList<>();
      for (String paragraph : text.split("\r?\n", -1))
      {
         String line = "";
         for (String word : paragraph.split(" "))
         {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && metrics.stringWidth(longer) > width)
            {
               lines.add(line);
               longer = word;
            }
            line = longer;
         }
         lines.add(line);
      }
      return lines.toArray(new String[0]);
   }
}
