package com.jh.permission;

/** Stand-in for the maker's permission request options: the permissions asked for. */
public class PermissionOptions {
    final String[] permissions;

    private PermissionOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionOptions build() {
            return new PermissionOptions(permissions);
        }
    }
}
