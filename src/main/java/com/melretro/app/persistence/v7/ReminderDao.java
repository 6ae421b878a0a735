/*
 * Maps Reminder entities to and from rows of the REMINDER table, which has 10 columns. bindValues
 * writes each field at its Properties ordinal plus one, readReminderDB reads it at offset plus
 * ordinal, and the single-letter overrides cast their argument and forward to the named methods.
 * Every column, including the key, is nullable on both write and read. Unlike ProductDBDao, it
 * keeps no session and passes null for both constructor arguments.
 */
package com.melretro.app.persistence.v7;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class ReminderDao
        extends b.a.a.a_2 {

    public static final String TABLENAME = "REMINDER";

    /**
     * Ordinals match the cursor offsets in readReminderDB; Presented is ordinal 9, bound at 10.
     */
    public static class Properties {
        public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
        public final static b.a.a.g Email = new b.a.a.g(1, String.class, "email", false, "EMAIL");
        public final static b.a.a.g CmsInternalId = new b.a.a.g(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static b.a.a.g ReminderId = new b.a.a.g(3, Integer.class, "reminderId", false, "REMINDER_ID");
        public final static b.a.a.g ReminderType = new b.a.a.g(4, Integer.class, "reminderType", false, "REMINDER_TYPE");
        public final static b.a.a.g ReminderDate = new b.a.a.g(5, Long.class, "reminderDate", false, "REMINDER_DATE");
        public final static b.a.a.g ProductId = new b.a.a.g(6, String.class, "productId", false, "PRODUCT_ID");
        public final static b.a.a.g ProductTitle = new b.a.a.g(7, String.class, "productTitle", false, "PRODUCT_TITLE");
        public final static b.a.a.g SectionHeader = new b.a.a.g(8, String.class, "sectionHeader", false, "SECTION_HEADER");
        public final static b.a.a.g Presented = new b.a.a.g(9, Boolean.class, "presented", false, "PRESENTED");
    }


    protected ReminderDao() {
        super(null, null);
    }

    protected void bindValues(SQLiteStatement stmt, Reminder entity) {
        // Clearing first turns each null field skipped below into NULL in the written row instead
        // of a value left from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }

        String cmsInternalId = entity.getCmsInternalId();
        if (cmsInternalId != null) {
            stmt.bindString(3, cmsInternalId);
        }

        Integer reminderId = entity.getReminderId();
        if (reminderId != null) {
            // Integer fields are widened to long for binding and come back through getInt, so the
            // int values written here survive the round trip.
            stmt.bindLong(4, reminderId);
        }

        Integer reminderType = entity.getReminderType();
        if (reminderType != null) {
            stmt.bindLong(5, reminderType);
        }

        Long reminderDate = entity.getReminderDate();
        if (reminderDate != null) {
            // reminderDate is bound as a raw long with no Date conversion, unlike the date columns
            // in ProductDBDao.
            stmt.bindLong(6, reminderDate);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(7, productId);
        }

        String productTitle = entity.getProductTitle();
        if (productTitle != null) {
            stmt.bindString(8, productTitle);
        }

        String sectionHeader = entity.getSectionHeader();
        if (sectionHeader != null) {
            stmt.bindString(9, sectionHeader);
        }

        Boolean presented = entity.getPresented();
        if (presented != null) {
            // Stored as 1 or 0; readReminderDB treats any non-zero short as true.
            stmt.bindLong(10, presented ? 1L : 0L);
        }
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Reminder) entity);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readReminderDB(cursor, offset);
    }

    @Override
    public Object a(Object entity) {
        return getId((Reminder) entity);
    }

    @Override
    protected boolean a() {
        return true;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return assignId((Reminder) entity, rowId);
    }

    protected Long assignId(Reminder entity, long rowId) {
        // Copies the insert's row id into the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }

    public Reminder readReminderDB(Cursor cursor, int offset) {
        // Every column, including the key, is tested with isNull, so a row of NULLs yields a
        // Reminder with all fields null. With offset 2, presented is read from column 11.
        return new Reminder(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0
        );
    }

    public Long getId(Reminder entity) {
        // Returns null both for a null entity and for one not yet given an id.
        return entity != null ? entity.getId() : null;
    }
}
