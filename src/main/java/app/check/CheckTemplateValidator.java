/*
 * Checks a saved check template against the batches stored for its product before restoring it
 * into CheckViewModel. Kind 0 only decides between restoring and skipping. Any other kind also
 * deletes the saved check_template entry when its batch is gone, and puts the template's operator
 * into operatorLive when showOperator is set.
 */
package app.check;

import app.db.DatabaseHolder;
import app.db.curve.ProductDao;
import app.db.entity.CheckTemplate;

import com.mz.ssreader.ui.check.CheckViewModel;
import com.tencent.mmkv.MMKV;

import j7.o_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A saved item is restored only while its batchNo is still listed for item.productName. Otherwise
 * callback.a() runs without restoring anything.
 */
public final class CheckTemplateValidator implements a7.f {

    public final int kind;
    public final CheckViewModel model;
    public final CheckTemplate item;

    public CheckTemplateValidator(CheckViewModel model, CheckTemplate item, int kind) {
        this.kind = kind;
        this.model = model;
        this.item = item;
    }

    @Override
    public final void c(o_2 callback) throws IOException {
        // Nonzero kind removes the check_template key from MMKV before calling callback.a, so the
        // same stale template is not offered again.
        if (kind != 0) {
            ProductDao productDao = (ProductDao) DatabaseHolder.getInstance().productDao;
            ArrayList<String> batches = productDao.queryBatches(item.productName);
            if (batches.isEmpty() || !batches.contains(item.batchNo)) {
                MMKV.i().remove("check_template");
                callback.a();
            } else {
                // The operator is copied only when the screen shows an operator field. The other
                // template data is restored through restoreCheckData, which receives the callback.
                if (model.showOperator) {
                    model.operatorLive.i(item.operator);
                }
                model.restoreCheckData(item, callback);
            }
        } else {
            ProductDao productDao = (ProductDao) DatabaseHolder.getInstance().productDao;
            ArrayList<String> batches = productDao.queryBatches(item.productName);
            if (batches.isEmpty() || !batches.contains(item.batchNo)) {
                callback.a();
            } else {
                model.restoreCheckData(item, callback);
            }
        }
    }
}
