/*
 * Supplies the SQL and the value binding for inserting four kinds of rows. k returns the INSERT
 * statement for kind, and p binds the fields of the matching entity to its placeholders by 1-based
 * position. Kinds 5, 6 and 1 have their own cases; every other kind, not only 2, is treated as a
 * product_sample row, so p casts its entity to ProductSample. Null text and non-positive ids go
 * through bindText and bindId.
 */
package app.db.curve;

import app.db.entity.CheckRecord;
import app.db.entity.ProductSample;
import app.db.entity.TestItem;
import app.model.ProductRow;

import com.mz.ssreader.logic.db.AppDatabase;

/**
 * kind 1 inserts a `product` row, 2 a `product_sample` row, 5 a `result` row and 6 a
 * `result_detail` row. A product or sample row with the same key is replaced, so scanning the same
 * curve code again overwrites it. A result or detail row without an id (0 or less) gets a new one.
 */
public final class DaoEntityAdapter extends q1.d_2 {

    /**
     * Fixed at construction, so one adapter always builds one statement shape.
     */
    public final int kind;

    public DaoEntityAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // q1.d_2
    public final String k() {
        switch (this.kind) {
            case 5:
                // 13 placeholders, with rid last, so p binds the id after the record's other
                // columns.
                return "INSERT OR REPLACE INTO `result` (`product_type`,`product_name`,`product_code`,`ding_liang`,`batch`,`operator`,`mark_no`,`remark`,`image`,`upload`,`result`,`create_time`,`rid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `result_detail` (`item_name`,`sample_name`,`unit`,`curve_range_max`,`curve_range_min`,`result`,`rlu`,`rid`,`did`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `product` (`pid`,`tid`,`product_code`,`product_name`,`product_type`,`batch`,`t_num`,`c_loc`,`ct_space`,`item_name`,`ding_liang`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `product_sample` (`sid`,`pid`,`tid`,`sample_name`,`unit`,`curve_range_max`,`curve_range_min`,`length`,`dilution_factor`,`ding_liang`,`version`,`method`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // q1.d_2
    public final void p(u1.f statement, Object entity) {
        // entity must match kind or the cast throws ClassCastException; for example, kind 5 needs
        // a CheckRecord.
        switch (this.kind) {
            case 5: {
                CheckRecord record = (CheckRecord) entity;
                // The index order here must match the column list in k(), so adding a column means
                // changing both places.
                statement.i(1, record.productType);
                bindText(statement, 2, record.productName);
                bindText(statement, 3, record.productCode);
                statement.i(4, record.dingLiang);
                bindText(statement, 5, record.batchNo);
                bindText(statement, 6, record.operator);
                bindText(statement, 7, record.markNo);
                bindText(statement, 8, record.remark);
                bindText(statement, 9, record.imagePath);
                statement.i(10, record.upload);
                statement.i(11, record.result);
                statement.i(12, record.createTime);
                // Example: id 0 goes through statement.g instead of a value, while id 42 is bound
                // as 42.
                bindId(statement, 13, record.id);
                break;
            }
            case 6: {
                TestItem item = (TestItem) entity;
                bindText(statement, 1, item.name);
                bindText(statement, 2, item.sample);
                bindText(statement, 3, item.sampleName);
                statement.bindDouble(4, item.limitLow);
                statement.bindDouble(5, item.limitHigh);
                statement.i(6, item.result);
                statement.bindDouble(7, item.value);
                // rid is bound as given, even when it is 0 or negative; only did goes through
                // bindId.
                statement.i(8, item.rid);
                bindId(statement, 9, item.did);
                break;
            }
            case 1: {
                ProductRow row = (ProductRow) entity;
                // Product keys pid and tid are bound as given, never through bindId, so a product
                // row always carries its own keys.
                statement.i(1, row.pid);
                statement.i(2, row.tid);
                bindText(statement, 3, row.productCode);
                bindText(statement, 4, row.productName);
                statement.i(5, row.productType);
                bindText(statement, 6, row.batch);
                statement.i(7, row.testNum);
                statement.i(8, row.cLoc);
                statement.i(9, row.ctSpace);
                bindText(statement, 10, row.itemName);
                statement.i(11, row.dingLiang);
                statement.i(12, row.updateTime);
                break;
            }
            default: {
                ProductSample sample = (ProductSample) entity;
                // As with product rows, the sample keys are bound as given.
                statement.i(1, sample.sid);
                statement.i(2, sample.pid);
                statement.i(3, sample.tid);
                bindText(statement, 4, sample.code);
                bindText(statement, 5, sample.name);
                statement.bindDouble(6, sample.lowLimit);
                statement.bindDouble(7, sample.highLimit);
                bindText(statement, 8, sample.length);
                statement.i(9, sample.dilutionFactor);
                statement.i(10, sample.dingLiang);
                statement.i(11, sample.version);
                bindText(statement, 12, sample.method);
                statement.i(13, sample.updateTime);
                break;
            }
        }
    }

    private static void bindId(u1.f statement, int index, long id) {
        // Zero and negative ids alike count as absent.
        if (id <= 0) {
            statement.g(index);
        } else {
            statement.i(index, id);
        }
    }

    private static void bindText(u1.f statement, int index, String value) {
        // Only null takes the g path; any other string, however short, goes to b.
        if (value == null) {
            statement.g(index);
        } else {
            statement.b(index, value);
        }
    }
}
