/*
 * Abstract subtype of JobCompletionNode with no members of its own; ParentJobHandle extends it.
 */
package com.ixvonix.lib;

public abstract class BaseJobNode extends JobCompletionNode {}
