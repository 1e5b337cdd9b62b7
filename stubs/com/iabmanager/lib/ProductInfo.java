package com.iabmanager.lib;

/**
 * Stand-in for the billing helper's product details ({@code com.iabmanager.lib.ProductInfo}, not
 * served by any registry): the store's id and formatted price of one product.
 */
public class ProductInfo {
    public final String productId;

    /** The price as the store formats it, or null when the store gave none. */
    public final String price;

    public ProductInfo(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
