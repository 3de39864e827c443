package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server stand-in paths of the coupon centre: tables "coupons", "userCoupons" (a user's claims,
 * state unused, used or expired) and "tokens". api/Token/Refresh gives a signed-in session its
 * token and anyone else a guest token, which only the centre list takes; the sms paths answer 401
 * without a valid one and read the user from it (or from UserId where the path names one). Claiming adds an unused claim until the coupon's per-user limit
 * (then 400); deleting removes the user's claim; tabs and records are counted from the claims.
 */
final class CouponRoutes implements StubServer.Routes {
    private static final Pattern DELETE = Pattern.compile("/sms/api/UserCoupon/Delete/([^/]+)");
    private int issued;

    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        if (path.equals("/api/Token/Refresh")) {
            boolean guest = StubServer.text(body, "userId").isEmpty() || StubServer.text(body, "sessionId").isEmpty();
            JsonObject token = new JsonObject();
            token.addProperty("token", (guest ? "guest-" : "tk-") + (++issued) + "-" + StubServer.text(body, "userId"));
            token.addProperty("userId", guest ? "" : StubServer.text(body, "userId"));
            token.addProperty("guest", guest);
            tables.table("tokens").add(token);
            return token;
        }
        if (!path.startsWith("/sms/api/UserCoupon") && !path.equals("/sms/api/Coupon/GetSmartMallCenterCoupons")) {
            return null;
        }
        JsonObject token = tables.find("tokens", "token", StubServer.text(body, "_token"));
        if (token == null || token.get("guest").getAsBoolean() && !path.equals("/sms/api/Coupon/GetSmartMallCenterCoupons")) {
            return new StubServer.Status(401, StubServer.reply(false, "登录已失效", null));
        }
        String user = StubServer.text(body, "UserId").isEmpty() ? StubServer.text(token, "userId") : StubServer.text(body, "UserId");
        Matcher delete = DELETE.matcher(path);
        if (delete.matches()) {
            for (Iterator<JsonElement> it = tables.table("userCoupons").iterator(); it.hasNext(); ) {
                JsonObject claim = it.next().getAsJsonObject();
                if (StubServer.text(claim, "id").equals(delete.group(1)) && StubServer.text(claim, "userId").equals(user)) {
                    it.remove();
                    return "";
                }
            }
            return new StubServer.Status(404, StubServer.reply(false, "优惠券不存在", null));
        }
        switch (path) {
            case "/sms/api/Coupon/GetSmartMallCenterCoupons": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : tables.table("coupons")) {
                    JsonObject coupon = centreItem(row.getAsJsonObject(), user, tables);
                    rows.add(coupon);
                }
                JsonObject page = new JsonObject();
                page.add("items", StubServer.GSON.toJsonTree(StubServer.page(rows, StubServer.number(body, "Page", 1) - 1, StubServer.number(body, "Limit", 20))));
                page.addProperty("total", rows.size());
                return page;
            }
            case "/sms/api/UserCoupon/Create": {
                JsonObject coupon = tables.find("coupons", "id", StubServer.text(body, "conponId"));
                if (coupon == null) {
                    return StubServer.reply(false, "优惠券不存在", null);
                }
                String bindUser = StubServer.text(body, "bindUserId");
                if (claims(tables, bindUser, StubServer.text(coupon, "id"), null).size() >= coupon.get("perUserLimit").getAsInt()) {
                    return new StubServer.Status(400, StubServer.reply(false, "领取次数已用完", null));
                }
                JsonObject claim = new JsonObject();
                claim.addProperty("id", "UC-" + bindUser + "-" + (tables.table("userCoupons").size() + 1) + "-" + StubServer.text(coupon, "id"));
                claim.addProperty("userId", bindUser);
                claim.addProperty("couponId", StubServer.text(coupon, "id"));
                claim.addProperty("state", "unused");
                tables.table("userCoupons").add(claim);
                JsonObject reply = new JsonObject();
                reply.addProperty("isReceive", true);
                reply.addProperty("useState", "1");
                reply.addProperty("message", "领取成功");
                return reply;
            }
            case "/sms/api/UserCoupon/GetMySmartMallCoupon": {
                String[] states = {"unused", "used", "expired"};
                String state = states[Math.max(0, Math.min(2, StubServer.number(body, "Usage", 0)))];
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonObject claim : claims(tables, user, null, state)) {
                    JsonObject coupon = tables.find("coupons", "id", StubServer.text(claim, "couponId"));
                    JsonObject data = centreItem(coupon, user, tables);
                    data.addProperty("id", StubServer.text(claim, "id"));
                    data.addProperty("useState", state.equals("unused") ? "1" : "0");
                    String shop = StubServer.text(coupon, "shopId");
                    if (!groups.containsKey(shop)) {
                        JsonObject group = new JsonObject();
                        group.addProperty("shopId", shop);
                        group.add("data", new JsonArray());
                        groups.put(shop, group);
                    }
                    groups.get(shop).getAsJsonArray("data").add(data);
                }
                List<JsonObject> items = new ArrayList<>(groups.values());
                JsonObject reply = new JsonObject();
                reply.add("items", StubServer.GSON.toJsonTree(StubServer.page(items, StubServer.number(body, "Page", 1) - 1, StubServer.number(body, "Limit", 20))));
                reply.addProperty("total", String.valueOf(items.size()));
                reply.addProperty("unusedTotal", String.valueOf(claims(tables, user, null, "unused").size()));
                reply.addProperty("usedTotal", String.valueOf(claims(tables, user, null, "used").size()));
                reply.addProperty("expiredTotal", String.valueOf(claims(tables, user, null, "expired").size()));
                return reply;
            }
            case "/sms/api/UserCoupon/Tabs":
                return new JsonObject[]{tab("全部", "", tickets(tables, user, "unused", "").size()),
                        tab("平台券", "1", tickets(tables, user, "unused", "1").size()),
                        tab("店铺券", "2", tickets(tables, user, "unused", "2").size())};
            case "/sms/api/UserCoupon":
                return StubServer.page(tickets(tables, user, "unused", StubServer.text(body, "useType")),
                        StubServer.number(body, "page", 1) - 1, StubServer.number(body, "limit", 20));
            case "/sms/api/UserCoupon/UseRecords/Tabs":
                return new JsonObject[]{tab("已使用", "2", tickets(tables, user, "used", "").size()),
                        tab("已过期", "3", tickets(tables, user, "expired", "").size())};
            case "/sms/api/UserCoupon/UseRecords":
                return StubServer.page(tickets(tables, user, "3".equals(StubServer.text(body, "useState")) ? "expired" : "used", ""),
                        StubServer.number(body, "page", 1) - 1, StubServer.number(body, "limit", 20));
            default:
                return null;
        }
    }

    /** The user's claims, of one coupon and one state when given. */
    private static List<JsonObject> claims(StubServer.Tables tables, String user, String couponId, String state) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.table("userCoupons")) {
            JsonObject claim = row.getAsJsonObject();
            if (StubServer.text(claim, "userId").equals(user)
                    && (couponId == null || StubServer.text(claim, "couponId").equals(couponId))
                    && (state == null || StubServer.text(claim, "state").equals(state))) {
                rows.add(claim);
            }
        }
        return rows;
    }

    /**
     * A coupon as the centre lists it for the user: claimed or not, and useState "1" (one to use),
     * "0" (all used, another may be claimed) or "2" (the per-user limit is reached).
     */
    private static JsonObject centreItem(JsonObject coupon, String user, StubServer.Tables tables) {
        JsonObject item = coupon.deepCopy();
        String id = StubServer.text(coupon, "id");
        item.addProperty("couponId", id);
        item.addProperty("isReceive", !claims(tables, user, id, null).isEmpty());
        item.addProperty("useState", !claims(tables, user, id, "unused").isEmpty() ? "1"
                : claims(tables, user, id, null).size() < coupon.get("perUserLimit").getAsInt() ? "0" : "2");
        JsonArray products = new JsonArray();
        for (String productId : StubServer.strings(coupon, "productIds")) {
            JsonObject product = tables.find("products", "id", productId);
            JsonObject entry = new JsonObject();
            entry.addProperty("productId", productId);
            entry.addProperty("id", productId);
            entry.addProperty("couponId", id);
            entry.addProperty("productName", StubServer.text(product, "name"));
            entry.addProperty("productPic", StubServer.text(product, "picture"));
            entry.addProperty("productPrice", StubServer.text(product, "discountPrice"));
            products.add(entry);
        }
        item.add("couponProducts", products);
        return item;
    }

    /** The user's claims in one state as my-coupons rows; useType "1" platform, "2" shop coupons. */
    private static List<JsonObject> tickets(StubServer.Tables tables, String user, String state, String useType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject claim : claims(tables, user, null, state)) {
            JsonObject coupon = tables.find("coupons", "id", StubServer.text(claim, "couponId"));
            boolean platform = coupon.get("isPlatform").getAsBoolean();
            if (useType.equals("1") && !platform || useType.equals("2") && platform) {
                continue;
            }
            JsonObject ticket = coupon.deepCopy();
            ticket.addProperty("id", StubServer.text(claim, "id"));
            ticket.addProperty("couponId", StubServer.text(coupon, "id"));
            ticket.addProperty("useState", state.equals("unused") ? "0" : state.equals("used") ? "2" : "3");
            ticket.addProperty("useType", platform ? "1" : "2");
            ticket.addProperty("tag", platform ? "平台券" : "店铺券");
            ticket.addProperty("isShowDescription", false);
            JsonArray products = new JsonArray();
            for (String productId : StubServer.strings(coupon, "productIds")) {
                JsonObject product = tables.find("products", "id", productId);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", productId);
                entry.addProperty("picture", StubServer.text(product, "picture"));
                entry.addProperty("price", StubServer.text(product, "discountPrice"));
                products.add(entry);
            }
            ticket.add("products", products);
            rows.add(ticket);
        }
        return rows;
    }

    private static JsonObject tab(String name, String type, int count) {
        JsonObject tab = new JsonObject();
        tab.addProperty("name", name);
        tab.addProperty("type", type);
        tab.addProperty("count", count);
        return tab;
    }
}
