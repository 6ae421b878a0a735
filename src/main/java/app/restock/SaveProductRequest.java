/*
 * Holds a product id, a save flag and a token. All three are set once in the constructor and read
 * only through getters, since the class has no setters; the id and token are annotated non-null.
 */
package app.restock;

import androidx.annotation.NonNull;

public class SaveProductRequest {

    @NonNull
    private String productId;

    private boolean save;

    @NonNull
    private String token;

    public SaveProductRequest(@NonNull String productId, boolean save, @NonNull String token) {
        this.productId = productId;
        this.save = save;
        this.token = token;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    public boolean isSave() {
        return save;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
