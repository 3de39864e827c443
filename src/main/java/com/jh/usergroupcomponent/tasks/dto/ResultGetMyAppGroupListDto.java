/*
 * Holds a list of groups, each with id, app id, name, QR code fields and two flags, wrapped in the
 * usual invocation id, completion flag and exception message. MyAppGroup is an inner class, so
 * every group object keeps a hidden reference to its enclosing list holder.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;
import java.util.List;

public class ResultGetMyAppGroupListDto implements Serializable {

    private String InvokeId;
    private String ExceptionMsg;
    private boolean IsCompleted;
    /**
     * Null when unset rather than an empty list, so callers should check it before iterating.
     */
    private List<MyAppGroup> Data;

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

    public List<MyAppGroup> getData() {
        return Data;
    }

    public void setData(List<MyAppGroup> Data) {
        this.Data = Data;
    }

    /**
     * Creating one outside parsing needs an outer instance, as in dto.new MyAppGroup().
     */
    public class MyAppGroup implements Serializable {

        /**
         * Defaults to false, so each group starts unselected until setSelect(true) is called.
         */
        private boolean IsSelect;
        private String Id;
        private String AppId;
        /**
         * Also a plain boolean defaulting to false; its accessors are isVerify and setVerify,
         * which makes the bean property name verify.
         */
        private boolean IsVerify;
        private String QrCodeSource;
        private String QrCodeImage;
        private String Name;

        public boolean isSelect() {
            return IsSelect;
        }

        public void setSelect(boolean select) {
            IsSelect = select;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public boolean isVerify() {
            return IsVerify;
        }

        public void setVerify(boolean verify) {
            IsVerify = verify;
        }

        public String getQrCodeSource() {
            return QrCodeSource;
        }

        public void setQrCodeSource(String QrCodeSource) {
            this.QrCodeSource = QrCodeSource;
        }

        public String getQrCodeImage() {
            return QrCodeImage;
        }

        public void setQrCodeImage(String QrCodeImage) {
            this.QrCodeImage = QrCodeImage;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
