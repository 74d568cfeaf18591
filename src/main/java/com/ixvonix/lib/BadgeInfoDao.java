package com.ixvonix.lib;

/**
 * Room access to the badge_info table (a badge quest's progress); BadgeInfoDaoImpl implements it
 * and PaintingTaskHelper runs the queries.
 */
public interface BadgeInfoDao {
}
