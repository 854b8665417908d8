/*
 * Renders product check records into a multi-page PDF table, with an optional photo after each
 * record. writePdf creates the PdfDocument, starts the first page, draws the title, turns column
 * weights into widths and hands each record to drawRecord. drawRecord draws a header row and one
 * row per test item through drawCells, then the record's image. All drawing shares canvas,
 * currentPage and the vertical cursor yPosition. Before drawing, drawCells and the image code each
 * test the next block against BOTTOM_MARGIN; if it would not fit, they finish the page and call
 * startNewPage, which resets the cursor. pdfDocument must be set before startNewPage, and writePdf
 * finishes the last page before writing the file.
 */
package app.export;

import app.db.entity.CheckRecord;
import app.entity.ProductRecord;
import app.db.entity.TestItem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.mz.ssr990.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfReport {

    public PdfDocument pdfDocument;
    public PdfDocument.Page currentPage;
    public Canvas canvas;
    public int pageNumber;
    /**
     * Vertical drawing cursor in page units; it is reset to MARGIN on each new page and advanced
     * by every row, title or image drawn.
     */
    public float yPosition;

    public final TextPaint titlePaint;
    public final TextPaint boldPaint;
    public final TextPaint textPaint;
    public final Paint linePaint;
    public final Paint imagePaint;

    /**
     * Page size in PDF points; CONTENT_WIDTH works out to 1191 - 72 = 1119, and the 1096.62-wide
     * table sits inside it.
     */
    private static final float PAGE_WIDTH = 1191.0f;
    private static final float PAGE_HEIGHT = 1684.0f;
    private static final float MARGIN = 36.0f;
    private static final float CONTENT_WIDTH = PAGE_WIDTH - 2 * MARGIN;
    private static final float TABLE_WIDTH = 1096.62f;
    private static final float BOTTOM_MARGIN = PAGE_HEIGHT - MARGIN;

    public PdfReport() {
        // Title text is 16 and header and body text 10, all in a black serif face; lines are
        // 1-unit black strokes.
        titlePaint = createTextPaint(16, true);
        boldPaint = createTextPaint(10, true);
        textPaint = createTextPaint(10, false);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        linePaint.setColor(Color.BLACK);

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public static TextPaint createTextPaint(int size, boolean bold) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(Typeface.SERIF, bold ? Typeface.BOLD : Typeface.NORMAL));
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
        return paint;
    }

    public static void writePdf(File file, ArrayList<ProductRecord> records, boolean hasCardType) throws IOException {
        PdfReport report = new PdfReport();
        FileOutputStream fos = null;
        try {
            report.pdfDocument = new PdfDocument();
            report.startNewPage();
            report.drawTitle();

            ArrayList<String> headTitles = getHeaderTitles(hasCardType);
            // There is one width per header title plus the leading index column; the first two
            // columns get weight 0.5 and the rest 1, scaled to TABLE_WIDTH. With the card type
            // there are 13 columns and a total weight of 12, so each full column is about 91.39
            // and each of the first two about 45.69; without it, 12 columns give about 99.69 and
            // 49.85.
            float[] weights = new float[headTitles.size() + 1];
            float totalWeight = 0f;
            for (int i = 0; i < weights.length; i++) {
                weights[i] = (i == 0 || i == 1) ? 0.5f : 1f;
                totalWeight += weights[i];
            }
            for (int i = 0; i < weights.length; i++) {
                weights[i] = TABLE_WIDTH * weights[i] / totalWeight;
            }
            // An empty list leaves just the title on the first page.
            for (int i = 0; i < records.size(); i++) {
                ProductRecord entry = records.get(i);
                report.drawRecord(entry, i, hasCardType, headTitles, weights);
            }

            // The open page must be finished before writeTo; currentPage is cleared to match.
            report.pdfDocument.finishPage(report.currentPage);
            report.currentPage = null;
            fos = new FileOutputStream(file);
            report.pdfDocument.writeTo(fos);
            // sync forces the written bytes to storage before the stream is closed.
            fos.getFD().sync();
        } finally {
            // The document is closed even when drawing or writing throws, and the stream after it;
            // close errors on the stream are ignored, while earlier exceptions still propagate.
            if (report.pdfDocument != null) {
                report.pdfDocument.close();
                report.pdfDocument = null;
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final void drawRecord(ProductRecord groupEntry, int index, boolean hasCardType, ArrayList<String> headerTitles, float[] weights) {
        // Leaves a 16-unit gap, then draws a bold header row whose first cell is the 1-based
        // record number and whose other cells are the header titles.
        yPosition += 16.0f;
        String[] values = new String[weights.length];
        values[0] = String.valueOf(index + 1);
        for (int i = 0; i < headerTitles.size(); i++) {
            values[i + 1] = headerTitles.get(i);
        }

        drawCells(values, boldPaint, weights);

        CheckRecord check = groupEntry.record;
        List<TestItem> rows = groupEntry.items;
        // Each test item becomes one row. Its cells must match getHeaderTitles in order and count,
        // plus the leading blank index cell, because drawCells reads one width per cell. The
        // second cell labels the items T1, T2 and so on, and the record-level fields repeat on
        // every row.
        for (int j = 0; j < rows.size(); j++) {
            TestItem row = rows.get(j);
            ArrayList<String> values2 = new ArrayList<>();

            values2.add("");
            values2.add("T" + (j + 1));
            values2.add(check.productName);

            if (hasCardType) {
                values2.add(AppUtils.getProductTypeName(check.productType));
            }
            values2.add(check.productCode);
            values2.add(check.batchNo);

            values2.add(row.name);
            values2.add(row.sample);

            values2.add(AppUtils.getResultText(row.result, true));
            values2.add(check.getTestTime());
            values2.add(check.markNo);
            values2.add(check.operator);
            values2.add(check.remark);

            drawCells(values2.toArray(new String[0]), textPaint, weights);
        }

        String imagePath = check.imagePath;
        // The image is drawn only when the path is non-empty and the file exists; a decode failure
        // of any kind is swallowed and simply skips the image.
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // This first decode reads only the dimensions; a zero or negative size skips the
                // image.
                BitmapFactory.decodeFile(imagePath, bounds);
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    bitmap = null;
                } else {

                    int maxWidth = (int) PAGE_WIDTH;

                    int sampleSize = 1;
                    // inSampleSize doubles while the halved width would still be at least 1191.
                    // For example, a 5000-pixel-wide image steps to 2 (2500) and 4 (1250), then
                    // stops before 8 (625), decoding at about 1250 wide.
                    while (bounds.outWidth / (sampleSize * 2) >= maxWidth) {
                        sampleSize *= 2;
                    }

                    BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
                    decodeOpts.inJustDecodeBounds = false;
                    decodeOpts.inSampleSize = sampleSize;
                    // RGB_565 stores two bytes per pixel and drops alpha, using half the memory of
                    // ARGB_8888.
                    decodeOpts.inPreferredConfig = Bitmap.Config.RGB_565;

                    Bitmap decoded = BitmapFactory.decodeFile(imagePath, decodeOpts);
                    if (decoded != null) {

                        // A bitmap still wider than 1191 is scaled to exactly that width, with
                        // height kept proportional and at least 1; for example, 1250×1000 becomes
                        // 1191×952.
                        if (decoded.getWidth() > maxWidth) {
                            int targetWidth = maxWidth;
                            int targetHeight = Math.max(1, decoded.getHeight() * targetWidth / decoded.getWidth());
                            Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
                            // createScaledBitmap may return its input unchanged, so the original
                            // is recycled only when a different bitmap came back.
                            if (scaled != decoded) {
                                decoded.recycle();
                                decoded = null;
                            }
                            bitmap = scaled;
                        } else {
                            bitmap = decoded;
                        }
                    }
                }
            } catch (Throwable ignored) {
                bitmap = null;
            }
            if (bitmap != null) {
                try {

                    // The image is drawn at half the page width, 595.5, centred with its left edge
                    // at 297.75 and a proportional height. A page break comes first if the 16-unit
                    // gap plus the image would pass BOTTOM_MARGIN.
                    float displayWidth = PAGE_WIDTH / 2;
                    float displayHeight = bitmap.getHeight() * displayWidth / (bitmap.getWidth());
                    if (yPosition + (16.0f + displayHeight) > BOTTOM_MARGIN) {
                        pdfDocument.finishPage(currentPage);
                        startNewPage();
                    }
                    yPosition += 16.0f;
                    float left = (PAGE_WIDTH - displayWidth) / 2;
                    float right = left + displayWidth;
                    float top = yPosition;
                    float bottom = top + displayHeight;
                    RectF destRect = new RectF(left, top, right, bottom);
                    canvas.drawBitmap(bitmap, null, destRect, imagePaint);
                    yPosition += displayHeight;
                } finally {
                    // The bitmap is recycled after drawing, whether or not drawing succeeds.
                    bitmap.recycle();
                }
            }
        }
    }

    public final void drawCells(String[] cellTexts, TextPaint paint, float[] cellWidths) {
        StaticLayout[] layouts = new StaticLayout[cellTexts.length];
        float maxHeight = 0f;
        for (int i = 0; i < cellTexts.length; i++) {
            // Each cell's text is wrapped to the cell width minus 2 (at least 1) and centred; null
            // text becomes empty.
            float width = cellWidths[i] - 2.0f;
            String text = cellTexts[i] != null ? cellTexts[i] : "";

            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, (int) width))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            layouts[i] = layout;
            maxHeight = Math.max(maxHeight, layout.getHeight());
        }

        // The row is as tall as its tallest cell plus 2, and it moves whole to a new page when it
        // would pass BOTTOM_MARGIN, so a row never splits across pages.
        float rowHeight = maxHeight + 2.0f;
        if (yPosition + rowHeight > BOTTOM_MARGIN) {
            pdfDocument.finishPage(currentPage);
            startNewPage();
        }

        // 表格在内容区内水平居中
        float left = MARGIN + (CONTENT_WIDTH - TABLE_WIDTH) / 2;
        // The table starts at 36 + (1119 - 1096.62) / 2 = 47.19. The first cell gets no border, so
        // the record number in header rows stands outside the grid.
        for (int i = 0; i < cellTexts.length; i++) {
            if (i != 0) {
                canvas.drawRect(left, yPosition, left + cellWidths[i], yPosition + rowHeight, linePaint);
            }

            float textHeight = layouts[i].getHeight();
            // Text is inset 1 unit from the cell's left edge and centred vertically; save and
            // restore keep the translation from carrying over to later cells.
            float verticalOffset = (rowHeight - textHeight) / 2.0f;
            canvas.save();
            canvas.translate(left + 1.0f, yPosition + verticalOffset);
            layouts[i].draw(canvas);
            canvas.restore();
            left += cellWidths[i];
        }
        yPosition += rowHeight;
    }

    public final void drawTitle() {
        // The title, fixed prefix text plus the localized pdf_title string, is centred across
        // CONTENT_WIDTH at the current cursor, which then moves below it.
        String title = "SSR990 " + AppUtils.getStringSafe(R.string.pdf_title);
        if (title == null) {
            title = "";
        }

        StaticLayout layout = StaticLayout.Builder.obtain(title, 0, title.length(), titlePaint, Math.max(1, (int) CONTENT_WIDTH))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(MARGIN, yPosition);
        layout.draw(canvas);
        canvas.restore();
        yPosition += layout.getHeight();
    }

    /**
     * This order fixes the column order that drawRecord's item rows must follow; the product type
     * column appears only when hasCardType is true.
     */
    public static ArrayList<String> getHeaderTitles(boolean hasCardType) {
        ArrayList<String> headers = new ArrayList<>();
        headers.add(AppUtils.getStringSafe(R.string.t_name));
        headers.add(AppUtils.getStringSafe(R.string.product_name));
        if (hasCardType) {
            headers.add(AppUtils.getStringSafe(R.string.product_type));
        }
        headers.add(AppUtils.getStringSafe(R.string.product_code));
        headers.add(AppUtils.getStringSafe(R.string.batch_no));
        headers.add(AppUtils.getStringSafe(R.string.test_item));
        headers.add(AppUtils.getStringSafe(R.string.test_sample));
        headers.add(AppUtils.getStringSafe(R.string.test_result));
        headers.add(AppUtils.getStringSafe(R.string.test_time));
        headers.add(AppUtils.getStringSafe(R.string.mark_no));
        headers.add(AppUtils.getStringSafe(R.string.operator));
        headers.add(AppUtils.getStringSafe(R.string.remark));
        return headers;
    }

    /**
     * Pages are numbered from 1 because pageNumber is incremented before use. Callers must finish
     * any open page first, since PdfDocument allows only one started page at a time.
     */
    public final void startNewPage() {
        int pageWidth = (int) PAGE_WIDTH;
        int pageHeight = (int) PAGE_HEIGHT;
        pageNumber++;
        PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber);
        PdfDocument.PageInfo pageInfo = builder.create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        currentPage = page;
        canvas = page.getCanvas();
        yPosition = MARGIN;
    }
}
