/*
 * Fixes the encoding and separator once, from the stored settings, when the writer is built; each
 * later setContent call converts and encodes its piece with them.
 */
package app.db.curve;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.export.ExportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Writes CSV text with the encoding and separator chosen in the function settings, as
 * ExportUtils.writeCsv does: csv_encoding 0 is UTF-8 with its byte order mark, any other value
 * UTF-16LE with its mark; csv_separator 1 is ";", 2 a tab, any other value ",". The caller opens
 * stream and writes bom first.
 */
public final class CsvWriter {
    public final Charset charset;
    public final String separator;
    public Object bom;
    public Object stream;

    public CsvWriter(File file) {
        if (MMKV.i().c(1, "csv_encoding") == 0) {
            bom = new byte[]{-17, -69, -65};
            charset = StandardCharsets.UTF_8;
        } else {
            // String.getBytes with UTF_16LE writes no byte order mark, so the only mark in the
            // file is bom, which the caller writes once.
            bom = new byte[]{-1, -2};
            charset = StandardCharsets.UTF_16LE;
        }
        int separatorType = MMKV.i().c(2, "csv_separator");
        if (separatorType == 1) {
            separator = ";";
        } else if (separatorType == 2) {
            separator = "\t";
        } else {
            separator = ",";
        }
    }

    /**
     * Appends text built with commas, each comma turned into the separator, and syncs it to
     * storage.
     */
    public void setContent(String text) throws IOException {
        // Text is converted only when the separator is not a comma; for example, with ";" the text
        // a,b becomes a;b.
        if (!TextUtils.equals(separator, ",")) {
            text = ExportUtils.toSeparator(text, separator);
        }
        // stream must already be a FileOutputStream, or the cast throws ClassCastException; a null
        // stream gives NullPointerException at the write.
        FileOutputStream output = (FileOutputStream) stream;
        output.write(text.getBytes(charset));
        // sync runs on every call and forces each piece to storage before returning, so each small
        // call costs one disk sync.
        output.getFD().sync();
    }
}
