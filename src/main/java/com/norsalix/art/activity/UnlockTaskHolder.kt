/*
 * Empty class declared with no members, constructor parameters or behavior.
 */
package com.norsalix.art.activity

class UnlockTaskHolder
