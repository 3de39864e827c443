package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Server stand-in paths of the user groups (UGMAddress, and EBCAddress for an app's organisation):
 * tables "ugPermissions", "ugVenues", "ebcOrgs", "ugOrgAdmins", "ugGroups" (with their pending
 * verification counts) and "ugMembers". The maker's tasks send {"dto": …}; that envelope is
 * opened. Removing a member needs a group admin and takes the member out of the group.
 */
final class UserGroupRoutes implements StubServer.Routes {
    private static final String UGM = "/Mobile/AppGroupManage/";

    @Override
    public Object route(String path, JsonObject body, StubServer.Tables tables) {
        if (body.has("dto") && body.get("dto").isJsonObject()) {
            body = body.getAsJsonObject("dto");
        }
        if (path.equals("/Jinher.AMP.EBC.SV.OrganizationQuerySV.svc/GetEbcOrgIdByAppid")) {
            JsonObject org = tables.find("ebcOrgs", "appid", StubServer.text(body, "appid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", org != null);
            reply.addProperty("Data", org == null ? "" : StubServer.text(org, "orgId"));
            return reply;
        }
        if (!path.startsWith(UGM)) {
            return null;
        }
        String user = StubServer.text(body, "UserId");
        String app = StubServer.text(body, "LoginAppId");
        String group = StubServer.text(body, "GroupId");
        switch (path.substring(UGM.length())) {
            case "GetIsShowMyAppGroup":
            case "GetPermissionByAppId":
                return reply(permitted(tables, app, user));
            case "GetAppIdByShopAppId": {
                JsonObject data = new JsonObject();
                for (JsonElement row : tables.table("ugVenues")) {
                    JsonObject venue = row.getAsJsonObject();
                    if (StubServer.text(venue, "ShopAppId").equals(StubServer.text(body, "ShopAppId"))
                            && StubServer.text(venue, "UserId").equals(user)) {
                        data = venue.deepCopy();
                    }
                }
                return reply(data);
            }
            case "GetIsAdmin": {
                JsonObject data = new JsonObject();
                data.addProperty("IsOrgAdmin", orgAdmin(tables, StubServer.text(body, "OrgId"), user));
                JsonObject urls = new JsonObject();
                for (String url : new String[]{"MyVerifyListUrl", "InviteNoLoginUrl", "CreateGroupUrl", "EditGroupUrl"}) {
                    urls.addProperty(url, "http://127.0.0.1:18931/static/ug/" + url + ".html");
                }
                data.add("UgmAppUrlSettings", urls);
                return reply(data);
            }
            case "GetMyAppGroupList": {
                JsonArray groups = new JsonArray();
                for (JsonElement row : tables.table("ugGroups")) {
                    JsonObject g = row.getAsJsonObject();
                    if (StubServer.text(g, "AppId").equals(app) && member(tables, StubServer.text(g, "Id"), user) != null) {
                        groups.add(g);
                    }
                }
                return reply(groups);
            }
            case "GetGroupUserList": {
                List<JsonObject> members = members(tables, group);
                int size = StubServer.number(body, "PageSize", 20);
                JsonObject data = new JsonObject();
                data.add("Datas", StubServer.GSON.toJsonTree(StubServer.page(members, StubServer.number(body, "PageIndex", 1) - 1, size)));
                data.addProperty("Count", String.valueOf(members.size()));
                data.addProperty("PageCount", String.valueOf((members.size() + size - 1) / size));
                return reply(data);
            }
            case "GetVerifyCount": {
                JsonObject g = tables.find("ugGroups", "Id", group);
                return reply(g == null ? 0 : g.get("Pending").getAsInt());
            }
            case "RemoveUserFromGroup": {
                JsonObject me = member(tables, group, user);
                JsonObject target = member(tables, group, StubServer.text(body, "TargetUserId"));
                if (me == null || !me.get("IsAdmin").getAsBoolean() || target == null) {
                    JsonObject refused = reply(false);
                    refused.addProperty("ExceptionMsg", target == null ? "该成员已不在用户组" : "只有管理员可以删除成员");
                    return refused;
                }
                for (Iterator<JsonElement> it = tables.table("ugMembers").iterator(); it.hasNext(); ) {
                    if (it.next() == target) {
                        it.remove();
                    }
                }
                return reply(true);
            }
            case "GetQrCodeByGroupId":
                return reply("http://127.0.0.1:18931/static/store.png?groupId=" + StubServer.text(body, "GroupId")
                        + "&parentId=" + StubServer.text(body, "ParentId"));
            default:
                return null;
        }
    }

    private static boolean permitted(StubServer.Tables tables, String app, String user) {
        for (JsonElement row : tables.table("ugPermissions")) {
            if (StubServer.text(row.getAsJsonObject(), "AppId").equals(app) && StubServer.text(row.getAsJsonObject(), "UserId").equals(user)) {
                return true;
            }
        }
        return false;
    }

    private static boolean orgAdmin(StubServer.Tables tables, String org, String user) {
        for (JsonElement row : tables.table("ugOrgAdmins")) {
            if (StubServer.text(row.getAsJsonObject(), "OrgId").equals(org) && StubServer.text(row.getAsJsonObject(), "UserId").equals(user)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> members(StubServer.Tables tables, String group) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.table("ugMembers")) {
            if (StubServer.text(row.getAsJsonObject(), "GroupId").equals(group)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject member(StubServer.Tables tables, String group, String user) {
        for (JsonObject row : members(tables, group)) {
            if (StubServer.text(row, "UserId").equals(user)) {
                return row;
            }
        }
        return null;
    }

    /** The reply shape of these paths: IsCompleted and Data. */
    private static JsonObject reply(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsCompleted", true);
        reply.add("Data", StubServer.GSON.toJsonTree(data));
        return reply;
    }
}
