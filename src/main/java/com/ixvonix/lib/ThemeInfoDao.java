package com.ixvonix.lib;

/**
 * Room access to the module_theme_info table (a module theme's task ids); ThemeInfoDaoImpl
 * implements it and holds the insertion adapter its callers use.
 */
public interface ThemeInfoDao {
}
