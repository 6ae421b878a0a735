/*
 * Maps ProductDB entities to and from rows of the PRODUCT_DB table, which has 18 columns.
 * Properties lists the columns with ordinals 0 to 17. bindValues writes an entity into a prepared
 * statement at position ordinal plus one, and readProductDB reads a cursor row back at offset plus
 * ordinal, so all three must keep the same column order. The single-letter overrides only cast
 * their argument and forward to the named methods. The DaoSession given to the constructor is
 * stored and set on each entity passed through attachEntity.
 */
package com.melretro.app.persistence.v7;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

public class ProductDBDao
        extends b.a.a.a_2 {

    public static final String TABLENAME = "PRODUCT_DB";

    /**
     * Ordinals here equal the cursor offsets in readProductDB and are one below the bind
     * positions: Title is 9, bound at 10 and read at offset + 9.
     */
    public static class Properties {
        public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
        public final static b.a.a.g ProductId = new b.a.a.g(1, String.class, "productId", false, "PRODUCT_ID");
        public final static b.a.a.g CmsInternalId = new b.a.a.g(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static b.a.a.g Amount = new b.a.a.g(3, String.class, "amount", false, "AMOUNT");
        public final static b.a.a.g BasePrice = new b.a.a.g(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static b.a.a.g OldPrice = new b.a.a.g(5, String.class, "oldPrice", false, "OLD_PRICE");
        public final static b.a.a.g Price = new b.a.a.g(6, String.class, "price", false, "PRICE");
        public final static b.a.a.g PriceAsDouble = new b.a.a.g(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static b.a.a.g Description = new b.a.a.g(8, String.class, "description", false, "DESCRIPTION");
        public final static b.a.a.g Title = new b.a.a.g(9, String.class, "title", false, "TITLE");
        public final static b.a.a.g ProductUrl = new b.a.a.g(10, String.class, "productUrl", false, "PRODUCT_URL");
        public final static b.a.a.g SectionHeaderTitle = new b.a.a.g(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
        public final static b.a.a.g RegionalAvailable = new b.a.a.g(12, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
        public final static b.a.a.g ShowAnnotation = new b.a.a.g(13, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
        public final static b.a.a.g HasVideo = new b.a.a.g(14, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static b.a.a.g VideoUrl = new b.a.a.g(15, String.class, "videoUrl", false, "VIDEO_URL");
        public final static b.a.a.g ProductListOfferDate = new b.a.a.g(16, Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
        public final static b.a.a.g ProductOfferDate = new b.a.a.g(17, Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
    }

    /**
     * Set once in the constructor and copied onto entities by attachEntity.
     */
    private DaoSession daoSession;

    protected ProductDBDao(DaoSession daoSession) {
        super(null, daoSession);
        this.daoSession = daoSession;
    }

    protected void bindValues(SQLiteStatement stmt, ProductDB entity) {
        // Clearing first makes every field skipped below go in as NULL instead of keeping a value
        // bound for an earlier entity on the same statement.
        stmt.clearBindings();

        // A null id is left unbound, so after clearBindings the key position is written as NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId and cmsInternalId are bound without a null check, and Android's bindString
        // rejects null, so both must be set before the entity is written. readProductDB likewise
        // reads them without an isNull test.
        stmt.bindString(2, entity.getProductId());
        stmt.bindString(3, entity.getCmsInternalId());

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }

        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(5, basePrice);
        }

        String oldPrice = entity.getOldPrice();
        if (oldPrice != null) {
            stmt.bindString(6, oldPrice);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }

        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            stmt.bindDouble(8, priceAsDouble);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String productUrl = entity.getProductUrl();
        if (productUrl != null) {
            stmt.bindString(11, productUrl);
        }

        String sectionHeaderTitle = entity.getSectionHeaderTitle();
        if (sectionHeaderTitle != null) {
            stmt.bindString(12, sectionHeaderTitle);
        }

        Boolean regionalAvailable = entity.getRegionalAvailable();
        if (regionalAvailable != null) {
            // Booleans are stored as 1 or 0 and read back by testing getShort against 0, so any
            // non-zero value reads as true.
            stmt.bindLong(13, regionalAvailable ? 1L : 0L);
        }

        Boolean showAnnotation = entity.getShowAnnotation();
        if (showAnnotation != null) {
            stmt.bindLong(14, showAnnotation ? 1L : 0L);
        }

        Boolean hasVideo = entity.getHasVideo();
        if (hasVideo != null) {
            stmt.bindLong(15, hasVideo ? 1L : 0L);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(16, videoUrl);
        }

        Date productListOfferDate = entity.getProductListOfferDate();
        if (productListOfferDate != null) {
            // Dates are stored as milliseconds since the epoch from getTime and rebuilt with new
            // Date(long), so time zone plays no part in the round trip.
            stmt.bindLong(17, productListOfferDate.getTime());
        }

        Date productOfferDate = entity.getProductOfferDate();
        if (productOfferDate != null) {
            stmt.bindLong(18, productOfferDate.getTime());
        }
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ProductDB) entity);
    }

    protected void attachEntity(ProductDB entity) {
        // The superclass step runs before the session is set on the entity.
        super.b(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((ProductDB) entity);
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset itself; a NULL key reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readProductDB(cursor, offset);
    }

    @Override
    public Object a(Object entity) {
        return getId((ProductDB) entity);
    }

    @Override
    protected boolean a() {
        return true;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return assignId((ProductDB) entity, rowId);
    }

    public ProductDB readProductDB(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. With offset 5, title comes from cursor
        // column 14 and productOfferDate from column 22.
        return new ProductDB(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0,
                cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0,
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0,
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)),
                cursor.isNull(offset + 17) ? null : new Date(cursor.getLong(offset + 17))
        );
    }

    public Long getId(ProductDB entity) {
        // Returns null both for a null entity and for one that has no id yet.
        return entity != null ? entity.getId() : null;
    }

    protected Long assignId(ProductDB entity, long rowId) {
        // Writes the row id from the insert back into the entity and returns the same value boxed.
        entity.setId(rowId);
        return rowId;
    }
}
