/*
 * Stores notification models in the SQLite table named by TABLE_NAME. Each model is
 * Java-serialized into the object column beside its pkg string. Every method opens a database
 * through SQLiteHelper, runs one operation and closes it. Each method catches any exception and
 * only prints it, so callers never see a failure. query deserializes all rows, falls back to
 * NotificationRandom entries when none came back, and sorts the result newest first.
 */
package com.welnoro.loveclean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnoro.loveclean.model.NotificationUIModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationHelper {
    /**
     * Every operation uses this table; the column names object and pkg are written out as literals
     * in each method.
     */
    private String TABLE_NAME = "notification";
    private SQLiteHelper sqliteHelper;

    public NotificationHelper(Context mContext) {
        this.sqliteHelper = new SQLiteHelper(mContext);
    }

    //插入操作
    public void insert(NotificationUIModel model) {
        // CONFLICT_REPLACE makes a row that breaks a constraint on the table replace the row it
        // clashes with. Whether a second insert for the same pkg replaces a row or adds one
        // depends on the constraints SQLiteHelper declares.
        try {
            SQLiteDatabase database = sqliteHelper.getWritableDatabase();
            //生成ByteArrayOutputStream对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //生成ObjectOutputStream对象
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            // writeObject needs a Serializable model; any exception it throws is caught below, and
            // then nothing is inserted.
            objectOutputStream.writeObject(model);

            //实例化ContentValues
            ContentValues cv = new ContentValues();
            cv.put("object", baos.toByteArray());
            cv.put("pkg", model.getPkg());
            //执行插入操作
            database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询操作
    public List<NotificationUIModel> query() {
        List<NotificationUIModel> userList = new ArrayList<>();
        try {
            SQLiteDatabase sqliteDatabase = sqliteHelper.getReadableDatabase();
            //游标查询
            Cursor cursor = sqliteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
            try {
            while (cursor.moveToNext()) {
                // If a row fails here or in readObject, the exception leaves the loop, the finally
                // block closes the cursor, and the rows already read stay in userList.
                byte[] b = cursor.getBlob(cursor.getColumnIndex("object"));
                //生成ByteArrayInputStream 对象
                ByteArrayInputStream bais = new ByteArrayInputStream(b);
                //生成ObjectInputStream对象
                ObjectInputStream ois = new ObjectInputStream(bais);
                //恢复bean对象
                NotificationUIModel model = (NotificationUIModel) ois.readObject();
                userList.add(model);
            }
            } finally {
                cursor.close();
                sqliteDatabase.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty table, or a failure before the first row is read, gives an empty list, which is
        // then filled with NotificationRandom entries. Because randomList returns three entries,
        // query never returns an empty list.
        if (userList.size() == 0) {
            userList.addAll(NotificationRandom.randomList());
        }
        Collections.sort(userList, new Comparator<NotificationUIModel>() {
            @Override
            public int compare(NotificationUIModel o1, NotificationUIModel o2) {
                Long lon1 = o1.getTime();
                Long lon2 = o2.getTime();
                // Comparing the second time to the first sorts in descending order: times 200 and
                // 100 come out as 200, then 100, so the newest entry is first.
                return lon2.compareTo(lon1);
            }
        });
        return userList;
    }

    //根据包名 删除操作
    public void delete(String pkg) {
        try {
            SQLiteDatabase database = sqliteHelper.getWritableDatabase();
            // Deletes every row whose pkg matches. Android rejects a null bind argument with an
            // exception, which is caught here, so a null pkg deletes nothing.
            database.delete(TABLE_NAME, "pkg=?", new String[]{pkg});
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            SQLiteDatabase database = sqliteHelper.getWritableDatabase();
            // A null where clause removes all rows in the table.
            database.delete(TABLE_NAME, null, null);
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //更新操作
    public void update(NotificationUIModel model, String pkg) {
        try {
            // Rows are chosen by the pkg argument, but the pkg column is written from the model.
            // If the two differ, the row is stored under the model's package, for example a row
            // found by "a" and saved with model pkg "b". When no row matches, nothing is written;
            // unlike insert, no row is created.
            SQLiteDatabase database = sqliteHelper.getWritableDatabase();
            //生成ByteArrayOutputStream对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //生成ObjectOutputStream对象
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            objectOutputStream.writeObject(model);

            //实例化ContentValues
            ContentValues cv = new ContentValues();
            cv.put("object", baos.toByteArray());
            cv.put("pkg", model.getPkg());
            //执行更新操作
            database.update(TABLE_NAME, cv, "pkg=?", new String[]{pkg});
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replace(NotificationUIModel model) {
        try {
            SQLiteDatabase database = sqliteHelper.getWritableDatabase();
            //生成ByteArrayOutputStream对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //生成ObjectOutputStream对象
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            objectOutputStream.writeObject(model);

            //实例化ContentValues
            ContentValues cv = new ContentValues();
            cv.put("object", baos.toByteArray());
            cv.put("pkg", model.getPkg());
            //执行替换操作
            database.replace(TABLE_NAME, null, cv);
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
