package app.mylist.model;

/**
 * Holds at most one free-text item model and one product item model. Each setter replaces only its
 * own slot, and each getter returns null until its setter has run.
 */
public class   SelectionHolder {
    private MyListFreeTextItemModel freeText;
    private MyListProductItemModel product;

    public MyListFreeTextItemModel getFreeTextItem() {
        return this.freeText;

    }

    public MyListProductItemModel getProductItem() {
        return this.product;
    }

    public void setFreeTextItem(MyListFreeTextItemModel itemModel) {
        this.freeText = itemModel;
    }

    public void setProductItem(MyListProductItemModel productItem) {
        this.product = productItem;
    }
}
