package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server stand-in paths of the payment component (com.jh.jhpay): tables "payOrders" and
 * "scanPayModes". An order stays unpaid: confirming a pay way records it and nothing more; only a
 * test's own StubServer.markOrderPaid pays an order.
 */
final class PayRoutes implements StubServer.Routes {
    private static final Pattern STATE = Pattern.compile("/oap/api/OrderManage/([^/]+)/State");

    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        Matcher state = STATE.matcher(path);
        if (state.matches()) {
            JsonObject order = tables.find("payOrders", "orderId", state.group(1));
            if (order == null) {
                return null;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("orderId", state.group(1));
            reply.addProperty("isPaySuccess", order.get("paid").getAsBoolean());
            return reply;
        }
        switch (path) {
            case "/pgs/api/PayOnline/GetPaymentModeByOrderId": {
                JsonObject order = tables.find("payOrders", "orderId", StubServer.text(body, "orderId"));
                return order == null ? new JsonObject() : order;
            }
            case "/pgs/api/PayOnline/GetScanQRPaymentModeByOrderId": {
                List<JsonObject> modes = new ArrayList<>();
                for (JsonElement mode : tables.table("scanPayModes")) {
                    if (StubServer.text(mode.getAsJsonObject(), "orderId").equals(StubServer.text(body, "orderId"))) {
                        modes.add(mode.getAsJsonObject());
                    }
                }
                return modes;
            }
            case "/pgs/api/PayOnline/ConfirmPayWayAsync": {
                JsonObject order = tables.find("payOrders", "orderId", StubServer.text(body, "orderId"));
                if (order == null) {
                    return StubServer.reply(false, "订单不存在", null);
                }
                order.addProperty("payMode", StubServer.number(body, "payMode", 0));
                order.addProperty("payMothed", StubServer.number(body, "payMothed", 0));
                JsonObject data = new JsonObject();
                data.addProperty("orderId", StubServer.text(order, "orderId"));
                data.addProperty("payMode", StubServer.number(order, "payMode", 0));
                data.addProperty("isPaySuccess", order.get("paid").getAsBoolean());
                return StubServer.reply(true, "", data);
            }
            default:
                return null;
        }
    }
}
