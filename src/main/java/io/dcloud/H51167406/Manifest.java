/*
 * Holds one permission name as a string constant, nested inside a permission class.
 */
package io.dcloud.H51167406;

/**
 * 应用固有的属性，请勿修改
 */
public final class Manifest {

    public final static class permission{
        public static final String integrate = "getui.permission.GetuiService.com.HBuilder.integrate";
    }
}
