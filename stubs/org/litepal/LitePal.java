/*
 * Stand-in for LitePal's LitePal class (LitePal is not served by Maven Central). It keeps each
 * model class in a table of the app's SQLite database: the table is named after the class, an
 * "id" column holds the row id and every other declared instance field is a column. Values are
 * always bound as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static synchronized void initialize(Context appContext) {
        context = appContext;
        if (database != null) {
            database.close();
            database = null;
        }
        tables.clear();
    }

    /**
     * The first condition is the where clause, the rest are the values of its '?'.
     */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, new String[0]);
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(modelClass.getSimpleName(), values, clause(conditions), args(conditions));
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    public static synchronized long insert(LitePalSupport model) {
        return db(model.getClass()).insert(model.getClass().getSimpleName(), null, values(model));
    }

    public static synchronized int update(LitePalSupport model, long id) {
        // Every field is written, defaults included, unlike LitePal's update, which skips fields
        // holding default values unless setToDefault names them.
        return db(model.getClass()).update(model.getClass().getSimpleName(), values(model), "id = ?",
                new String[]{String.valueOf(id)});
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return LitePal.find(modelClass, conditions);
        }
    }

    private static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<T> result = new ArrayList<>();
        Cursor cursor = db(modelClass).query(modelClass.getSimpleName(), null, clause(conditions),
                args(conditions), null, null, "id");
        try {
            Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
            baseObjId.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                baseObjId.set(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : fields(modelClass, true)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    field.set(model, field.getType() == String.class ? cursor.getString(index) : cursor.getLong(index));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass(), false)) {
                Object value = field.get(model);
                if (value instanceof Number) {
                    // Every number is stored as a long, so a float or double loses its fraction,
                    // unlike LitePal, which keeps such fields in REAL columns.
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * The declared instance fields of the model and its bases up to LitePalSupport; "id" only when
     * asked for, since it is the row id that SQLite assigns.
     */
    private static List<Field> fields(Class<?> modelClass, boolean withId) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || (!withId && field.getName().equals("id"))) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        if (database == null) {
            // The file name is always litepal.db, unlike LitePal, which takes the database name
            // and version from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            // A table is only created when missing and is never altered, so a field added later
            // gets no column, whereas LitePal upgrades tables when that version rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass, false)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
