/*
 * Captures List<? extends BuyItem> as a Gson TypeToken, which keeps the element type that erasure
 * would otherwise drop when parsing.
 */
package com.code.app.view.main.reward;

import com.code.app.view.main.reward.model.BuyItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BuyItemListType extends TypeToken<List<? extends BuyItem>> {
}
