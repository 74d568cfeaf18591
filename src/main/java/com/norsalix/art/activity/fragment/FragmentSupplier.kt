/*
 * Hands back one fixed Fragment instance each time it is invoked.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
