package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Server stand-in paths of the store risk levels (com.jh.live): table "storeRates". */
final class LiveRoutes implements StubServer.Routes {
    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        if (!"/api/StoreRate/GetStoreRateList".equals(path)) {
            return null;
        }
        String storeId = StubServer.text(body, "storeId");
        if (storeId.isEmpty()) {
            return StubServer.reply(false, "缺少店铺", null);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.table("storeRates")) {
            if (storeId.equals(StubServer.text(row.getAsJsonObject(), "storeId"))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return StubServer.reply(true, "", rows);
    }
}
