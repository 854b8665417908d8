/*
 * Concrete database for ss_reader.db. createInvalidationTracker registers the tables product,
 * product_sample, result, result_detail and device with no shadow tables or views.
 * createOpenHelper builds the helper for that file, and getAutoMigrations supplies one
 * ColumnMigration. Each DAO getter creates its DAO on first use under a lock on this instance and
 * keeps it in a volatile field for later calls.
 */
package com.mz.ssreader.logic.db;

import app.handler.e_2;

import android.app.Application;

import app.db.device.DeviceDao;
import app.db.curve.DaoEntityAdapter;
import app.db.curve.DaoStatement;
import app.db.curve.ProductDao;
import app.db.curve.ProductSampleDao;
import app.db.curve.ResultDao;
import dao.ResultDetailDao;

import g6.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.ColumnMigration;

import q1.b_2;

import u1.c_2;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ProductDao _productDao;

    public volatile ProductSampleDao _productSampleDao;

    public volatile ResultDetailDao _resultDetailDao;

    public volatile DeviceDao _deviceDao;

    public volatile ResultDao _resultDao;

    /**
     * Called from AppDatabase's field initializer, before this class's fields are assigned, so it
     * may rely only on locals and this.
     */
    @Override
    public final q1.l_2 createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new q1.l_2(this, shadowTablesMap, viewTables, "product", "product_sample", "result", "result_detail", "device");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the five DAO classes maps to an empty list, so no type converter class is listed
        // for any of them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProductDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProductSampleDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ResultDetailDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DeviceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ResultDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        // autoMigrationSpecs is not read; a list holding one new ColumnMigration is returned on
        // every call.
        final List _autoMigrations = new ArrayList();
        _autoMigrations.add(new ColumnMigration());
        return _autoMigrations;
    }

    @Override
    public final c_2 createOpenHelper(
        final b_2 config) {
        final e_2 _openCallback = new e_2(22, config, new androidx.appcompat.widget.CallbackDispatcher(13, this));
        final Application context = config.a;
        // The helper is bound to the database file name and to the open callback built from config
        // and this instance.
        final a_2 _helper =
        new a_2(context, "ss_reader.db", _openCallback);
        // The returned helper is whatever config.b.b makes of _helper, not necessarily _helper
        // itself.
        return config.b.b(_helper);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs(
        ) {
        // A new empty set is returned on each call.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }


    @Override
    public final DeviceDao getDeviceDao() {
        // The fast path reads the volatile field without locking; the second null check inside
        // synchronized stops two threads that both saw null from creating two DAOs.
        if (_deviceDao != null) {
            return _deviceDao;
        } else {
            synchronized(this) {
                if(_deviceDao == null) {
                    _deviceDao = new DeviceDao(this);
                }
                return _deviceDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getDeviceDao.
     */
    @Override
    public final ResultDao getResultDao() {
        if (_resultDao != null) {
            return _resultDao;
        } else {
            synchronized(this) {
                if(_resultDao == null) {
                    _resultDao = new ResultDao(this);
                }
                return _resultDao;
            }
        }
    }

    @Override
    public final ProductDao getProductDao() {
        if (_productDao != null) {
            return _productDao;
        } else {
            synchronized(this) {
                if(_productDao == null) {
                    // ProductDao gets its database, view and host fields set here; _productDao is
                    // assigned only after all three, so a thread reading the volatile field never
                    // sees a partly set-up DAO.
                    ProductDao dao = new ProductDao();
                    dao.database = this;
                    dao.view = new DaoEntityAdapter(this, 1);
                    dao.host = new DaoStatement(this, 3);
                    _productDao = dao;
                }
                return _productDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getDeviceDao.
     */
    @Override
    public final ResultDetailDao getResultDetailDao() {
        if (_resultDetailDao != null) {
            return _resultDetailDao;
        } else {
            synchronized(this) {
                if(_resultDetailDao == null) {
                    _resultDetailDao = new ResultDetailDao(this);
                }
                return _resultDetailDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getDeviceDao.
     */
    @Override
    public final ProductSampleDao getProductSampleDao() {
        if (_productSampleDao != null) {
            return _productSampleDao;
        } else {
            synchronized(this) {
                if(_productSampleDao == null) {
                    _productSampleDao = new ProductSampleDao(this);
                }
                return _productSampleDao;
            }
        }
    }
}
