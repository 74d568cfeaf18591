package com.ixvonix.lib;

/**
 * Declares no members; all behaviour comes from MapUtil.
 */
public class BaseAdapter extends MapUtil {
}
