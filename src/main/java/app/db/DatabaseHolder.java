/*
 * Lazily creates one holder per process with the four DAOs taken from AppDatabase, and runs
 * saveCalibration as a chain that writes on one scheduler and delivers on another.
 */
package app.db;

import app.db.curve.ProductDao;
import app.db.curve.ProductSampleDao;
import app.db.curve.ResultDao;
import app.db.device.DeviceDao;
import app.db.device.DeviceDaoCall;
import app.entity.CurveData;
import app.handler.ResultHandler;

import com.google.gson.Gson;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.logic.db.AppDatabase;

import java.util.Objects;

/**
 * The app's DAOs over the one database, and the save of a reader's calibration model.
 */
public final class DatabaseHolder {
    /**
     * volatile makes the holder built under the lock visible to threads that read it outside the
     * lock in getInstance.
     */
    private static volatile DatabaseHolder instance;

    public final ProductDao productDao;
    public final ProductSampleDao sampleDao;
    public final ResultDao resultDao;
    public final DeviceDao deviceDao;

    private DatabaseHolder(AppDatabase database) {
        productDao = database.getProductDao();
        sampleDao = database.getProductSampleDao();
        resultDao = database.getResultDao();
        deviceDao = database.getDeviceDao();
    }

    public static DatabaseHolder getInstance() {
        // The second null check inside the lock stops two threads that both saw null from building
        // two holders.
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder(AppDatabase.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Stores the model as the reader's row (replacing the one with the same MAC, stamped now) on
     * the io scheduler and hands the stored row to observer on the main thread.
     */
    public void saveCalibration(String name, String mac, CaliModel model, a7.n observer) {
        // The model is stored as a Gson JSON string with the current time in milliseconds; name
        // and mac are kept exactly as given.
        CurveData device = new CurveData(mac, System.currentTimeMillis(), new Gson().toJson(model), name);
        j7.l0_2 single = new j7.l0_2(1, new ResultHandler(11, new DeviceDaoCall(2, deviceDao, device)));
        m7.j_2 io = r7.e_2.b;
        Objects.requireNonNull(io, "scheduler is null");
        new j7.c_2(3, new j7.c_2(4, new k7.b_2(single, io, 1), io), z6.b_2.a()).c(observer);
    }
}
