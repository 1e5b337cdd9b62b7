package com.iabmanager.lib;

import java.util.List;

/**
 * Stand-in for the billing helper's product list source ({@code com.iabmanager.lib}, not served by
 * any registry): the app hands one to PurchaseState before billing starts.
 */
public interface ProductListProvider {
    /** Ids of the app's one-time products. */
    List<String> getProductIds();
}
