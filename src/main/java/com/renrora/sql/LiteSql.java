/*
 * Maps plain Java objects to rows through reflection. Every instance uses one shared database,
 * reopened only when a different application context arrives, and reads table metadata from a
 * static per-class cache built by Table. Each public operation first calls table(), which also
 * runs CREATE TABLE IF NOT EXISTS the first time this instance meets the class. Reads then go
 * through select() and writes through save(), where read() and put() convert field values from and
 * to columns. Batch update and delete each run in one transaction.
 */
package com.renrora.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local object store on SQLite. Each stored class gets its own table, named after the class,
 * with one column per instance field (superclass fields included). A field's column name comes
 * from the litesuits @Column annotation when present; the @PrimaryKey field is the row key, and
 * with AUTO_INCREMENT a key of 0 is assigned on insert and written back to the object. Strings,
 * numbers and booleans are stored as such, other values as JSON text.
 */
public class LiteSql {
    private static final String DB_NAME = "lite_sql.db";
    /**
     * Annotations are matched by class name, so LiteSql never refers to those types; a field
     * carrying neither is stored under its own name.
     */
    private static final String COLUMN = "com.litesuits.orm.db.annotation.Column";
    private static final String PRIMARY_KEY = "com.litesuits.orm.db.annotation.PrimaryKey";

    /**
     * Shared by all instances, together with the context it was opened for.
     */
    private static SQLiteDatabase sDatabase;
    private static Context sContext;
    /**
     * Metadata per class for all instances; access is guarded by synchronizing on the map itself.
     */
    private static final Map<Class<?>, Table> sTables = new HashMap<Class<?>, Table>();

    private final SQLiteDatabase db;
    /**
     * Classes this instance has already issued CREATE TABLE for; a new LiteSql repeats the
     * statement once per class, which does nothing for existing tables.
     */
    private final Set<Class<?>> created = new HashSet<Class<?>>();

    public LiteSql(Context context) {
        // open() compares the application context, so instances made from different activities
        // share one database.
        db = open(context.getApplicationContext());
    }

    /**
     * One open database per application instance.
     */
    private static synchronized SQLiteDatabase open(Context app) {
        // Compared by identity: the same Application object reuses the open database.
        if (sDatabase == null || sContext != app) {
            sDatabase = app.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            sContext = app;
        }
        return sDatabase;
    }

    public <T> ArrayList<T> query(Class<T> cls) {
        return select(cls, null, null);
    }

    /**
     * Rows whose column equals value.
     */
    public <T> ArrayList<T> query(Class<T> cls, String column, String value) {
        // The column name is quoted and the value is bound as an argument, so value needs no
        // escaping.
        return select(cls, quote(column) + " = ?", new String[]{value});
    }

    /**
     * The row with this primary key, or null.
     */
    public <T> T query(Class<T> cls, long id) {
        // The key travels as text; the key column's INTEGER affinity turns it back into a number
        // for the comparison.
        ArrayList<T> list = select(cls, quote(table(cls).keyColumn) + " = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public void insert(Object object) {
        // No conflict clause, so a row whose key already exists is not replaced.
        save(object, SQLiteDatabase.CONFLICT_NONE);
    }

    /**
     * Insert or replace: a row with the same key is overwritten, otherwise a row is added.
     */
    public void update(Object object) {
        save(object, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(Collection<?> objects) {
        // All saves commit together; an exception skips setTransactionSuccessful, so
        // endTransaction rolls back every row of the batch.
        db.beginTransaction();
        try {
            for (Object object : objects) {
                save(object, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the row with the object's key.
     */
    public void delete(Object object) {
        Table table = table(object.getClass());
        // Only the key column is matched, so the object's other fields do not matter.
        db.delete(table.name, quote(table.keyColumn) + " = ?", new String[]{String.valueOf(get(table.key, object))});
    }

    public void delete(Collection<?> objects) {
        db.beginTransaction();
        try {
            for (Object object : objects) {
                delete(object);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll(Class<?> cls) {
        // Empties the table; the table itself and its cached metadata remain.
        db.delete(table(cls).name, null, null);
    }

    private <T> ArrayList<T> select(Class<T> cls, String where, String[] args) {
        Table table = table(cls);
        ArrayList<T> list = new ArrayList<T>();
        // A null column list selects every column.
        Cursor cursor = db.query(table.name, null, where, args, null, null, null);
        try {
            int size = table.fields.size();
            // Column indexes are looked up once per query. A field with no column in the table,
            // such as one added after the table was created, gets -1.
            int[] index = new int[size];
            for (int i = 0; i < size; i++) {
                index[i] = cursor.getColumnIndex(table.columns.get(i));
            }
            while (cursor.moveToNext()) {
                // A fresh object per row, so fields with no value keep whatever construction gave
                // them.
                T object = newInstance(cls);
                for (int i = 0; i < size; i++) {
                    // Missing and NULL columns are skipped rather than read as 0 or null, leaving
                    // the field as constructed.
                    if (index[i] < 0 || cursor.isNull(index[i])) continue;
                    Field field = table.fields.get(i);
                    field.set(object, read(cursor, index[i], field));
                }
                list.add(object);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as unchecked exceptions; the finally block still closes
            // the cursor.
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private void save(Object object, int conflict) {
        Table table = table(object.getClass());
        ContentValues values = new ContentValues();
        for (int i = 0; i < table.fields.size(); i++) {
            Field field = table.fields.get(i);
            Object value = get(field, object);
            // An auto-increment key of 0 is left out so SQLite assigns the next id. Any other key
            // is written: 7 stays 7 and, under update, replaces row 7.
            if (field == table.key && table.autoIncrement && ((Number) value).longValue() == 0) {
                continue;
            }
            put(values, table.columns.get(i), value);
        }
        // Returns the new row id, or -1 when the insert failed.
        long id = db.insertWithOnConflict(table.name, null, values, conflict);
        // The id is written back even for a key the object already had, which leaves it unchanged.
        if (id != -1 && table.autoIncrement) {
            try {
                // keyValue narrows the long id so Field.set accepts it for int, short or byte
                // fields.
                table.key.set(object, keyValue(table.key.getType(), id));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Example: id 5 for an int field becomes Integer 5; long and Long fields, and any other type,
     * get the long itself.
     */
    private static Object keyValue(Class<?> type, long id) {
        if (type == int.class || type == Integer.class) return (int) id;
        if (type == short.class || type == Short.class) return (short) id;
        if (type == byte.class || type == Byte.class) return (byte) id;
        return id;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            // Booleans are stored as 1 or 0, matching read(), which treats any nonzero value as
            // true.
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            // Floats are widened to double and whole numbers of every width to long.
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else {
            // Anything else becomes JSON text, read back in read() through the field's generic
            // type.
            values.put(column, JSON.toJSONString(value));
        }
    }

    private static Object read(Cursor cursor, int i, Field field) {
        Class<?> type = field.getType();
        if (type == String.class) return cursor.getString(i);
        if (type == int.class || type == Integer.class) return cursor.getInt(i);
        if (type == long.class || type == Long.class) return cursor.getLong(i);
        if (type == short.class || type == Short.class) return cursor.getShort(i);
        // Cursor has no byte getter, so the int is narrowed.
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(i);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(i) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(i);
        if (type == double.class || type == Double.class) return cursor.getDouble(i);
        // A char is the first character of the stored text.
        if (type == char.class || type == Character.class) return cursor.getString(i).charAt(0);
        if (type == byte[].class) return cursor.getBlob(i);
        // The generic type keeps element types, so a List<Item> field is rebuilt with Item
        // elements rather than JSON objects.
        return JSON.parseObject(cursor.getString(i), field.getGenericType());
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Classes without a no-argument constructor (GroupCache) are allocated without running one.
     */
    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        try {
            // getDeclaredConstructor also finds a private no-argument constructor, which
            // setAccessible then lets this code call.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            // Without one, sun.misc.Unsafe.allocateInstance makes the object with every field zero
            // or null and no initializer run; only columns read from the row are filled in.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return cls.cast(unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), cls));
        }
    }

    private static String quote(String name) {
        // Double quotes make the name an SQL identifier, so a field named like an SQL keyword
        // still works.
        return "\"" + name + "\"";
    }

    /**
     * Must agree with put(): booleans and all whole numbers are INTEGER, float and double REAL,
     * byte[] BLOB, and everything else, char and JSON values included, TEXT.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == byte[].class) return "BLOB";
        return "TEXT";
    }

    /**
     * The table of a class; created when missing on first use by this instance.
     */
    private Table table(Class<?> cls) {
        Table table;
        // Table is built inside the lock, so two threads never cache different Table objects for
        // one class.
        synchronized (sTables) {
            table = sTables.get(cls);
            if (table == null) {
                table = new Table(cls);
                sTables.put(cls, table);
            }
        }
        // add returns true only the first time, so CREATE TABLE runs at most once per class per
        // instance.
        if (created.add(cls)) {
            db.execSQL(table.createSql());
        }
        return table;
    }

    private static class Table {
        final String name;
        final List<Field> fields = new ArrayList<Field>();
        final List<String> columns = new ArrayList<String>();
        Field key;
        String keyColumn;
        boolean autoIncrement;

        Table(Class<?> cls) {
            // Example: com.renrora.incubator.creditcard.CreditCard gives
            // com_renrora_incubator_creditcard_CreditCard. The table follows the full class name,
            // so moving or renaming the class starts a new, empty table.
            name = cls.getName().replace('.', '_').replace('$', '_');
            // Walks from the class up through its superclasses, so inherited fields come after the
            // class's own; fields and columns stay aligned by index.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Static, transient and synthetic fields, such as an inner class's hidden
                    // reference to its outer instance, get no column.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object column = annotationValue(field, COLUMN);
                    String columnName = column != null ? (String) column : field.getName();
                    Object primaryKey = annotationValue(field, PRIMARY_KEY);
                    if (primaryKey != null) {
                        key = field;
                        keyColumn = columnName;
                        // The annotation value's text decides, e.g. an enum constant named
                        // AUTO_INCREMENT; any other value gives a plain key the caller must set.
                        autoIncrement = "AUTO_INCREMENT".equals(primaryKey.toString());
                    }
                    fields.add(field);
                    columns.add(columnName);
                }
            }
        }

        String createSql() {
            // Example: a class with a long id as AUTO_INCREMENT key and a String name gives ("id"
            // INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT).
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                if (i > 0) sql.append(", ");
                sql.append(quote(columns.get(i))).append(' ').append(sqlType(field.getType()));
                // SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY, which whole-number
                // key fields get from sqlType.
                if (field == key) {
                    sql.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            return sql.append(')').toString();
        }

        /**
         * value() of the field's annotation with this class name, or null without one.
         */
        private static Object annotationValue(Field field, String annotationName) {
            // getAnnotations sees only annotations retained at runtime; value() is called
            // reflectively because the annotation types are known only by name.
            for (Annotation annotation : field.getAnnotations()) {
                if (annotation.annotationType().getName().equals(annotationName)) {
                    try {
                        return annotation.annotationType().getMethod("value").invoke(annotation);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            return null;
        }
    }
}
