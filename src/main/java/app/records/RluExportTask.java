/*
 * Builds the export payload and hands it to the emitter. Mode 0 treats target as a record list and
 * emits whatever ExportUtils.exportTestData returns for it with the share flag. Any other mode
 * treats target as an RluViewModel, writes its selectedTests to a new CSV file and emits an
 * ExportResult. It emits null when the file could not be created or a step failed.
 */
package app.records;

import a7.o_2;

import app.export.ExportResult;
import app.export.ExportUtils;

import com.mz.ssreader.ui.rlu.RluViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// Background task for export CSV
public final class RluExportTask implements o_2 {

    public final int mode;
    public final Object target;
    public final boolean share;

    public RluExportTask(int mode, Object target, boolean share) {
        this.mode = mode;
        this.target = target;
        this.share = share;
    }

    @Override
    public final void b(k7.a_2 emitter) throws IOException {
        int mode = this.mode;
        boolean share = this.share;
        Object target = this.target;
        switch (mode) {
            case 0:
                emitter.a(ExportUtils.exportTestData((ArrayList) target, false, share));
                return;
            default:
                {
                    RluViewModel viewModel = (RluViewModel) target;
                    String pid = (String) viewModel.statusLiveData.d();
                    // The suffix is the trimmed status value after an underscore, so ' A7 ' gives
                    // _A7; null or blank gives no suffix, and the name is then just the prefix, a
                    // 14-digit timestamp and .csv.
                    String suffix = pid != null && !pid.trim().isEmpty() ? "_" + pid.trim() : "";
                    ArrayList data = viewModel.selectedTests;
                    ExportResult exportResult = null;
                    File file = null;
                    try {
                        Date date = new Date();
                        String fileName = "SSR990_rlu_data_"
                                + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(date) + suffix + ".csv";
                        file = ExportUtils.createFile(fileName);
                        if (file != null) {
                            ExportUtils.writeRluCsv(file, data);
                            // When sharing, the written file is kept and reported with its
                            // absolute path. Otherwise it is copied out through copyToDownloads,
                            // the local copy is deleted, and only the returned path is reported,
                            // with a null file.
                            if (share) {
                                exportResult = new ExportResult(file, file.getAbsolutePath());
                            } else {
                                String path = ExportUtils.copyToDownloads(file, fileName);
                                ExportUtils.deleteQuietly(file);
                                exportResult = new ExportResult(null, path);
                            }
                        }
                    } catch (Exception e) {
                        // On any exception the created file is deleted (file is still null if the
                        // failure came before createFile returned) and exportResult stays null, so
                        // the emitter still receives a value.
                        ExportUtils.deleteQuietly(file);
                    }
                    emitter.a(exportResult);
                    return;
                }
        }
    }
}
