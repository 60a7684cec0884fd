// Stand-in for navigation-fragment-ktx's findNavController (2.3.5 is not served): same package,
// JVM class name and signature, handing on to NavHostFragment.
@file:JvmName("FragmentKt")
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
