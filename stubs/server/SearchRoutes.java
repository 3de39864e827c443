package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server stand-in paths of e-commerce search, over the "products" table (and "coupons" for the
 * products a coupon applies to). Search matches the keyword in the name and narrows by shop,
 * stock, price range, activity type and coupon; it sorts and pages (from 1) and also returns the
 * shops of all keyword matches. Hot words are the best-selling names, suggestions the names that
 * hold the typed text (a name's first word, before any space).
 */
final class SearchRoutes implements StubServer.Routes {
    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        switch (path) {
            case "/api/Products/HotWords": {
                List<JsonObject> rows = products(tables, "");
                String shopId = StubServer.text(body, "shopId");
                rows.removeIf(p -> !shopId.isEmpty() && !shopId.equals(StubServer.text(p, "shopId")));
                rows.sort(Comparator.comparingInt((JsonObject p) -> p.get("salesVolume").getAsInt()).reversed());
                return titles(rows, 6);
            }
            case "/api/Products/Suggestions":
                return titles(products(tables, StubServer.text(body, "key")), 10);
            case "/api/Products/Search": {
                List<JsonObject> matches = products(tables, StubServer.text(body, "key"));
                Map<String, JsonObject> shops = new LinkedHashMap<>();
                for (JsonObject product : matches) {
                    JsonObject shop = new JsonObject();
                    shop.addProperty("id", StubServer.text(product, "shopId"));
                    shop.addProperty("name", StubServer.text(product, "shopName"));
                    shops.put(StubServer.text(product, "shopId"), shop);
                }
                List<String> shopIds = Arrays.asList(StubServer.text(body, "shopIds").split(","));
                JsonObject coupon = tables.find("coupons", "id", StubServer.text(body, "couponId"));
                matches.removeIf(p -> !StubServer.text(body, "shopIds").isEmpty() && !shopIds.contains(StubServer.text(p, "shopId"))
                        || !StubServer.text(body, "activityType").isEmpty() && !StubServer.strings(p, "activityTypes").contains(StubServer.text(body, "activityType"))
                        || !StubServer.text(body, "couponId").isEmpty() && (coupon == null || !StubServer.strings(coupon, "productIds").contains(StubServer.text(p, "id")))
                        || !StubServer.text(body, "shopCategory").isEmpty() && !StubServer.text(body, "shopCategory").equals(StubServer.text(p, "shopCategory")));
                narrow(matches, body, "hasStock", "minPrice", "maxPrice");
                ECommRoutes.sort(matches, StubServer.text(body, "sorting"));
                JsonObject data = new JsonObject();
                data.add("items", StubServer.GSON.toJsonTree(StubServer.page(matches, StubServer.number(body, "page", 1) - 1, StubServer.number(body, "limit", 10))));
                data.addProperty("total", matches.size());
                JsonObject filter = new JsonObject();
                filter.add("shops", StubServer.GSON.toJsonTree(shops.values()));
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                reply.add("filter", filter);
                return reply;
            }
            case "/sms/api/Coupon/Products": {
                JsonObject coupon = tables.find("coupons", "id", StubServer.text(body, "CouponId"));
                List<JsonObject> matches = products(tables, "");
                matches.removeIf(p -> coupon == null || !StubServer.strings(coupon, "productIds").contains(StubServer.text(p, "id")));
                narrow(matches, body, "HasStock", "MinPrice", "MaxPrice");
                ECommRoutes.sort(matches, StubServer.text(body, "Sorting"));
                JsonArray items = new JsonArray();
                for (JsonObject product : StubServer.page(matches, StubServer.number(body, "Page", 1) - 1, StubServer.number(body, "Limit", 10))) {
                    JsonObject item = product.deepCopy();
                    item.addProperty("productId", StubServer.text(product, "id"));
                    item.addProperty("couponId", StubServer.text(coupon, "id"));
                    item.addProperty("productName", StubServer.text(product, "name"));
                    item.addProperty("productPic", StubServer.text(product, "picture"));
                    item.addProperty("productPrice", StubServer.text(product, "discountPrice"));
                    item.addProperty("appId", StubServer.text(product, "shopId"));
                    item.addProperty("appName", StubServer.text(product, "shopName"));
                    items.add(item);
                }
                JsonObject reply = new JsonObject();
                reply.add("items", items);
                reply.addProperty("total", matches.size());
                if (coupon != null) {
                    reply.addProperty("title", StubServer.text(coupon, "title"));
                }
                return reply;
            }
            default:
                return null;
        }
    }

    /** The products whose name holds the key (all for an empty key). */
    private static List<JsonObject> products(StubServer.Tables tables, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.table("products")) {
            if (StubServer.text(row.getAsJsonObject(), "name").contains(key)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Drops the products out of stock (when asked) or outside the price range (either end may be empty). */
    private static void narrow(List<JsonObject> rows, JsonObject body, String hasStock, String min, String max) {
        boolean inStock = "true".equals(StubServer.text(body, hasStock));
        double low = StubServer.text(body, min).isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(StubServer.text(body, min));
        double high = StubServer.text(body, max).isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(StubServer.text(body, max));
        rows.removeIf(p -> inStock && p.get("stock").getAsInt() <= 0
                || Double.parseDouble(StubServer.text(p, "discountPrice")) < low
                || Double.parseDouble(StubServer.text(p, "discountPrice")) > high);
    }

    /** [{title}] of the distinct first words of the names, at most limit. */
    private static JsonArray titles(List<JsonObject> rows, int limit) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            words.add(StubServer.text(row, "name").split(" ")[0]);
        }
        JsonArray titles = new JsonArray();
        for (String word : words) {
            if (titles.size() < limit) {
                JsonObject title = new JsonObject();
                title.addProperty("title", word);
                titles.add(title);
            }
        }
        return titles;
    }
}
