package oracle.ewt.dialog.directory;

import java.io.File;

// Stand-in for the widget toolkit's directory drive: holds one root of the file system.
public class DirectoryDrive
{
   private final File _root;

   public DirectoryDrive(File root)
   {
      _root = root;
   }
}
