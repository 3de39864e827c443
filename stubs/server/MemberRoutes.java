package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Server stand-in paths of member management (com.jh.intelligentcommunicate): tables "members",
 * "memberMessages" and "valueCards". The member server speaks PascalCase JSON (Message, IsSuccess,
 * Data); the value-card path of the oap server camelCase.
 */
final class MemberRoutes implements StubServer.Routes {
    private static final long RECENT_MILLIS = 30L * 24 * 60 * 60 * 1000;
    private int sent;

    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        String store = StubServer.text(body, "StoreId");
        switch (path) {
            case "/oap/api/ValueCardManage/ShopStatis": {
                for (JsonElement row : tables.table("valueCards")) {
                    JsonObject card = row.getAsJsonObject();
                    if (StubServer.text(card, "appId").equals(StubServer.text(body, "appId"))
                            && StubServer.text(card, "shopId").equals(StubServer.text(body, "shopId"))) {
                        return card;
                    }
                }
                return new JsonObject();
            }
            case "/Member/RegMember": {
                String phone = StubServer.text(body, "Phone");
                if (!phone.matches("\\d{11}")) {
                    return reply(false, "手机号格式不正确", null);
                }
                for (JsonObject member : rows(tables, "members", store)) {
                    if (phone.equals(StubServer.text(member, "Phone"))) {
                        return reply(false, "该手机号已是会员", null);
                    }
                }
                JsonObject member = new JsonObject();
                for (String field : new String[]{"AppId", "StoreId", "Phone", "Birth", "Sex"}) {
                    member.addProperty(field, StubServer.text(body, field));
                }
                member.addProperty("RegTime", System.currentTimeMillis());
                tables.table("members").add(member);
                return reply(true, "添加成功", null);
            }
            case "/Member/GetMemberStat": {
                List<JsonObject> members = rows(tables, "members", store);
                int recent = 0;
                for (JsonObject member : members) {
                    if (member.get("RegTime").getAsLong() > System.currentTimeMillis() - RECENT_MILLIS) {
                        recent++;
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("Membercount", String.valueOf(members.size()));
                data.addProperty("Nearcount", String.valueOf(recent));
                return reply(true, "", data);
            }
            case "/Member/GetMemberList": {
                List<JsonObject> messages = rows(tables, "memberMessages", store);
                messages.sort((a, b) -> StubServer.text(b, "SubTime").compareTo(StubServer.text(a, "SubTime")));
                int pageSize = StubServer.number(body, "PageSize", 10);
                return reply(true, "", StubServer.page(messages, StubServer.number(body, "PageIndex", 1) - 1, pageSize));
            }
            case "/Member/GetMemberDetail": {
                JsonObject message = message(tables, store, StubServer.text(body, "ShipId"));
                return message == null ? reply(false, "消息不存在", null) : reply(true, "", message);
            }
            case "/Member/DelMemberList": {
                JsonObject message = message(tables, store, StubServer.text(body, "ShipId"));
                if (message == null) {
                    return reply(false, "消息不存在", null);
                }
                for (Iterator<JsonElement> it = tables.table("memberMessages").iterator(); it.hasNext(); ) {
                    if (it.next() == message) {
                        it.remove();
                    }
                }
                return reply(true, "删除成功", null);
            }
            case "/Member/SendMember": {
                if (StubServer.text(body, "Title").isEmpty() || StubServer.text(body, "Content").isEmpty()) {
                    return reply(false, "请填写标题和内容", null);
                }
                JsonObject message = new JsonObject();
                message.addProperty("ShipId", store + "-sent-" + (++sent));
                for (String field : new String[]{"AppId", "StoreId", "Title", "Content"}) {
                    message.addProperty(field, StubServer.text(body, field));
                }
                message.addProperty("SubTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                message.addProperty("Sendnum", rows(tables, "members", store).size());
                JsonElement attachments = body.get("AttachList");
                message.add("AttachList", attachments != null && attachments.isJsonArray() ? attachments : new JsonArray());
                tables.table("memberMessages").add(message);
                return reply(true, "发送成功", null);
            }
            default:
                return null;
        }
    }

    /** The rows of a table that belong to the store. */
    private static List<JsonObject> rows(StubServer.Tables tables, String table, String store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.table(table)) {
            if (store.equals(StubServer.text(row.getAsJsonObject(), "StoreId"))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject message(StubServer.Tables tables, String store, String shipId) {
        for (JsonObject message : rows(tables, "memberMessages", store)) {
            if (shipId.equals(StubServer.text(message, "ShipId"))) {
                return message;
            }
        }
        return null;
    }

    private static JsonObject reply(boolean success, String message, Object data) {
        JsonObject reply = StubServer.reply(success, message, data);
        JsonObject pascal = new JsonObject();
        pascal.addProperty("IsSuccess", success);
        pascal.addProperty("Message", message);
        if (reply.has("data")) {
            pascal.add("Data", reply.get("data"));
        }
        return pascal;
    }
}
