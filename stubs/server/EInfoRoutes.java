package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Server stand-in paths of the settle audit (com.jh.einfo): table "auditEntries". */
final class EInfoRoutes implements StubServer.Routes {
    /** Request list field, and the row field it restricts when the list isn't empty. */
    private static final String[][] FILTERS = {
        {"provinceCodes", "provinceCode"}, {"cityCodes", "cityCode"}, {"districtCodes", "districtCode"},
        {"communityIds", "communityId"}, {"locationIds", "locationId"}, {"mainIds", "mainId"},
        {"operateIds", "operateId"},
    };

    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        switch (path) {
            case "/api/BusinessEnter/GetAuditList":
                return list(body, tables);
            case "/api/BusinessEnter/AutoAudit":
                return audit(body, tables);
            default:
                return null;
        }
    }

    private Object list(JsonObject body, StubServer.Tables tables) {
        if (StubServer.text(body, "userId").isEmpty()) {
            return StubServer.reply(false, "用户未登录", null);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : tables.table("auditEntries")) {
            JsonObject row = element.getAsJsonObject();
            if (matches(row, body)) {
                rows.add(row);
            }
        }
        return StubServer.reply(true, "", StubServer.page(rows, StubServer.number(body, "pageNum", 1) - 1,
                StubServer.number(body, "pageSize", 10)));
    }

    private boolean matches(JsonObject row, JsonObject body) {
        if (!StubServer.text(row, "appId").equals(StubServer.text(body, "appId"))
                || !StubServer.text(row, "orgId").equals(StubServer.text(body, "orgId"))
                || StubServer.number(row, "status", -1) != StubServer.number(body, "status", -2)
                || !StubServer.text(row, "storeName").contains(StubServer.text(body, "storeName"))) {
            return false;
        }
        for (String[] filter : FILTERS) {
            List<String> wanted = StubServer.strings(body, filter[0]);
            if (!wanted.isEmpty() && !wanted.contains(StubServer.text(row, filter[1]))) {
                return false;
            }
        }
        return true;
    }

    private Object audit(JsonObject body, StubServer.Tables tables) {
        JsonObject row = tables.find("auditEntries", "storeId", StubServer.text(body, "storeId"));
        if (row == null) {
            return StubServer.reply(false, "未找到该店铺的入驻申请", null);
        }
        row.addProperty("status", "true".equals(StubServer.text(body, "status")) ? 1 : 2);
        row.addProperty("auditMsg", StubServer.text(body, "msg"));
        row.addProperty("auditUserId", StubServer.text(body, "userId"));
        return StubServer.reply(true, "审核成功", null);
    }
}
