/*
 * Declares an empty class with no members, state or behavior.
 */
package com.norsalix.art.activity

class ModuleDetailPlaceholder
