/*
 * Supplier that returns the single fragment it was given.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
