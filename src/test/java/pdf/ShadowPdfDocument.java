// Stand-in for the platform's native PDF backend behind android.graphics.pdf.PdfDocument (Robolectric has none): a shadow that writes each page as an image.
package pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Each page is drawn on a bitmap of the page's size (in points, one pixel each), clipped to the
 * content rect; writeTo writes a PDF 1.4 file with one page per finished page, each showing its
 * bitmap as an RGB image over the whole MediaBox. Activate with
 * {@code @Config(shadows = ShadowPdfDocument.class)} or robolectric.properties
 * {@code shadows=pdf.ShadowPdfDocument}.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Page infos in finish order; getPages exposes this list and writeTo writes one PDF page per
     * entry.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    /**
     * The bitmap for each finished page, at the same index as its info in pages.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * The page started but not yet finished; non-null blocks startPage, writeTo and close.
     */
    private PdfDocument.Page current;
    /**
     * Backing bitmap of the current page, moved into bitmaps by finishPage.
     */
    private Bitmap currentBitmap;
    /**
     * Set by close; every later startPage, finishPage or writeTo throws through checkOpen.
     */
    private boolean closed;

    /**
     * Skips the native setup entirely; all document state lives in this shadow's fields.
     */
    @Implementation
    protected void __constructor__() {
    }

    /**
     * Only one page may be open at a time; a second startPage before finishPage throws.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        checkOpen();
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        if (info == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        // One pixel per point, so a 595 by 842 page gives a 595 by 842 bitmap; the white fill
        // makes undrawn areas white in the output.
        currentBitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentBitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(currentBitmap);
        Rect content = info.getContentRect();
        // Clip then translate, so drawing at (0,0) lands at the content rect's top-left corner and
        // nothing outside the rect reaches the bitmap.
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        // Page has no public constructor, so reflection builds one around this shadow's canvas.
        Constructor<PdfDocument.Page> constructor = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        constructor.setAccessible(true);
        current = constructor.newInstance(canvas, info);
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) throws Exception {
        checkOpen();
        if (page == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        // Only the page returned by the latest startPage is accepted; a stale or foreign page
        // throws.
        if (page != current) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        bitmaps.add(currentBitmap);
        current = null;
        currentBitmap = null;
        // Calls Page's non-public finish through reflection; this runs after the bitmap has been
        // stored, so the drawing kept is the one finished here.
        Method finish = PdfDocument.Page.class.getDeclaredMethod("finish");
        finish.setAccessible(true);
        finish.invoke(page);
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A read-only view, not a copy, so it also shows pages finished after this call.
        return Collections.unmodifiableList(pages);
    }

    /**
     * Object numbers: 1 is the catalog, 2 the page tree, and page i takes 3+3i for the page, 4+3i
     * for its content stream and 5+3i for its image. With two pages, Kids is "3 0 R 6 0 R" and the
     * second page uses content 7 and image 8. PdfWriter numbers objects in call order, so the
     * object and stream calls must keep this sequence. With no pages, Kids is empty and Count is
     * 0.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        checkOpen();
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        if (out == null) {
            throw new IllegalArgumentException("out cannot be null!");
        }
        PdfWriter writer = new PdfWriter();
        writer.object("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        writer.object("<< /Type /Pages /Kids [ " + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            int page = 3 + 3 * i;
            int w = pages.get(i).getPageWidth();
            int h = pages.get(i).getPageHeight();
            writer.object("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            // The cm operator scales the unit image square to w by h, so the image fills the whole
            // MediaBox.
            writer.stream("", ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII));
            // Width and height match the bitmap, because the bitmap was created at the page's
            // size.
            writer.stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", rgb(bitmaps.get(i)));
        }
        writer.finish(out);
    }

    @Implementation
    protected void close() {
        // Unlike writeTo, close does not check closed first, so a second close only clears the
        // already empty bitmap list.
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        closed = true;
        // The bitmaps are recycled here, which is why writeTo after close must be stopped by
        // checkOpen.
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    /** The bitmap's rows top to bottom as deflated 8-bit RGB, composed over white. */
    private static byte[] rgb(Bitmap bitmap) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] row = new int[w];
        byte[] line = new byte[3 * w];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the deflater in try-with-resources flushes the final compressed block before the
        // bytes are read.
        try (DeflaterOutputStream deflated = new DeflaterOutputStream(bytes)) {
            for (int y = 0; y < h; y++) {
                bitmap.getPixels(row, 0, w, 0, y, w, 1);
                for (int x = 0; x < w; x++) {
                    int alpha = Color.alpha(row[x]);
                    line[3 * x] = (byte) over(Color.red(row[x]), alpha);
                    line[3 * x + 1] = (byte) over(Color.green(row[x]), alpha);
                    line[3 * x + 2] = (byte) over(Color.blue(row[x]), alpha);
                }
                deflated.write(line);
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Composites one channel over white: alpha 255 keeps the channel and alpha 0 gives 255. For
     * channel 0 at alpha 128, (0 + 255 * 127) / 255 = 127.
     */
    private static int over(int channel, int alpha) {
        return (channel * alpha + 255 * (255 - alpha)) / 255;
    }

    /** Numbered objects in order, then the cross-reference table and trailer. */
    private static final class PdfWriter {
        /**
         * Every object's bytes are collected here first, since the cross-reference table needs
         * byte offsets that are known only after writing.
         */
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        /**
         * Byte offset of each object; object number n sits at index n - 1.
         */
        private final List<Integer> offsets = new ArrayList<>();

        PdfWriter() {
            // ISO-8859-1 turns each char into exactly one byte; the high bytes on the second line
            // are the usual marker that the file holds binary data.
            write("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        }

        private void write(String text) {
            body.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
        }

        void object(String dictionary) {
            // The offset is recorded before the object is written, so it points at the "N 0 obj"
            // line, and the number is the new list size.
            offsets.add(body.size());
            write(offsets.size() + " 0 obj\n" + dictionary + "\nendobj\n");
        }

        void stream(String entries, byte[] data) {
            offsets.add(body.size());
            // Length counts only the data bytes; the newline written before endstream is not
            // included.
            write(offsets.size() + " 0 obj\n<< " + entries + "/Length " + data.length + " >>\nstream\n");
            body.writeBytes(data);
            write("\nendstream\nendobj\n");
        }

        void finish(OutputStream out) throws IOException {
            // The table's own start offset, which startxref points to at the end.
            int xref = body.size();
            // Size is the object count plus one, for the free entry 0. Each entry is exactly 20
            // bytes: ten digits, space, five digits, space, type letter, space and newline.
            StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                table.append(String.format("%010d 00000 n \n", offset));
            }
            table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            write(table.toString());
            body.writeTo(out);
        }
    }
}
