/*
 * Models a paged user list. The outer object carries the invocation id, completion flag and
 * exception message; Data holds count and page count, and its Datas list holds one GroupUserDetail
 * per user. Both nested classes are inner, not static, so each bean keeps a hidden link to its
 * enclosing object and can only be built from one. All three classes are Serializable, so
 * serializing a detail also writes its enclosing beans.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述: 用户组中的用户列表请求返回实体类
 **/
public class ResultGetGroupUserListDto implements Serializable {

    private String InvokeId;
    private String ExceptionMsg;
    private boolean IsCompleted;
    /**
     * Null until set; callers must check it before reading Count or Datas.
     */
    private GroupUserBean Data;

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public GroupUserBean getData() {
        return Data;
    }

    public void setData(GroupUserBean Data) {
        this.Data = Data;
    }

    public class GroupUserBean implements Serializable {

        /**
         * Count and PageCount are strings, so arithmetic on them needs an integer parse first. For
         * example, checking whether page 3 is the last of PageCount "5" means parsing "5" to 5.
         */
        private String Count;
        private String PageCount;
        /**
         * Null rather than empty when unset, so code iterating it should guard against both cases.
         */
        private List<GroupUserDetail> Datas;

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getPageCount() {
            return PageCount;
        }

        public void setPageCount(String PageCount) {
            this.PageCount = PageCount;
        }

        public List<GroupUserDetail> getDatas() {
            return Datas;
        }

        public void setDatas(List<GroupUserDetail> Datas) {
            this.Datas = Datas;
        }

        /**
         * Creating one by hand needs an existing GroupUserBean, as in bean.new GroupUserDetail().
         */
        public class GroupUserDetail implements Serializable{

            private String AppId;
            private String EmployeeId;
            private String GroupId;
            private String HeadIcon;
            /**
             * The only primitive field here; it defaults to false rather than null when absent.
             */
            private boolean IsAdmin;
            private String LoginAccount;
            private String SubTime;
            private String UserId;
            private String UserName;
            private String UserStatus;

            public String getGroupId() {
                return GroupId;
            }

            public void setGroupId(String GroupId) {
                this.GroupId = GroupId;
            }

            public String getAppId() {
                return AppId;
            }

            public void setAppId(String AppId) {
                this.AppId = AppId;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public void setHeadIcon(String HeadIcon) {
                this.HeadIcon = HeadIcon;
            }

            public String getEmployeeId() {
                return EmployeeId;
            }

            public void setEmployeeId(String EmployeeId) {
                this.EmployeeId = EmployeeId;
            }

            public String getLoginAccount() {
                return LoginAccount;
            }

            public void setLoginAccount(String LoginAccount) {
                this.LoginAccount = LoginAccount;
            }

            public String getUserStatus() {
                return UserStatus;
            }

            public void setUserStatus(String UserStatus) {
                this.UserStatus = UserStatus;
            }

            /**
             * The accessor pair is isAdmin and setAdmin, so bean tools see the property as admin,
             * not isAdmin.
             */
            public boolean isAdmin() {
                return IsAdmin;
            }

            public void setAdmin(boolean admin) {
                IsAdmin = admin;
            }

            public String getSubTime() {
                return SubTime;
            }

            public void setSubTime(String SubTime) {
                this.SubTime = SubTime;
            }
        }
    }
}
