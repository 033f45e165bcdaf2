package oracle.ewt.multiLineLabel;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.textWrapper.WordWrapper;

/**
 * Stand-in for the widget toolkit's multi-line label: shows its text over as many lines as its
 * width needs, broken by the wrapper it is given. It takes the width the layout gives and asks for
 * the height of the wrapped lines.
 */
public class MultiLineLabel extends Canvas
{
   // Width to wrap at before the layout has given one.
   private static final int FIRST_WIDTH = 400;

   private final WordWrapper _wrapper;
   private String _text;
   private float _aspectRatio;

   public MultiLineLabel(WordWrapper wrapper, String text)
   {
      _wrapper = wrapper;
      _text = text;
   }

   public String getText()
   {
      return _text;
   }

   public void setText(String text)
   {
      _text = text;
      invalidate();
      repaint();
   }

   // The panels pass 0: no ratio, the width comes from the layout.
   public void setPreferredAspectRatio(float ratio)
   {
      _aspectRatio = ratio;
   }

   public void setEnabled(boolean enabled)
   {
      super.setEnabled(enabled);
      repaint();
   }

   private String[] lines()
   {
      return _wrapper.wrap(_text, getFontMetrics(getLabelFont()), getWidth() > 0 ? getWidth() : FIRST_WIDTH);
   }

   private Font getLabelFont()
   {
      Font font = getFont();
      return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
   }

   public Dimension getPreferredSize()
   {
      return new Dimension(0, lines().length * getFontMetrics(getLabelFont()).getHeight());
   }

   public Dimension getMinimumSize()
   {
      return getPreferredSize();
   }

   public void setBounds(int x, int y, int width, int height)
   {
      int before = lines().length;
      super.setBounds(x, y, width, height);
      // Another width may need another number of lines: lay the window out again.
      if (lines().length != before)
         EventQueue.invokeLater(this::revalidate);
   }

   public void paint(Graphics g)
   {
      FontMetrics metrics = g.getFontMetrics(getLabelFont());
      g.setFont(getLabelFont());
      g.setColor(isEnabled() ? getForeground() : Color.gray);
      String[] lines = lines();
      for (int i = 0; i < lines.length; i++)
         g.drawString(lines[i], 0, i * metrics.getHeight() + metrics.getAscent());
   }
}
