/*
 * Holds a group id and a parent id as plain strings, with a getter and setter for each and no
 * checks.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

/**
 * 获取二维码
 */

public class ReqStoreQRDatas implements Serializable {

    /**
     * Both ids stay null unless set.
     */
    private String GroupId;
    private String ParentId;


    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }


}
