package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server stand-in paths of the goods server that the e-commerce components share: tables
 * "categories" (a three-level tree), "products", "comments" and "cart". The product list is
 * filtered by category id and code and by store, sorted by sales or price and paged (from 1);
 * role and area code are taken but narrow nothing here.
 */
final class ECommRoutes implements StubServer.Routes {
    private static final Pattern SKUS = Pattern.compile("/api/Products/([^/]+)/Skus");

    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        Matcher skus = SKUS.matcher(path);
        if (skus.matches()) {
            JsonObject product = tables.find("products", "id", skus.group(1));
            return product == null || !product.has("skus") ? new JsonArray() : product.get("skus");
        }
        switch (path) {
            case "/api/Categories/all": {
                JsonArray tree = new JsonArray();
                for (JsonElement group : tables.table("categories")) {
                    if (StubServer.text(group.getAsJsonObject(), "appId").equals(StubServer.text(body, "appId"))) {
                        tree.add(group);
                    }
                }
                return tree;
            }
            case "/api/Products": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : tables.table("products")) {
                    JsonObject product = row.getAsJsonObject();
                    if (has(product, "categoryIds", StubServer.text(body, "categoryIds"))
                            && has(product, "categoryCodes", StubServer.text(body, "categoryCode"))
                            && (StubServer.text(body, "storeId").isEmpty() || StubServer.text(body, "storeId").equals(StubServer.text(product, "storeId")))) {
                        rows.add(product);
                    }
                }
                sort(rows, StubServer.text(body, "sorting"));
                int limit = StubServer.number(body, "limit", 10);
                JsonObject page = new JsonObject();
                page.add("items", StubServer.GSON.toJsonTree(StubServer.page(rows, StubServer.number(body, "page", 1) - 1, limit)));
                page.addProperty("total", rows.size());
                return page;
            }
            case "/api/Shops/RecommendGoods":
                return recommendGoods(body, tables);
            case "/api/Cart/Add":
                return addToCart(body, tables);
            case "/api/Comments/Summary": {
                List<JsonObject> comments = comments(tables, StubServer.text(body, "productId"), 0);
                JsonObject summary = new JsonObject();
                double stars = 0;
                for (JsonObject comment : comments) {
                    stars += comment.get("score").getAsInt();
                }
                summary.addProperty("score", comments.isEmpty() ? 0 : Math.round(stars * 10 / comments.size()) / 10.0);
                String[] counts = {"totalCount", "goodCount", "mediumCount", "badCount", "hasImgCount", "appendCount"};
                for (int type = 0; type < counts.length; type++) {
                    summary.addProperty(counts[type], comments(tables, StubServer.text(body, "productId"), type).size());
                }
                return summary;
            }
            case "/api/Comments": {
                List<JsonObject> comments = comments(tables, StubServer.text(body, "productId"), StubServer.number(body, "type", 0));
                comments.sort(Comparator.comparing((JsonObject c) -> StubServer.text(c, "createTime")).reversed());
                return StubServer.page(comments, StubServer.number(body, "page", 1) - 1, StubServer.number(body, "limit", 20));
            }
            default:
                return null;
        }
    }

    /**
     * For each shop app id, in order: the shop's id and tag, its coupons and its three best-selling
     * products (an unknown shop gives an entry with no goods).
     */
    private static JsonArray recommendGoods(JsonObject body, StubServer.Tables tables) {
        JsonArray reply = new JsonArray();
        for (String shopAppId : StubServer.strings(body, "ShopAppIds")) {
            JsonObject shop = tables.find("shops", "shopAppId", shopAppId);
            JsonObject goods = new JsonObject();
            JsonArray discounts = new JsonArray();
            JsonArray products = new JsonArray();
            if (shop != null) {
                goods.addProperty("id", StubServer.text(shop, "id"));
                goods.addProperty("tag", StubServer.text(shop, "tag"));
                for (JsonElement coupon : tables.table("coupons")) {
                    if (StubServer.text(coupon.getAsJsonObject(), "shopId").equals(StubServer.text(shop, "id"))) {
                        JsonObject discount = new JsonObject();
                        discount.addProperty("name", StubServer.text(coupon.getAsJsonObject(), "name"));
                        discounts.add(discount);
                    }
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : tables.table("products")) {
                    if (StubServer.text(row.getAsJsonObject(), "shopId").equals(StubServer.text(shop, "id"))) {
                        rows.add(row.getAsJsonObject());
                    }
                }
                sort(rows, "salesVolume");
                for (JsonObject product : rows.subList(0, Math.min(3, rows.size()))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", StubServer.text(product, "name"));
                    item.addProperty("price", StubServer.text(product, "discountPrice"));
                    products.add(item);
                }
            }
            goods.add("discounts", discounts);
            goods.add("products", products);
            reply.add(goods);
        }
        return reply;
    }

    /** Whether the row's list field holds the value; an empty value asks for nothing. */
    private static boolean has(JsonObject row, String field, String value) {
        return value.isEmpty() || StubServer.strings(row, field).contains(value);
    }

    static void sort(List<JsonObject> rows, String sorting) {
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> Double.parseDouble(StubServer.text(p, "discountPrice")));
        if (sorting.startsWith("salesVolume")) {
            rows.sort(Comparator.comparingInt((JsonObject p) -> p.get("salesVolume").getAsInt()).reversed());
        } else if (sorting.equals("price")) {
            rows.sort(price);
        } else if (sorting.equals("price desc")) {
            rows.sort(price.reversed());
        }
    }

    /** A product's comments of one state: 0 all, 1 good (4-5 stars), 2 medium (3), 3 bad (1-2), 4 with pictures, 5 followed up. */
    private static List<JsonObject> comments(StubServer.Tables tables, String productId, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.table("comments")) {
            JsonObject comment = row.getAsJsonObject();
            int score = comment.get("score").getAsInt();
            boolean match;
            switch (type) {
                case 1: match = score >= 4; break;
                case 2: match = score == 3; break;
                case 3: match = score <= 2; break;
                case 4: match = comment.getAsJsonArray("pictures").size() > 0; break;
                case 5: match = !StubServer.text(comment, "appendContent").isEmpty(); break;
                default: match = true;
            }
            if (match && productId.equals(StubServer.text(comment, "productId"))) {
                rows.add(comment);
            }
        }
        return rows;
    }

    private static JsonObject addToCart(JsonObject body, StubServer.Tables tables) {
        JsonObject product = tables.find("products", "id", StubServer.text(body, "productId"));
        if (product == null) {
            return StubServer.reply(false, "商品不存在", null);
        }
        if (StubServer.text(body, "userId").isEmpty()) {
            return StubServer.reply(false, "请先登录", null);
        }
        boolean multi = product.get("isMultiSku").getAsBoolean();
        if (!multi && product.get("disableCar").getAsBoolean()) {
            return StubServer.reply(false, "仅支持立即购买", null);
        }
        int stock = product.get("stock").getAsInt();
        if (multi) {
            stock = -1;
            for (JsonElement sku : product.getAsJsonArray("skus")) {
                if (StubServer.text(sku.getAsJsonObject(), "id").equals(StubServer.text(body, "skuId"))) {
                    stock = sku.getAsJsonObject().get("stock").getAsInt();
                }
            }
            if (stock < 0) {
                return StubServer.reply(false, "请选择规格", null);
            }
        }
        int quantity = StubServer.number(body, "quantity", 1);
        if (quantity > stock) {
            return StubServer.reply(false, "库存不足", null);
        }
        JsonObject line = new JsonObject();
        for (String field : new String[]{"userId", "productId", "skuId"}) {
            line.addProperty(field, StubServer.text(body, field));
        }
        line.addProperty("quantity", quantity);
        tables.table("cart").add(line);
        return StubServer.reply(true, "已加入购物车", null);
    }
}
