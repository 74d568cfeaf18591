package com.ixvonix.lib;

/** A unit of work. */
public interface WorkUnit {
  /** Performs the unit of work. */
  void execute();
}
