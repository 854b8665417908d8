/*
 * Exports test records either as a PDF or as a ZIP holding a CSV plus the records' images, and
 * writes RLU measurement CSVs. exportTestData creates its working files in the app cache directory
 * through createFile and getExportCacheDir and fills them with PdfReport, writeCsv and writeZip.
 * It then either returns the cache file or copies it to the public Downloads/SSR990 folder through
 * copyToDownloads and deletes the cache copy. writeCsv and writeZip number images with the same
 * rule, so the CSV image column matches the ZIP entry names. shareFile sends a file through a
 * chooser using a URI from getShareUri.
 */
package app.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.db.curve.CsvWriter;

import com.huawei.hms.framework.common.IoUtils;
import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;
import model.MeasureResult;
import provider.ProviderPaths;
import app.db.entity.CheckRecord;
import app.entity.ProductRecord;
import app.db.entity.TestItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class ExportUtils {
   /**
    * Public downloads folder name, a path separator and SSR990. It serves as the MediaStore
    * relative path on API 29+, appears in the mkdirs error text, and starts the path text that
    * copyToDownloads returns.
    */
   public static final String downloadPath;

   static {
      StringBuilder builder = new StringBuilder();
      builder.append(Environment.DIRECTORY_DOWNLOADS);
      builder.append(File.separator);
      builder.append("SSR990");
      downloadPath = builder.toString();
   }

   /**
    * Returns an empty new file in the export cache directory. It returns null when no cache
    * directory is available or the file is still missing after creation. An existing file with the
    * same name is deleted first, so each export starts from zero bytes. createNewFile may throw
    * IOException.
    */
   public static File createFile(String name) throws IOException {
      File dir = getExportCacheDir();
      if (dir == null) {
         return null;
      } else {
         File file = new File(dir, name);
         file.getAbsolutePath();
         if (file.exists()) {
            file.delete();
         }

         file.createNewFile();
         if (file.exists()) {
            // The dir variable is reused for the return value: the created file, or null.
            dir = file;
         } else {
            dir = null;
         }

         return dir;
      }
   }

   /**
    * Deletes a directory tree depth-first. A missing directory counts as deleted and returns true;
    * null or a plain file returns false. The walk stops at the first child that cannot be deleted
    * and returns false, leaving the remaining entries in place.
    */
   public static boolean deleteRecursively(File dir) {
      boolean deleted = false;
      if (dir == null) {
         return false;
      } else if (!dir.exists()) {
         return true;
      } else if (!dir.isDirectory()) {
         return false;
      } else {
         File[] files = dir.listFiles();
         if (files != null) {
            int count = files.length;
            int index = 0;

            while(true) {
               if (index >= count) {
                  break;
               }

               File child = files[index];
               if (child.isFile()) {
                  if (!child.delete()) {
                     return false;
                  }
               } else if (child.isDirectory() && !deleteRecursively(child)) {
                  return false;
               }

               ++index;
            }
         }

         if (dir.delete()) {
            deleted = true;
         }

         return deleted;
      }
   }

   /**
    * Ignores the result of delete and swallows any Throwable, so cleanup in a catch block never
    * replaces the original exception.
    */
   public static void deleteQuietly(File file) {
      if (file != null) {
         try {
            file.delete();
            file.toString();
         } catch (Throwable ignored) {
         }
      }

   }

   /**
    * Writes a PDF when the export_type value read through MMKV is non-zero, and otherwise writes a
    * CSV and zips it with the images. With keepFile set, the cache file and its absolute path are
    * returned. Otherwise the file is copied to Downloads, the cache copy is deleted, and the
    * result holds a null file and the Downloads path text. On any exception the partial files are
    * deleted and the exception is rethrown.
    */
   public static ExportResult exportTestData(ArrayList list, boolean showProductType, boolean keepFile) throws IOException {
      File file = null;
      if (MMKV.i().c(0, "export_type") != 0) {
         try {
            // Name pattern: SSR990_test_data_ followed by a yyyyMMddHHmmss timestamp in the
            // default locale and .pdf; exports made within the same second get the same name.
            String name = "SSR990_test_data_"
                  + (new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())).format(new Date()) + ".pdf";
            file = createFile(name);
            if (file == null) {
               throw new IllegalArgumentException("Error create PDF file.");
            }

            PdfReport.writePdf(file, list, showProductType);
            if (keepFile) {
               return new ExportResult(file, file.getAbsolutePath());
            }

            // If the copy throws, the catch below deletes the cache PDF, so no copy remains in the
            // cache on failure.
            String path = copyToDownloads(file, name);
            deleteQuietly(file);
            return new ExportResult((File)null, path);
         } catch (Exception e) {
            deleteQuietly(file);
            throw e;
         }
      } else {
         File zipFile = null;
         try {
            // The timestamp is taken before the CSV is written, so the ZIP name reflects the start
            // of the export.
            String time = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())).format(new Date());
            // The fixed name data.csv also becomes the entry name inside the ZIP; writeZip deletes
            // this file once the archive is complete.
            file = createFile("data.csv");
            if (file == null) {
               throw new IllegalArgumentException("Error create CSV file.");
            }

            writeCsv(file, list, showProductType);
            String zipName = "SSR990_test_data_" + time + ".zip";
            zipFile = createFile(zipName);
            if (zipFile == null) {
               throw new IllegalArgumentException("Error create ZIP file.");
            }

            writeZip(list, zipFile, file);
            if (keepFile) {
               return new ExportResult(zipFile, zipFile.getAbsolutePath());
            }

            String path = copyToDownloads(zipFile, zipName);
            deleteQuietly(zipFile);
            return new ExportResult((File)null, path);
         } catch (Exception e) {
            // file may already have been deleted by writeZip; a second delete just returns false.
            deleteQuietly(file);
            deleteQuietly(zipFile);
            throw e;
         }
      }
   }

   /** A value holding a comma, a quote or a line break is put in quotes, its quotes doubled. */
   public static String csvField(Object value) {
      // String.valueOf turns null into the text null. Example: a"b,c becomes "a""b,c", while plain
      // text such as abc is returned unchanged.
      String text = String.valueOf(value);
      return text.matches("(?s).*[,\"\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
   }

   /** Turns the commas outside double quotes into the separator; a quoted value keeps its commas. */
   public static String toSeparator(String line, String separator) {
      StringBuilder out = new StringBuilder(line.length());
      boolean quoted = false;
      for (char c : line.toCharArray()) {
         // The flag flips on every quote, so a doubled quote inside a quoted value flips twice and
         // leaves the state unchanged. Example with separator ";": x,"a,b",y becomes x;"a,b";y.
         quoted ^= c == '"';
         out.append(c == ',' && !quoted ? separator : String.valueOf(c));
      }
      return out.toString();
   }

   /**
    * Writes a byte order mark, a header line, then one line per TestItem of each ProductRecord.
    * Rows are numbered from 1 across all records, and the record's fields repeat on every item
    * row. Each line ends with a trailing separator before the newline, and the file descriptor is
    * synced after every write. When DebugConfig.functionOpen is set, the product type column is
    * forced on and the range and RLU columns are added.
    */
   public static void writeCsv(File file, ArrayList list, boolean showProductType) throws IOException {
      if (DebugConfig.functionOpen) {
         showProductType = true;
      }

      // Pattern #0.000 with English symbols always gives three decimals and a dot: 3.14159 becomes
      // 3.142, 0.5 becomes 0.500.
      DecimalFormat format = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
      // Value 1 selects semicolon and 2 selects tab; 0 and any other value fall back to comma.
      int separatorType = MMKV.i().c(2, "csv_separator");
      String separator;
      if (separatorType != 0) {
         if (separatorType == 1) {
            separator = ";";
         } else if (separatorType == 2) {
            separator = "\t";
         } else {
            separator = ",";
         }
      } else {
         separator = ",";
      }

      Charset charset;
      byte[] bom;
      // Byte order mark matching the chosen encoding
      if (MMKV.i().c(1, "csv_encoding") == 0) {
         bom = new byte[]{-17, -69, -65};
         charset = StandardCharsets.UTF_8;
      } else {
         bom = new byte[]{-1, -2};
         charset = StandardCharsets.UTF_16LE;
      }

      FileOutputStream stream = null;
      try {
         stream = new FileOutputStream(file);
         // The BOM goes out before any text, so it is the first bytes of the file.
         stream.write(bom);
         stream.getFD().sync();
         StringBuilder builder = new StringBuilder();
         builder.append(AppUtils.getStringSafe(R.string.title_id));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.product_name));
         builder.append(",");
         if (showProductType) {
            builder.append(AppUtils.getStringSafe(R.string.product_type));
            builder.append(",");
         }
         builder.append(AppUtils.getStringSafe(R.string.product_code));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.batch_no));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.test_item));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.test_sample));
         builder.append(",");
         if (DebugConfig.functionOpen) {
            builder.append(AppUtils.getStringSafe(R.string.detection_range));
            builder.append(",");
            builder.append(AppUtils.getStringSafe(R.string.rlu_value));
            builder.append(",");
         }
         builder.append(AppUtils.getStringSafe(R.string.test_result));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.test_time));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.mark_no));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.operator));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.remark));
         builder.append(",");
         builder.append(AppUtils.getStringSafe(R.string.image_no));
         builder.append(",\n");
         String header = builder.toString();
         // Lines are built with commas and converted as a whole, so a comma inside header text is
         // converted too; a row's text values are quoted where they hold a comma.
         if (!TextUtils.equals(separator, ",")) {
            header = header.replace(",", separator);
         }

         stream.write(header.getBytes(charset));
         stream.getFD().sync();

         StringBuilder row = new StringBuilder();
         int size = list.size();
         // imageNo increases only when a record's image file exists, and rowNo increases once per
         // item; both run across the whole list.
         int imageNo = 0;
         int rowNo = 0;
         int index = 0;
         while (index < size) {
            ProductRecord productRecord = (ProductRecord) list.get(index);
            ++index;
            CheckRecord record = productRecord.record;
            List items = productRecord.items;
            // Stays empty when the record has no image path or the file is gone, so that row's
            // image column is blank.
            String imageName = "";
            String imagePath = record.imagePath;
            if (!TextUtils.isEmpty(imagePath)) {
               File image = new File(imagePath);
               if (image.exists()) {
                  // A record with an existing image but no items still uses up an image number
                  // without writing a row; writeZip counts it the same way, so numbering stays
                  // aligned.
                  ++imageNo;
                  imageName = imageNo + "_" + image.getName();
               }
            }

            for (TestItem item : (List<TestItem>) items) {
               // The builder is cleared and reused for every row instead of being allocated per
               // item.
               row.delete(0, row.length());
               ++rowNo;
               row.append(rowNo);
               row.append(",");
               row.append(csvField(record.productName));
               row.append(",");
               if (showProductType) {
                  row.append(AppUtils.getProductTypeName(record.productType));
                  row.append(",");
               }
               row.append(csvField(record.productCode));
               row.append(",");
               row.append(csvField(record.batchNo));
               row.append(",");
               row.append(csvField(item.name));
               row.append(",");
               row.append(csvField(item.sample));
               row.append(",");
               if (DebugConfig.functionOpen) {
                  row.append(item.limitLow);
                  row.append("~");
                  row.append(item.limitHigh);
                  row.append(",");
                  row.append(AppUtils.formatFloat(format, item.value));
                  row.append(",");
               }
               row.append(AppUtils.getResultText(item.result, true));
               row.append(",");
               row.append(record.getTestTime());
               row.append(",");
               row.append(csvField(record.markNo));
               row.append(",");
               row.append(csvField(record.operator));
               row.append(",");
               row.append(csvField(record.remark));
               row.append(",");
               row.append(imageName);
               row.append(",");
               row.append("\n");
               String line = row.toString();
               if (!TextUtils.equals(separator, ",")) {
                  // toSeparator is used for rows instead of replace, so commas inside quoted
                  // values survive the separator change.
                  line = toSeparator(line, separator);
               }

               stream.write(line.getBytes(charset));
               // Every row is synced to the device before the next one is built.
               stream.getFD().sync();
            }
         }
      } finally {
         // Runs in finally, so the stream is closed whether or not a write throws.
         IoUtils.closeSecure(stream);
      }
   }

   /**
    * Writes two sections: first one row per channel of each result, then a blank line, a title row
    * and one raw-data row per result. Every per-channel list must hold at least tCount
    * elements, and the Float lists must hold no nulls.
    */
   public static void writeRluCsv(File file, ArrayList list) throws IOException {
      DecimalFormat format = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
      // writer.stream is opened and assigned here, before any setContent call, and closed in
      // finally. The BOM taken from the writer is written first.
      CsvWriter writer = new CsvWriter(file);
      try {
         FileOutputStream stream = new FileOutputStream(file);
         writer.stream = stream;
         stream.write((byte[]) writer.bom);
         ((FileOutputStream) writer.stream).getFD().sync();
         writer.setContent(AppUtils.getStringSafe(R.string.rlu_csv_title));
         StringBuilder builder = new StringBuilder();
         int rowNo = 0;
         for (int index = 0; index < list.size(); index++) {
            MeasureResult result = (MeasureResult) list.get(index);
            String time = AppUtils.formatDate(result.testTime, "yyyy-MM-dd HH:mm:ss");
            for (int channel = 0; channel < result.tCount; channel++) {
               ++rowNo;
               builder.append(rowNo);
               builder.append(",");
               // Ids take the form of a four-digit result number and a one-based channel: the
               // third result's first channel gives 0003_1. The digits come from the default
               // locale, so they may not be ASCII.
               builder.append(String.format(Locale.getDefault(), "%04d", Integer.valueOf(index + 1)));
               builder.append("_");
               builder.append(channel + 1);
               builder.append(",");
               // Peak locations are written as they are, while the signal values go through the
               // three-decimal format.
               builder.append(result.tLocs.get(channel));
               builder.append(",");
               builder.append(result.cLoc);
               builder.append(",");
               builder.append(format.format(result.origTs.get(channel)));
               builder.append(",");
               builder.append(format.format(result.origC));
               builder.append(",");
               builder.append(format.format(result.regressTs.get(channel)));
               builder.append(",");
               builder.append(format.format(result.regressC));
               builder.append(",");
               builder.append(AppUtils.formatFloat(format, ((Float) result.origRlus.get(channel)).floatValue()));
               builder.append(",");
               builder.append(AppUtils.formatFloat(format, ((Float) result.origCrossDtRlus.get(channel)).floatValue()));
               builder.append(",");
               builder.append(AppUtils.formatFloat(format, ((Float) result.regressRRlus.get(channel)).floatValue()));
               builder.append(",");
               builder.append(AppUtils.formatFloat(format, ((Float) result.regressRqRlus.get(channel)).floatValue()));
               builder.append(",");
               builder.append(AppUtils.formatFloat(format, ((Float) result.regressRaRlus.get(channel)).floatValue()));
               builder.append(",");
               builder.append(csvField(result.title));
               builder.append(",");
               int productType = result.productType;
               String typeName;
               // Types other than 0, 1 and 5 get the unknown label.
               if (productType == 0) {
                  typeName = AppUtils.getStringSafe(R.string.product_type_card_rlu);
               } else if (productType == 1) {
                  typeName = AppUtils.getStringSafe(R.string.product_type_strip_rlu);
               } else if (productType == 5) {
                  typeName = AppUtils.getStringSafe(R.string.product_type_strip_85_rlu);
               } else {
                  typeName = AppUtils.getStringSafe(R.string.unknown);
               }

               builder.append(typeName);
               builder.append(",");
               builder.append(result.testNo);
               builder.append(",");
               builder.append(result.deviceName);
               builder.append(",");
               builder.append(time);
               builder.append(",");
               builder.append("\n");
               writer.setContent(builder.toString());
               builder.delete(0, builder.length());
            }
         }

         // A blank line separates the per-channel section from the raw-data section.
         builder.append("\n");
         builder.append(AppUtils.getStringSafe(R.string.rlu_orig_data));
         builder.append(",");
         builder.append("\n");
         writer.setContent(builder.toString());
         builder.delete(0, builder.length());
         for (int index = 0; index < list.size(); index++) {
            // Rows start with No. and a four-digit number, e.g. No.0001, followed by every raw
            // value and a trailing separator. An empty rawData list leaves just No.0001 and one
            // separator.
            builder.append(String.format(Locale.getDefault(), "No.%04d", Integer.valueOf(index + 1)));
            builder.append(",");
            for (Float value : (List<Float>) ((MeasureResult) list.get(index)).rawData) {
               // append(Object) uses Float.toString, so raw values are not rounded: 1.5 is written
               // as 1.5, not 1.500.
               builder.append(value);
               builder.append(",");
            }

            builder.append("\n");
            writer.setContent(builder.toString());
            builder.delete(0, builder.length());
         }
      } finally {
         IoUtils.closeSecure((FileOutputStream) writer.stream);
      }
   }

   /**
    * Puts the CSV in as the first entry under its own file name. Each existing image follows as an
    * entry named with a running number, an underscore and the image file name, e.g. 1_photo.jpg.
    * Images are numbered exactly as in writeCsv, so the CSV image column points at these entries.
    * The prefix also keeps two images with the same file name apart.
    */
   public static void writeZip(ArrayList list, File zipFile, File csvFile) throws IOException {
      FileInputStream input = null;
      ZipOutputStream zip = null;
      FileOutputStream output = null;
      try {
         output = new FileOutputStream(zipFile);
         zip = new ZipOutputStream(output);
         zip.putNextEntry(new ZipEntry(csvFile.getName()));
         input = new FileInputStream(csvFile);
         IoUtils.copy(input, zip);
         zip.closeEntry();
         // Each input is closed right after its entry. The finally block still closes the last one
         // if a copy throws midway.
         IoUtils.closeSecure(input);
         int size = list.size();
         int imageNo = 0;
         int index = 0;
         while (index < size) {
            String imagePath = ((ProductRecord) list.get(index)).record.imagePath;
            ++index;
            if (TextUtils.isEmpty(imagePath)) {
               continue;
            }

            File image = new File(imagePath);
            if (!image.exists()) {
               continue;
            }

            zip.putNextEntry(new ZipEntry(++imageNo + "_" + image.getName()));
            input = new FileInputStream(image);
            IoUtils.copy(input, zip);
            zip.closeEntry();
            IoUtils.closeSecure(input);
         }

         // finish writes the archive's central directory before the streams are closed.
         zip.finish();
      } finally {
         IoUtils.closeSecure(input);
         IoUtils.closeSecure(zip);
         IoUtils.closeSecure(output);
      }

      // Runs only when the archive was written without an exception; on failure the caller's catch
      // deletes the CSV instead.
      csvFile.delete();
   }

   /**
    * Prefers the external cache directory and falls back to internal cache. It creates the
    * directory if needed and returns null if it still does not exist; createFile relies on that
    * null.
    */
   public static File getExportCacheDir() {
      Context context = AppUtils.getApplication();
      File dir = context.getExternalCacheDir();
      if (dir == null) {
         dir = context.getCacheDir();
      }

      if (dir == null) {
         dir = null;
      } else {
         dir.mkdirs();
         dir.toString();
         if (!dir.exists()) {
            dir = null;
         }
      }

      return dir;
   }

   /**
    * On API 24+, builds a content URI from the configured provider roots. Below that it returns a
    * plain file URI.
    */
   public static Uri getShareUri(File file) {
      if (Build.VERSION.SDK_INT >= 24) {
         ProviderPaths paths = FileProvider.c(AppUtils.getApplication(), "com.mz.ssr990.fileProvider");

         String canonicalPath;
         try {
            canonicalPath = file.getCanonicalPath();
         } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
         }

         // Pick the most specific configured root containing the file
         Map.Entry best = null;
         // The longest root containing the file wins: for roots /a and /a/b and the file
         // /a/b/c.zip, /a/b is chosen.
         for (Map.Entry entry : (Set<Map.Entry>) paths.roots.entrySet()) {
            String rootPath = ((File) entry.getValue()).getPath();
            if (ProviderPaths.isInRoot(canonicalPath, rootPath)
                  && (best == null || rootPath.length() > ((File) best.getValue()).getPath().length())) {
               best = entry;
            }
         }

         if (best == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
         } else {
            String rootPath = ((File) best.getValue()).getPath();
            String relativePath;
            // A root that ends with a slash has no separator to skip; otherwise one extra
            // character is skipped. For root /a/b and file /a/b/c.zip the relative part is c.zip.
            if (rootPath.endsWith("/")) {
               relativePath = canonicalPath.substring(rootPath.length());
            } else {
               relativePath = canonicalPath.substring(rootPath.length() + 1);
            }

            // The root key is fully encoded while the relative path keeps its slashes: key cache
            // with relative path x/a b.zip gives cache/x/a%20b.zip.
            String encodedPath = Uri.encode((String) best.getKey()) + "/" + Uri.encode(relativePath, "/");
            return (new Uri.Builder()).scheme("content").authority(paths.authority).encodedPath(encodedPath).build();
         }
      } else {
         return Uri.fromFile(file);
      }
   }

   /**
    * Copies a finished export into the public Downloads/SSR990 folder. It throws
    * IllegalArgumentException when the source is missing and IOException when the target cannot be
    * created or opened. Both branches return downloadPath, a slash and the name, not the content
    * URI or the absolute path.
    */
   public static String copyToDownloads(File file, String name) throws IOException {
      if (!file.exists()) {
         throw new IllegalArgumentException("source file not exists");
      }

      Context context = AppUtils.getApplication();
      if (Build.VERSION.SDK_INT >= 29) {
         ContentResolver resolver = context.getContentResolver();
         ContentValues values = new ContentValues();
         values.put("_display_name", name);
         // The extension check uses a lowercased name, so REPORT.PDF maps to application/pdf;
         // unknown extensions get application/octet-stream.
         String lowerName = name.toLowerCase(Locale.getDefault());
         String mimeType = "application/octet-stream";
         if (lowerName.endsWith(".pdf")) {
            mimeType = "application/pdf";
         } else if (lowerName.endsWith(".zip")) {
            mimeType = "application/zip";
         } else if (lowerName.endsWith(".csv")) {
            mimeType = "text/csv";
         }

         values.put("mime_type", mimeType);
         values.put("relative_path", downloadPath);
         // The entry is marked pending while its bytes are copied, and the update below clears the
         // mark once the copy has finished.
         values.put("is_pending", Integer.valueOf(1));
         Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
         if (uri == null) {
            throw new IOException("insert MediaStore.Downloads failed");
         }

         // Both streams are closed by try-with-resources before the pending flag is cleared.
         try (OutputStream output = resolver.openOutputStream(uri);
              FileInputStream input = new FileInputStream(file)) {
            if (output == null) {
               throw new IOException("open output stream failed");
            }

            IoUtils.copy(input, output);
         }

         // Clearing the values first means the update changes only is_pending.
         values.clear();
         values.put("is_pending", Integer.valueOf(0));
         resolver.update(uri, values, null, null);
      } else {
         // Before API 29 the file is written directly into the public folder, which is created if
         // needed. An existing file with the same name is overwritten.
         File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SSR990");
         if (!dir.exists() && !dir.mkdirs()) {
            StringBuilder message = new StringBuilder();
            message.append("mkdirs ");
            message.append(downloadPath);
            message.append(" failed");
            throw new IOException(message.toString());
         }

         File target = new File(dir, name);
         try (FileOutputStream output = new FileOutputStream(target);
              FileInputStream input = new FileInputStream(file)) {
            IoUtils.copy(input, output);
            output.getFD().sync();
         }
      }

      return downloadPath + "/" + name;
   }

   /**
    * Sends the file through a chooser with a generic binary type and read permission on its URI.
    * An IllegalArgumentException from getShareUri propagates to the caller.
    */
   public static void shareFile(File file) {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("application/octet-stream");
      intent.putExtra("android.intent.extra.STREAM", getShareUri(file));
      // FLAG_GRANT_READ_URI_PERMISSION
      intent.setFlags(1);
      Intent chooser = Intent.createChooser(intent, AppUtils.getStringSafe(R.string.share));
      // FLAG_ACTIVITY_NEW_TASK
      chooser.addFlags(268435456);
      AppUtils.getCurrentContext().startActivity(chooser);
   }
}
