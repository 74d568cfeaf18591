package com.ixvonix.lib;

/** A unit of work. */
public interface Task2 {
  /** Performs the unit of work. */
  void execute();
}
