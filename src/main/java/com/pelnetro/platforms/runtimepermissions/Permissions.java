package com.pelnetro.platforms.runtimepermissions;

/**
 * Package-private. NOT_FOUND is a third outcome besides granted and denied.
 */
enum Permissions {

    /** Stores whether all of the permissions were granted or have been denied */
    GRANTED, DENIED, NOT_FOUND;

}
