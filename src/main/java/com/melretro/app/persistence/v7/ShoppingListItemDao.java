/*
 * Maps ShoppingListItem entities to and from rows of the SHOPPING_LIST_ITEM table, which has 15
 * columns. bindValues writes each field at position ordinal plus one from Properties,
 * readShoppingListItem reads it at offset plus ordinal, and the single-letter overrides cast their
 * argument and forward to the named methods, so column order must match in all three.
 * shoppingListId is the one column handled as a primitive: it is always bound and read without a
 * null test, while every other field may be null. No session is kept, and both constructor
 * arguments are null.
 */
package com.melretro.app.persistence.v7;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class ShoppingListItemDao
        extends b.a.a.a_2 {

    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    public static class Properties {
        public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
        /**
         * Declared with long.class rather than Long.class, matching the unconditional bind and the
         * read without an isNull test below.
         */
        public final static b.a.a.g ShoppingListId = new b.a.a.g(1, long.class, "shoppingListId", false, "SHOPPING_LIST_ID");
        public final static b.a.a.g ProductId = new b.a.a.g(2, String.class, "productId", false, "PRODUCT_ID");
        public final static b.a.a.g Title = new b.a.a.g(3, String.class, "title", false, "TITLE");
        public final static b.a.a.g Subtitle = new b.a.a.g(4, String.class, "subtitle", false, "SUBTITLE");
        public final static b.a.a.g Market = new b.a.a.g(5, String.class, "market", false, "MARKET");
        /**
         * Order has ordinal 6, so it is bound at 7 and read at offset + 6; the same rule holds for
         * every entry here.
         */
        public final static b.a.a.g Order = new b.a.a.g(6, Integer.class, "order", false, "ORDER");
        public final static b.a.a.g Quantity = new b.a.a.g(7, Integer.class, "quantity", false, "QUANTITY");
        public final static b.a.a.g Done = new b.a.a.g(8, Boolean.class, "done", false, "DONE");
        public final static b.a.a.g Amount = new b.a.a.g(9, String.class, "amount", false, "AMOUNT");
        public final static b.a.a.g PriceAsDouble = new b.a.a.g(10, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static b.a.a.g BasePrice = new b.a.a.g(11, String.class, "basePrice", false, "BASE_PRICE");
        public final static b.a.a.g DisplayAsterix = new b.a.a.g(12, Boolean.class, "displayAsterix", false, "DISPLAY_ASTERIX");
        public final static b.a.a.g FormattedPrice = new b.a.a.g(13, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static b.a.a.g FormattedFormerPrice = new b.a.a.g(14, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
    }

    protected ShoppingListItemDao() {
        super(null, null);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's slice of the cursor; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readShoppingListItem(cursor, offset);
    }

    @Override
    public Object a(Object entity) {
        return getId((ShoppingListItem) entity);
    }

    @Override
    protected boolean a() {
        return true;
    }

    protected void bindValues(SQLiteStatement stmt, ShoppingListItem entity) {
        // Clearing resets every position, so nulls skipped below are written as NULL rather than
        // values left over from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bound unconditionally, so every written row carries a list id, while each later field is
        // bound only when non-null.
        stmt.bindLong(2, entity.getShoppingListId());

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(5, subtitle);
        }

        String market = entity.getMarket();
        if (market != null) {
            stmt.bindString(6, market);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            // Order and quantity are ints widened to long for binding and read back with getInt.
            stmt.bindLong(7, order);
        }

        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(8, quantity);
        }

        Boolean done = entity.getDone();
        if (done != null) {
            // done and displayAsterix are both stored as 1 or 0 and read as true for any non-zero
            // value.
            stmt.bindLong(9, done ? 1L : 0L);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(10, amount);
        }

        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            // The double price is stored beside the text fields amount, basePrice and the
            // formatted prices; each is written and read on its own, with no conversion between
            // them.
            stmt.bindDouble(11, priceAsDouble);
        }

        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(12, basePrice);
        }

        Boolean displayAsterix = entity.getDisplayAsterix();
        if (displayAsterix != null) {
            stmt.bindLong(13, displayAsterix ? 1L : 0L);
        }

        String formattedPrice = entity.getFormattedPrice();
        if (formattedPrice != null) {
            stmt.bindString(14, formattedPrice);
        }

        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            stmt.bindString(15, formattedFormerPrice);
        }
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ShoppingListItem) entity);
    }

    public ShoppingListItem readShoppingListItem(Cursor cursor, int offset) {
        // Arguments follow the column order. With offset 3, shoppingListId comes from cursor
        // column 4 and formattedFormerPrice from column 17.
        return new ShoppingListItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0,
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0,
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)
        );
    }

    protected Long assignId(ShoppingListItem entity, long rowId) {
        // Writes the insert's row id back into the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return assignId((ShoppingListItem) entity, rowId);
    }

    public Long getId(ShoppingListItem entity) {
        // Returns null both for a null entity and for one that has no id yet.
        return entity != null ? entity.getId() : null;
    }
}
