/*
 * Immutable pair of an exported file and its path text; an export copied to Downloads carries a
 * null file.
 */
package app.export;

import java.io.File;

public final class ExportResult {
   public final File file;
   public final String path;

   public ExportResult(File file, String path) {
      this.file = file;
      this.path = path;
   }
}
