package com.ixvonix.lib;

/**
 * Room access to the badge_info table (a badge quest's progress). The queries are not part of
 * this build yet: the badge entity (BadgeInfo) and its DAO implementation are still missing, so
 * the database hands out an access object without them.
 */
public interface BadgeInfoDao {
}
